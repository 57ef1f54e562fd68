package app.braravio.videoplayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The title is kept in the arguments and read back in onCreate, so a recreated fragment keeps it.
 */
@SuppressLint("ValidFragment")
public final class CardFragment
        extends Fragment {

    private String title;

    /**
     * Creates the fragment with its title in the arguments.
     */
    public static CardFragment newInstance(String title) {
        CardFragment f = new CardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View v = inflater.inflate(R.layout.gift_fr_simple_card, null);
        TextView titleTextView = (TextView) v.findViewById(R.id.card_title_tv);
        titleTextView.setText(title);
        return v;
    }
}
