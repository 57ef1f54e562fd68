/*
 * Checks MyProvider through the ContentResolver for its three tables: favorites, playlists and
 * last views. Each table gets inserts, reads, updates and deletes through both the table URI and a
 * URI with a segment appended. The test then checks that a path the provider does not match makes
 * each operation and getType throw IllegalArgumentException.
 */
package app.braravio.videoplayer.db;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Arguments alternate key and value, so an even count is required.
     */
    private Uri insert(Uri uri, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return resolver.insert(uri, values);
    }

    private String one(Uri uri, String column) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            // Returns the only row's value, or "rows N" when there is not exactly one row, so a
            // failed check shows the count.
            return c.moveToFirst() && c.getCount() == 1 ? c.getString(c.getColumnIndex(column)) : "rows " + c.getCount();
        }
    }

    private int count(Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private ContentValues values(String key, String value) {
        ContentValues v = new ContentValues();
        v.put(key, value);
        return v;
    }

    @Test
    public void favouritesPlaylistsAndLastViewsThroughTheirUris() {
        Uri fav = MyProvider.FAVORITE_URI;
        assertNotNull(insert(fav, "track_id", "7", "playlist_name", "A"));
        insert(fav, "track_id", "8", "playlist_name", "A");
        assertEquals(2, count(fav));
        // Rows get ids 1 and 2 in insert order. Reading item 2 gives track 8, so on reads the
        // appended segment is the row id.
        assertEquals("8", one(Uri.withAppendedPath(fav, "2"), "track_id"));
        // On favorites, update and delete match the segment as a track id: item 7 changes row 1,
        // which holds track 7, as the next read shows.
        assertEquals(1, resolver.update(Uri.withAppendedPath(fav, "7"), values("playlist_name", "B"), null, null));
        assertEquals("B", one(Uri.withAppendedPath(fav, "1"), "playlist_name"));
        // With no selection, the table URI updates both rows.
        assertEquals(2, resolver.update(fav, values("other", "x"), null, null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(fav, "8"), null, null));
        assertEquals(1, resolver.delete(fav, "playlist_name=?", new String[]{"B"}));
        assertEquals(0, count(fav));

        Uri pl = MyProvider.PLAYLIST_URI;
        assertNotNull(insert(pl, "playlist_name", "Road"));
        // A second playlist with the same name is expected to be refused, so insert returns null.
        assertNull(insert(pl, "playlist_name", "Road"));
        Uri work = insert(pl, "playlist_name", "Work");
        assertEquals("Work", one(work, "playlist_name"));
        assertEquals(1, resolver.update(pl, values("playlist_name", "Trip"), "playlist_name=?", new String[]{"Road"}));
        assertEquals(1, resolver.delete(work, null, null));
        assertEquals("Trip", one(pl, "playlist_name"));

        Uri last = MyProvider.LAST_VIEW_URI;
        insert(last, "track_id", "5", "other", "/a.mp4");
        insert(last, "track_id", "6", "other", "/b.mp4");
        assertEquals("/b.mp4", one(Uri.withAppendedPath(last, "2"), "other"));
        assertEquals(1, resolver.update(Uri.withAppendedPath(last, "2"), values("other", "/c.mp4"), null, null));
        assertEquals("/c.mp4", one(Uri.withAppendedPath(last, "2"), "other"));
        // Only rows 1 and 2 exist, so deleting item 5 removes a row only if the segment matches
        // track 5. The update on item 2 above, by contrast, matched the row id.
        assertEquals(1, resolver.delete(Uri.withAppendedPath(last, "5"), null, null));
        assertEquals(1, resolver.delete(last, null, null));
        assertEquals(0, count(last));
    }

    @Test
    public void wrongUriIsRejected() {
        final Uri wrong = Uri.withAppendedPath(MyProvider.PLAYLIST_URI, "x");
        // The calls below go to the provider object directly rather than through the resolver.
        final MyProvider provider = (MyProvider) resolver.acquireContentProviderClient(wrong).getLocalContentProvider();
        assertEquals("vnd.android.cursor.dir/vnd.endcodedev.all_playlist", provider.getType(MyProvider.PLAYLIST_URI));
        assertThrows(IllegalArgumentException.class, () -> provider.query(wrong, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.insert(wrong, new ContentValues()));
        assertThrows(IllegalArgumentException.class, () -> provider.update(wrong, new ContentValues(), null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.delete(wrong, null, null));
        assertThrows(IllegalArgumentException.class, () -> provider.getType(wrong));
    }
}
