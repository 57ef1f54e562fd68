/*
 * Builds the search screen's views and hands each interaction to a small listener class that reads
 * this fragment's package-visible fields. An interstitial ad starts loading when the view is
 * created and is shown only once loaded. Voice recognition results come back through
 * onActivityResult and are offered in a pick-list dialog.
 */
package app.braravio.videoplayer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.adapters.SearchVideoAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Search screen with typed text, title suggestions from MediaStore and voice input. Results go
 * into R.id.searchResultLayout as SearchResultsFragment.
 */
public class SearchFragment extends VideoListFragment {
    /**
     * Set in onCreateView; hideKeyboard and SearchButtonListener both read it, so they need the
     * view to exist.
     */
    AutoCompleteTextView searchInput;

    InterstitialAd interstitialAd;

    /**
     * Starts with no cursor. VideoFilterQueryProvider supplies cursors as text is typed, and
     * TitleCursorConverter turns a picked row into the field's text.
     */
    private SearchVideoAdapter suggestionAdapter;

    /**
     * Dialog listing voice results. VoiceResultClickListener dismisses it after a pick.
     */
    AlertDialog resultDialog;

    private ImageView voiceButton;

    public SearchFragment() {
        resultDialog = null;
        final String simpleClassName = this.getClass().getSimpleName();
    }

    final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    // Shows the interstitial once it has finished loading
    final void showInterstitial() {
        // Calling this before loading ends does nothing; the ad is not queued to show later.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 10 with RESULT_OK is handled; cancelled or other results are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // A null or empty result list shows a nothing-found toast instead of the dialog.
            if (results != null && results.size() > 0) {
                FragmentActivity context = getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                ListView listView = new ListView(context);
                listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, results));
                listView.setOnItemClickListener(new VoiceResultClickListener(this));
                builder.setNegativeButton(R.string.cancel, new DialogDismissListener(this));
                // The dialog is kept in resultDialog so the pick listener can dismiss it; Cancel
                // dismisses it directly.
                resultDialog = builder.create();
                resultDialog.setView(listView);
                resultDialog.show();
                Log.i("REQUEST_VOICE_SEARCH", results.toString());
            } else {
                Toast.makeText(getActivity(), R.string.nothing_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        ImageView searchButton = (ImageView) view.findViewById(R.id.searchButton);

        searchButton.setOnClickListener(new SearchButtonListener(this));

        // Prepare the interstitial ad
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

        // Create Ad Request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SearchAdListener(this));


        searchInput = (AutoCompleteTextView) view.findViewById(R.id.autocomplete);
        // Suggestion rows bind the MediaStore title column into R.id.title of each drop-down row.
        suggestionAdapter = new SearchVideoAdapter(getActivity(), null, new String[]{MediaStore.Video.VideoColumns.TITLE}, new int[]{R.id.title});
        suggestionAdapter.setDropDownViewResource(R.layout.hdrow_search_video);
        searchInput.setAdapter(suggestionAdapter);
        searchInput.setOnItemClickListener(new SuggestionClickListener(this));
        suggestionAdapter.setFilterQueryProvider(new VideoFilterQueryProvider(this));
        suggestionAdapter.setCursorToStringConverter(new TitleCursorConverter(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.voiceButton = (ImageView) view.findViewById(R.id.voiceButton);
        this.voiceButton.setOnClickListener(new VoiceButtonListener(this));
        return view;
    }

    public void onDestroy() {
        // Runs before super.onDestroy, so the keyboard is closed while the fragment is still
        // attached to its activity.
        hideKeyboard();
        super.onDestroy();
    }
}
