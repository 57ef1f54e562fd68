/*
 * Plain row holder; the adapter finds the number and body views on each bind instead of caching
 * them here.
 */
package app.privacy.policy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyViewHolder extends RecyclerView.ViewHolder {

    public PrivacyPolicyViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
