/*
 * Installs the shared click handler of ItemClickSupport on each RecyclerView row as it is attached
 * to the window.
 */
package app.braravio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    private ItemClickSupport itemClickSupport;

    ChildAttachListener(ItemClickSupport support) {

        itemClickSupport = support;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {

        // A row attached while no item listener is set gets no click handler until it is attached
        // again; detaching leaves an installed handler in place.
        if (itemClickSupport.itemClickListener != null) {

            view.setOnClickListener(itemClickSupport.clickListener);
        }

        ItemClickSupport support = itemClickSupport;
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {

    }
}
