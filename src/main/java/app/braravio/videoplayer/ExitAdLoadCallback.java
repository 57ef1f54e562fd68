package app.braravio.videoplayer;

import java.util.ArrayList;

final class ExitAdLoadCallback implements com.a.a.k {

    private AdViewExitActivity activity;

    ExitAdLoadCallback(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ArrayList list) {
        // An empty result list leaves the promo loader untouched.
        if (!list.isEmpty()) {
            activity.promoLoader.a();
        }
    }
}
