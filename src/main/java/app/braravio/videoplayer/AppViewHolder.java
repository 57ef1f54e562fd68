/*
 * Caches the icon and name views of one list row so binding needs no repeated lookups; the three
 * adapters that create it inflate different layouts, each of which must contain appicon and
 * appname or these fields are null.
 */
package app.braravio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder
        extends RecyclerView.ViewHolder {

    public ImageView icon;

    public TextView name;

    public AppViewHolder(View view) {
        super(view);

        this.icon = ((ImageView) view.findViewById(R.id.appicon));
        this.name = ((TextView) view.findViewById(R.id.appname));
        View cardView = view.findViewById(R.id.rel_cardList);
        View ll_adImage = view.findViewById(R.id.ll_adl);
    }
}
