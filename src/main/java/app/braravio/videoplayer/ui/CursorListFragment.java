/*
 * Base for list screens fed by a cursor loader. Subclasses supply createLoader and set adapter.
 * This class acts as the loader callbacks, swapping each loaded cursor into the adapter and
 * swapping in null on reset.
 */
package app.braravio.videoplayer.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

public abstract class CursorListFragment extends VideoListFragment implements LoaderManager.LoaderCallbacks {


    public CursorListFragment() {
        final String simpleClassName = this.getClass().getSimpleName();
    }

    protected abstract Loader createLoader();

    protected SimpleCursorAdapter adapter;
    protected AbsListView listView;

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public Loader onCreateLoader(final int id, final Bundle bundle) {
        return this.createLoader();
    }

    public void onLoadFinished(final Loader loader, final Object data) {
        final Cursor cursor = (Cursor) data;
        // A cursor that arrives before the adapter exists, or a null cursor, is dropped.
        if (this.adapter != null && cursor != null) {
            this.adapter.swapCursor(cursor);
        }
    }

    public void onLoaderReset(final Loader loader) {
        if (this.adapter != null) {
            this.adapter.swapCursor(null);
        }
    }
}
