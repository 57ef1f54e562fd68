/*
 * Returns the _id, title and _data of MediaStore videos whose title contains the typed text
 * anywhere. For example, "cat" is bound as "%cat%" to "title LIKE ?". A null constraint becomes
 * the text "null" through string concatenation.
 */
package app.braravio.videoplayer.ui;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.FilterQueryProvider;

final class VideoFilterQueryProvider
implements FilterQueryProvider
{
    private SearchFragment fragment;

    VideoFilterQueryProvider(SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final Cursor runQuery(CharSequence constraint)
    {
        String[] selectionArgs = { "%" + constraint + "%" };
        String[] projection = { "_id", "title", "_data" };
        return this.fragment.getActivity().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "title LIKE ? ", selectionArgs, null);
    }
}
