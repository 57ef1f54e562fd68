package app.braravio.videoplayer;

import com.bradavex.ads.f;

/**
 * Adds no behaviour; the activity argument is not kept.
 */
final class ExitAdNoopCallback implements f {

    ExitAdNoopCallback(AdViewExitActivity activity) {

    }
}
