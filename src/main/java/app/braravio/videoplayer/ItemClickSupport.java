/*
 * Adds item click callbacks to a RecyclerView: one instance per view, stored in the view's tag,
 * listens for row attachment and gives each row the shared ItemClickHandler, which reports taps to
 * the ItemClickCallback set here.
 */
package app.braravio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemClickSupport {

    final RecyclerView recyclerView;

    ItemClickCallback itemClickListener;

    View.OnClickListener clickListener = new ItemClickHandler(this);

    private View.OnLongClickListener longClickListener = new ItemLongClickHandler(this);

    private RecyclerView.OnChildAttachStateChangeListener attachListener = new ChildAttachListener(this);

    private ItemClickSupport(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        // Tagging the view lets later from() calls reuse this instance instead of registering a
        // second attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    // Reuses the instance already attached to the view, if any.
    public static ItemClickSupport from(RecyclerView view) {

        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support == null ? new ItemClickSupport(view) : support;
    }

    /**
     * Returns this for chaining; null makes ItemClickHandler ignore taps.
     */
    public final ItemClickSupport setOnItemClickListener(ItemClickCallback listener) {

        itemClickListener = listener;
        return this;
    }

}
