/*
 * Feeds the exit screen's RecyclerView from the shared MyApp.appList: the item count and each
 * row's icon and name come straight from that list, so it must not change without the adapter
 * being notified.
 */
package app.braravio.videoplayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import app.braravio.videoplayer.app.MyApp;

public final class ExitAdapter extends RecyclerView.Adapter {

    private AdViewExitActivity activity;

    ExitAdapter(AdViewExitActivity activity, Context context) {

        this.activity = activity;
    }

    @Override
    public int getItemCount() {

        return MyApp.appList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder them = (AppViewHolder) holder;
        try {
            // Only the icon load is guarded; an exception there is swallowed and the name is still
            // set below.
            Picasso.with(activity).load(MyApp.appList.get(position).getIconUrl()).into(them.icon);

        } catch (Exception e) {
        }
        them.name.setText(MyApp.appList.get(position).getAppName());
        // TextView.setTextSize takes scaled pixels, so this is 11 sp; setSelected lets the name
        // scroll when the layout uses marquee ellipsizing.
        them.name.setTextSize(11);
        them.name.setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adview_listitem_exit, viewGroup, false);

        return new AppViewHolder(view);
    }
}
