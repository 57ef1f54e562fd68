/*
 * Long-press handler held by ItemClickSupport; it returns false in every case, so it never reports
 * a long press as consumed.
 */
package app.braravio.videoplayer;

import android.view.View;

final class ItemLongClickHandler implements View.OnLongClickListener {

    private ItemClickSupport itemClickSupport;

    ItemLongClickHandler(ItemClickSupport support) {

        itemClickSupport = support;
    }

    @Override
    public final boolean onLongClick(View v) {

        ItemClickSupport support = itemClickSupport;

        return false;
    }
}
