/*
 * Binds a caller-supplied list of AppItem entries to trending_adview_listitem rows, showing each
 * entry's icon and name.
 */
package app.braravio.videoplayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class TrendingAdapter extends RecyclerView.Adapter {

    private ArrayList items;

    private TapToStartActivity activity;

    public TrendingAdapter(TapToStartActivity activity, Context context, ArrayList items) {

        this.activity = activity;
        // The list is kept by reference, so entries added to it later appear once the adapter is
        // notified; it must hold only AppItem objects, because binding casts each one.
        this.items = items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder them = (AppViewHolder) holder;
        AppItem itm = (AppItem) items.get(position);

        // Exceptions from the icon load or from setting the text are swallowed, which leaves the
        // row partly bound.
        try {

            Picasso.with(activity).load(itm.iconUrl).into(them.icon);
            them.name.setText(itm.appName);
            them.name.setSelected(true);
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.trending_adview_listitem, viewGroup, false);
        return new AppViewHolder(view);
    }
}
