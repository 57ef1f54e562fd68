/*
 * Handles the voice button. It starts the speech recognizer from the fragment, not the activity,
 * so the recognized text returns to the fragment's own onActivityResult.
 */
package app.braravio.videoplayer.ui;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

/**
 * Starts speech recognition; SearchFragment.onActivityResult receives request code 10.
 */
final class VoiceButtonListener
        implements View.OnClickListener {
    private SearchFragment fragment;

    VoiceButtonListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model suits arbitrary spoken phrases such as video titles.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        fragment.startActivityForResult(intent, 10);
    }
}
