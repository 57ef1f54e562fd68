package app.braravio.videoplayer;

import android.util.Log;

import app.privacy.policy.e;

final class SplashPolicyListener implements e {

    private TapToStartActivity activity;

    SplashPolicyListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Acceptance needs no action here.
     */
    @Override
    public final void a() {

    }

    // Called when the policies are declined.
    @Override
    public final void b() {
        Log.e("Music_MainActivity", "Policies not accepted");
        // Closing the activity is the only response to declining.
        activity.finish();

    }
}
