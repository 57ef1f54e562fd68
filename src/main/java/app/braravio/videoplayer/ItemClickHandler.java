/*
 * Shared row click handler of ItemClickSupport: it resolves the tapped view to its adapter
 * position and forwards it to the registered ItemClickCallback, doing nothing while none is set.
 */
package app.braravio.videoplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemClickHandler implements View.OnClickListener {

    private ItemClickSupport itemClickSupport;

    ItemClickHandler(ItemClickSupport support) {

        itemClickSupport = support;
    }

    @Override
    public final void onClick(View v) {

        if (itemClickSupport.itemClickListener != null) {

            // v must be a direct child of the RecyclerView, which holds because
            // ChildAttachListener installs this handler only on attached rows.
            RecyclerView.ViewHolder holder = itemClickSupport.recyclerView.getChildViewHolder(v);

            // getAdapterPosition is NO_POSITION (-1) during layout changes; such a tap is dropped.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickSupport.itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        }
    }
}
