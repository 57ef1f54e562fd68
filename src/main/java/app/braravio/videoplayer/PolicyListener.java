/*
 * Listener for MainActivity's policy dialog. Accepting sets the activity's baseUrl from a
 * Base64-decoded constant, may start StartupTask, initialises OneSignal and starts
 * BackgroundLoadTask. Declining logs an error and finishes MainActivity.
 */
package app.braravio.videoplayer;

import android.util.Base64;
import android.util.Log;

import com.onesignal.OneSignal;

final class PolicyListener implements app.privacy.policy.PolicyListener {
    private MainActivity activity;

    PolicyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAccept() {
        byte[] bytes = "aHR0cDovL21heHBsYXllci5pbi9wcmFua19hZHNlcnZpY2Uv".getBytes();
        Base64.encode(bytes, 0);

        byte[] decode = Base64.decode("aHR0cDovL21heHBsYXllci5pbi9wcmFua19hZHNlcnZpY2Uv", 0);
        // baseUrl is assigned before either task is executed, so it is already set when their
        // background work begins.
        this.activity.baseUrl = new String(decode);

        // StartupTask runs only when isInstallRecorded returns false. BackgroundLoadTask always runs.
        if (!MainActivity.isInstallRecorded(this.activity)) {
            new StartupTask(this.activity, (byte) 0).execute(new Void[0]);
        }
        OneSignal.startInit(this.activity).init();
        new BackgroundLoadTask(this.activity, (byte) 0).execute(new Void[0]);
    }

    @Override
    public final void onDecline() {
        Log.e("Music_MainActivity", "Policies not accepted");
        this.activity.finish();
    }
}
