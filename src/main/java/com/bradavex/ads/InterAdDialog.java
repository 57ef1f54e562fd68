/*
 * Shows a full-screen interstitial for the ad at index 0 of the static InterAdManager.ads list.
 * Each call to show builds a new dialog, loads the image with Picasso, and wires the touch,
 * decline-button and key handlers. A touch on the image leads to openStore, which posts the
 * package name to the click-count endpoint and opens the store page.
 */
package com.bradavex.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.braravio.videoplayer.R;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

public final class InterAdDialog {
    /**
     * Endpoint that receives the click-count POST from openStore.
     */
    private String clickCountUrl = "http://adservice.example/inter_adservice/updateclickcount.php";
    private Context context;
    private AdDialogListener listener;

    public InterAdDialog(Context context) {
        this.context = context;
    }

    /**
     * The shared list must hold at least one ad; get(0) throws IndexOutOfBoundsException
     * otherwise.
     */
    public final void show() {
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.inter_ad_dialog);
        dialog.setTitle("Inter Ad Dialog");
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_interad);
        Picasso imageLoader = Picasso.with(this.context);
        // Picasso loads asynchronously, so the dialog can appear before the image does.
        imageLoader.load(InterAdManager.ads.get(0).imageUrl).into(imageView);
        imageView.setOnTouchListener(new AdClickTouchListener(this));
        dialog.show();
        ((ImageButton) dialog.findViewById(R.id.declineButton)).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.setOnKeyListener(new KeyDismissListener(this, dialog));
    }

    public final void setListener(AdDialogListener adDialogListener) {
        this.listener = adDialogListener;
    }

    final void openStore() {
        String packageName = InterAdManager.ads.get(0).packageName;
        RequestParams params = new RequestParams();
        params.put("packagename", packageName);
        // The POST is fire-and-forget; the store opens without waiting for a response.
        new AsyncHttpClient().post(this.clickCountUrl, params, new ClickCountCallback(this));
        // Open the Play Store app, falling back to the web store
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + InterAdManager.ads.get(0).packageName)));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + InterAdManager.ads.get(0).packageName)));
        }
    }
}
