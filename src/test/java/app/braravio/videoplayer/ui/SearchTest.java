/*
 * Robolectric tests of the search box on MainActivity over four seeded titles. Typed text gives
 * title suggestions regardless of case, and the search button or the done action filters the list.
 * Voice search either shows a toast or offers the heard phrases in a dialog. The filtered list is
 * checked with rows() from VideoListsTest.
 */
package app.braravio.videoplayer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.braravio.videoplayer.MainActivity;
import app.braravio.videoplayer.MediaRows;
import app.braravio.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static app.braravio.videoplayer.ui.VideoListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class SearchTest {
    private MainActivity activity;
    private AutoCompleteTextView input;

    @Before
    public void setUp() {
        MediaRows.register();
        // Four rows under Movies, two of which contain "beach".
        for (String title : new String[]{"Beach party", "Birthday", "Concert", "Beach walk"}) {
            MediaRows.add(title, "Movies", 1000, 100, 10);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tl_3)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        input = activity.findViewById(R.id.autocomplete);
    }

    @Test
    public void typingSuggestsMatchingTitlesAndPickSearches() throws Exception {
        input.setText("beach");
        CursorAdapter suggestions = (CursorAdapter) input.getAdapter();
        String shown = "";
        // Suggestions are filtered off the main thread, so the loop sleeps 10 ms and idles the
        // main looper up to 300 times, about 3 s in all. Each round rebuilds the shown titles
        // until both Beach matches appear in order.
        for (int i = 0; i < 300 && !shown.equals("Beach partyBeach walk"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            shown = "";
            for (int j = 0; j < suggestions.getCount(); j++) {
                View row = suggestions.getDropDownView(j, null, (ViewGroup) input.getParent());
                shown += ((TextView) row.findViewById(R.id.title)).getText();
            }
        }
        assertEquals("Beach partyBeach walk", shown);
        input.showDropDown();
        ShadowLooper.idleMainLooper();
        ListView list = shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        // Item 1 is Beach walk; picking it fills the box and runs the search.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("Beach walk", input.getText().toString());
        assertEquals("Beach walk", rows(activity, "Beach walk"));
    }

    @Test
    public void searchButtonOrDoneShowsMatchingTitles() throws Exception {
        // Upper-case BIRTH still matches Birthday.
        input.setText("BIRTH");
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("Birthday", rows(activity, "Birthday"));
        // An empty box with the done action shows every title again, in row order.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Beach partyBirthdayConcertBeach walk", rows(activity, "Beach partyBirthdayConcertBeach walk"));
    }

    @Test
    public void voiceSearchOffersPhrasesOrSaysNothingFound() throws Exception {
        activity.findViewById(R.id.voiceButton).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // An empty result list makes the screen toast "Nothing found".
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
        // The same result intent is reused with two phrases, each of which becomes a dialog entry;
        // picking the second puts "concert" in the box, closes the dialog and filters the list to
        // Concert.
        heard.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("concerts", "concert")));
        activity.findViewById(R.id.voiceButton).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, heard);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView phrases = (ListView) shadowOf(dialog).getView();
        assertEquals(2, phrases.getCount());
        phrases.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("concert", input.getText().toString());
        assertEquals("Concert", rows(activity, "Concert"));
    }
}
