/*
 * Puts three video rows into a provider registered under the media authority before the launcher
 * activity is built, so the activity's first query already finds them. Queued main-thread work
 * then runs before the screen is read. The launcher class comes from the package manager rather
 * than a fixed name, and printTexts walks the window's view tree depth-first from the decor view.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (`mvn -q test -Dtest=Start`): Robolectric hosts the app as a launcher would. It registers the
 * media store stand-in with a few sample videos, starts the launch activity, prints the texts on screen and
 * writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // MediaStore's external video URI uses the media authority, so the inserts below and the
        // app's own queries both go to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        String[] names = {"Beach", "Birthday", "Concert"};
        for (int i = 0; i < names.length; i++) {
            ContentValues row = new ContentValues();
            row.put("_data", "/sdcard/Movies/" + names[i] + ".mp4");
            row.put("title", names[i]);
            row.put("bucket_id", 1);
            row.put("bucket_display_name", "Movies");
            // For i = 0, 1, 2 this gives durations of 60000, 120000 and 180000 ms and sizes of 1,
            // 2 and 3 MiB. The date_added values are one second apart, so Concert is the newest.
            row.put("duration", 60000 * (i + 1));
            row.put("date_added", 1700000000 + i);
            row.put("_size", 1048576 * (i + 1));
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs tasks the activity posted during setup, so their results show up in the printed
        // texts and the picture.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + main.getName() + "; on screen:");
        printTexts(root);
        // Uses the size the window was laid out at during setup; Bitmap.createBitmap throws if
        // either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Prints a TextView's text, which covers buttons and edit fields too, before visiting its
     * children. A view that is not VISIBLE is skipped along with its whole subtree, so text inside
     * a hidden container never prints.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
