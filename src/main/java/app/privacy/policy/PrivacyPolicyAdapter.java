/*
 * Feeds numbered policy lines to a RecyclerView. setItems copies the strings in, and
 * onCreateViewHolder inflates the same row layout for every view type. onBindViewHolder writes
 * "n." and the body text into that row, tinting both texts with the colour given at construction.
 */
package app.privacy.policy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.braravio.videoplayer.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyPolicyAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, refilled by setItems, so later changes to the caller's list are not
     * seen.
     */
    private final ArrayList<String> items;
    private final int textColor;

    /**
     * The int goes straight to setTextColor, so it is a colour value, not a resource id.
     */
    public PrivacyPolicyAdapter(int i) {
        this.textColor = i;
        this.items = new ArrayList<>();
    }

    /**
     * A null list throws in the Kotlin null check before anything is cleared. No notify call is
     * made here, so rows already shown change only when they are bound again. Elements are cast to
     * String at bind time.
     */
    public final void setItems(List list) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        if (viewHolder instanceof PrivacyPolicyViewHolder) {
            PrivacyPolicyViewHolder holder = (PrivacyPolicyViewHolder) viewHolder;
            // The colour is set on every bind rather than at inflation, so a recycled row always
            // ends up with this adapter's colour.
            int i2 = this.textColor;
            Object obj = this.items.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            String body = (String) obj;
            Intrinsics.checkParameterIsNotNull(body, "body");
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "this");
            // Items are numbered from 1
            TextView numberTextView = (TextView) itemView.findViewById(R.id.numberTextView);
            Intrinsics.checkExpressionValueIsNotNull(numberTextView, "this.numberTextView");
            // Integer addition runs before string concatenation, so position 2 shows "3." rather
            // than "21.".
            numberTextView.setText(i + 1 + ".");
            TextView bodyTextView = (TextView) itemView.findViewById(R.id.bodyTextView);
            Intrinsics.checkExpressionValueIsNotNull(bodyTextView, "this.bodyTextView");
            bodyTextView.setText(body);
            ((TextView) itemView.findViewById(R.id.numberTextView)).setTextColor(i2);
            ((TextView) itemView.findViewById(R.id.bodyTextView)).setTextColor(i2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still gives the row layout params from it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.net_khirr_dialog_privacy_policy_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        RecyclerView.ViewHolder privacyPolicyViewHolder = new PrivacyPolicyViewHolder(inflate);
        return privacyPolicyViewHolder;
    }
}
