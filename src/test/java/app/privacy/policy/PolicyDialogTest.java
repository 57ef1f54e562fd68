/*
 * Robolectric tests of PolicyDialog on a plain Activity. show() builds a new dialog with a title,
 * two numbered lines and a terms template holding two link tags, shows it, and returns the latest
 * dialog Robolectric recorded. Listener calls go into heard in order, so each test checks both
 * what the dialog did and which callbacks fired. The tests expect an accept to carry over to later
 * PolicyDialog instances and a decline not to.
 */
package app.privacy.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.braravio.videoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PolicyDialogTest {

    /**
     * Records each onAccept and onDecline call, in order.
     */
    private final ArrayList<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog show() {
        PolicyDialog policy = new PolicyDialog(activity, "http://terms.example/", "http://privacy.example/");
        policy.setListener(new PolicyListener() {
            public void onAccept() {
                heard.add("accept");
            }

            public void onDecline() {
                heard.add("decline");
            }
        });
        policy.addLine("First rule");
        policy.addLine("Second rule");
        policy.setTitle("Terms of Service");
        // {accept} is expected to render as Accept, and each tag pair to vanish while linking its
        // text to the matching constructor URL.
        policy.setTerms("Press {accept} to accept our {terms}Terms{/terms} and {privacy}Privacy Policy{privacy}.");
        policy.show();
        ShadowLooper.idleMainLooper();
        // Gives the last dialog shown; if this call showed nothing, it is still the earlier
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTermsAndRemembersAccept() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        assertEquals("Terms of Service", text(dialog.getWindow().getDecorView(), R.id.policyTitle));
        // Second row of the list; rows are numbered from 1 with a trailing dot.
        View row = ((RecyclerView) dialog.findViewById(R.id.policyList)).getChildAt(1);
        assertEquals("2.", text(row, R.id.numberTextView));
        assertEquals("Second rule", text(row, R.id.bodyTextView));
        Spanned terms = (Spanned) ((TextView) dialog.findViewById(R.id.policyTerms)).getText();
        assertEquals("Press Accept to accept our Terms and Privacy Policy.", terms.toString());
        URLSpan[] links = terms.getSpans(0, terms.length(), URLSpan.class);
        // The first span is expected to cover Terms with the first URL, and the second to cover
        // Privacy Policy with the second URL.
        assertEquals("http://terms.example/ Terms http://privacy.example/ Privacy Policy",
                links[0].getURL() + " " + terms.subSequence(terms.getSpanStart(links[0]), terms.getSpanEnd(links[0])) + " "
                        + links[1].getURL() + " " + terms.subSequence(terms.getSpanStart(links[1]), terms.getSpanEnd(links[1])));
        dialog.findViewById(R.id.policyAccept).performClick();
        assertFalse(dialog.isShowing());
        // After an accept, a new PolicyDialog is expected to show nothing, so the latest dialog is
        // still the old one, and to report accept at once.
        assertSame(dialog, show());
        assertEquals(Arrays.asList("accept", "accept"), heard);
    }

    @Test
    public void declineIsNotRemembered() {
        Dialog dialog = show();
        dialog.findViewById(R.id.policyDecline).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("decline"), heard);
        Dialog again = show();
        // A decline is not carried over: a new dialog shows, and no callback fires until a button
        // is pressed.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertEquals(1, heard.size());
    }
}
