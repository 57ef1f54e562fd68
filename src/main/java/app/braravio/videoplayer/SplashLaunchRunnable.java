/*
 * Moves from Splash to MainActivity once storage permission is granted, or asks for the permission
 * otherwise.
 */
package app.braravio.videoplayer;

import android.content.Intent;
import android.os.Build;

final class SplashLaunchRunnable implements Runnable {

    private Splash splash;

    SplashLaunchRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        // On API level 21 and below neither branch runs, so the runnable does nothing.
        if (Build.VERSION.SDK_INT > 21) {
            if (Splash.hasStoragePermission(splash)) {
                Intent intent = new Intent(splash, MainActivity.class);
                splash.startActivity(intent);
                splash.finish();
            } else {
                Splash.requestStoragePermissions(splash);
            }
        }
    }
}
