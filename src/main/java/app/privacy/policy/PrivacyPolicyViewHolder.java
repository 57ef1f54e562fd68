package app.privacy.policy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import b.b.b.c_2;

public final class PrivacyPolicyViewHolder extends RecyclerView.ViewHolder {

    public PrivacyPolicyViewHolder(View view) {
        super(view);
        c_2.b(view, "itemView");
    }
}
