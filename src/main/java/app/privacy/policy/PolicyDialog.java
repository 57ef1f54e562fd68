/*
 * Builds and shows a terms dialog that can't be cancelled, and stores acceptance in the default
 * shared preferences under "policy_accepted". Callers set the title, lines, terms text, colors and
 * listener, then call show(). show() reads the stored flag first and, if it is set, only calls the
 * listener's onAccept. Otherwise it inflates the layout, fills the list through
 * PrivacyPolicyAdapter, and gives each button a click listener that receives this dialog. It also
 * turns the marked parts of the terms text into links. The static dismissDialog and setAccepted
 * act on the dialog that show() built and on the stored flag.
 */
package app.privacy.policy;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.braravio.videoplayer.R;

import java.util.ArrayList;

/**
 * Terms dialog: a title, numbered policy lines, a terms text linking to the two pages, and accept
 * and decline buttons. Once accepted, later calls to show() report acceptance without showing it.
 */
public final class PolicyDialog {
    private final Context context;
    private final String termsUrl;
    private final String privacyUrl;
    /**
     * Policy lines in the order they were added; show() hands this same list to the adapter.
     */
    private final ArrayList<String> lines = new ArrayList<String>();
    private PolicyListener listener;
    private int titleColor = Color.BLACK;
    private int accentColor = Color.BLUE;
    private String title = "";
    private String terms = "";
    /**
     * Null until show() builds the dialog, and it stays null when show() returns early on stored
     * acceptance, so dismissDialog expects a dialog that show() has already built.
     */
    private Dialog dialog;

    public PolicyDialog(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    public final void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    public final void addLine(String line) {
        lines.add(line);
    }

    public final void setTitleColor(int color) {
        titleColor = color;
    }

    public final void setAccentColor(int color) {
        accentColor = color;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    public final PolicyListener getListener() {
        return listener;
    }

    public static void dismissDialog(PolicyDialog policyDialog) {
        policyDialog.dialog.dismiss();
    }

    public static void setAccepted(PolicyDialog policyDialog, boolean accepted) {
        // Writes the key that show() checks, through apply(), which updates memory at once and
        // disk later; true makes later show() calls skip the dialog and go straight to onAccept.
        preferences(policyDialog.context).edit().putBoolean("policy_accepted", accepted).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void show() {
        // A missing key reads as false, so the dialog is built whenever acceptance has never been
        // stored.
        if (preferences(context).getBoolean("policy_accepted", false)) {
            if (listener != null) {
                listener.onAccept();
            }
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_policy_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.policyTitle);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.policyList);
        list.setLayoutManager(new LinearLayoutManager(context));
        PrivacyPolicyAdapter adapter = new PrivacyPolicyAdapter(titleColor);
        adapter.setItems(lines);
        list.setAdapter(adapter);
        Button accept = (Button) view.findViewById(R.id.policyAccept);
        Button decline = (Button) view.findViewById(R.id.policyDecline);
        accept.setTextColor(accentColor);
        decline.setTextColor(accentColor);
        accept.setOnClickListener(new AcceptClickListener(this));
        decline.setOnClickListener(new DeclineClickListener(this));
        // {accept} becomes the accept button's word; the marked parts link to the two pages.
        SpannableStringBuilder text = new SpannableStringBuilder(terms.replace("{accept}", accept.getText()));
        link(text, "{terms}", "{/terms}", termsUrl);
        // The privacy part sits between two identical "{privacy}" marks; link() searches for the
        // close mark only after the end of the open one, so it finds the second occurrence.
        link(text, "{privacy}", "{privacy}", privacyUrl);
        TextView termsView = (TextView) view.findViewById(R.id.policyTerms);
        termsView.setText(text);
        termsView.setLinkTextColor(accentColor);
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Back presses and outside taps leave the dialog open.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Drops the open and close marks and links the text between them to url.
     */
    private static void link(SpannableStringBuilder text, String open, String close, String url) {
        int start = text.toString().indexOf(open);
        int end = text.toString().indexOf(close, start + open.length());
        // If either mark is missing, the text is left as it is, marks included.
        if (start < 0 || end < 0) {
            return;
        }
        // The close mark is deleted first so start stays valid; once the open mark goes, the
        // linked text ends open.length() earlier. Example: "See {terms}Terms{/terms} now" gives
        // start 4 and end 16; deleting both marks leaves "See Terms now", and the span covers 4 to
        // 9, the word "Terms".
        text.delete(end, end + close.length()).delete(start, start + open.length());
        text.setSpan(new URLSpan(url), start, end - open.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
