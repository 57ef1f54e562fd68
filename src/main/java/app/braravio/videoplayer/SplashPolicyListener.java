/*
 * Privacy policy callback for TapToStartActivity: accepting does nothing, while declining logs the
 * refusal and then finishes that activity.
 */
package app.braravio.videoplayer;

import android.util.Log;


final class SplashPolicyListener implements app.privacy.policy.PolicyListener {

    private TapToStartActivity activity;

    SplashPolicyListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccept() {

    }

    // Called when the policies are declined.
    @Override
    public final void onDecline() {
        Log.e("Music_MainActivity", "Policies not accepted");
        activity.finish();

    }
}
