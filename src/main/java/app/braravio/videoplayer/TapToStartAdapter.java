/*
 * Binds the static TapToStartActivity.trendingApps list to adview_listitem rows, showing each
 * app's icon and name in a randomly picked colour.
 */
package app.braravio.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.Random;

public final class TapToStartAdapter extends RecyclerView.Adapter {

    private TapToStartActivity activity;

    public TapToStartAdapter(TapToStartActivity activity, Context context) {

        this.activity = activity;
    }

    @Override
    public int getItemCount() {

        return TapToStartActivity.trendingApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder them = (AppViewHolder) holder;

        // Each bind draws a new colour with channels from 0 to 255, so a row's colour changes
        // whenever it is rebound, for example after scrolling back to it.
        Random rnd = new Random();
        int r = rnd.nextInt(256);
        int g = rnd.nextInt(256);
        int b = rnd.nextInt(256);

        // Any exception silently skips the remaining steps, so a recycled row can keep the name or
        // colour from its previous binding.
        try {
            Picasso.with(activity).load(TapToStartActivity.trendingApps.get(position).getIconUrl()).into(them.icon);
            them.name.setText(TapToStartActivity.trendingApps.get(position).getAppName());
            them.name.setTextSize(11);
            them.name.setSelected(true);
            them.name.setTextColor(Color.rgb(r, g, b));
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adview_listitem, viewGroup, false);
        return new AppViewHolder(view);
    }
}
