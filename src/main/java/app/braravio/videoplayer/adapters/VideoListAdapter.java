/*
 * Fills each video row or grid cell from a MediaStore video cursor with the title, duration, file
 * size, date and a thumbnail from the shared ThumbnailCache. Whether rows or grid cells are used
 * is decided once, when the adapter is built. Each row's menu and play buttons carry their cursor
 * position as a tag and share one click handler, which moves the cursor back to that row. A menu
 * click packs the row into a Track for MMenuActivity; a play click builds a queue of VideoItems
 * for VideoViewActivity.
 */
package app.braravio.videoplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.MMenuActivity;
import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.app.MyApp;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.util.FileInfoUtils;
import app.braravio.videoplayer.util.ThumbnailCache;
import app.braravio.videoplayer.player_video.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Адаптер списка видеоконтейнера.
 * Каждая строчка промотра.
 *
 */
public final class VideoListAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    private int rowLayoutRes = R.layout.row_video_dba;

    /**
     * Read from BaseActivity.scrollState once, when the adapter is created; any nonzero value
     * means grid cells, and later changes to that state do not affect this adapter.
     */
    private boolean gridMode = BaseActivity.scrollState != 0;

    private FragmentActivity host;
    private ThumbnailCache thumbnailLoader;
    private LayoutInflater inflater;

    public VideoListAdapter(FragmentActivity h, int flags, Cursor c, String[] from, int[] to) {
        // Rows do not use the list layout given to super, because newView inflates rowLayoutRes,
        // which becomes the grid layout when gridMode is set.
        super(h, R.layout.row_video_dba, c, from, to, 0);
        if (gridMode)
            rowLayoutRes = R.layout.row_video_grid;

        host = h;
        inflater = LayoutInflater.from(h);
        thumbnailLoader = MyApp.getInstance().getAppHelper();
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);

        ImageView imageItem = (ImageView) view.findViewById(R.id.menuButton);
        ImageButton playButton = (ImageButton) view.findViewById(R.id.playbu);
        TextView textView = (TextView) view.findViewById(R.id.title);
        TextView publishedAtView = (TextView) view.findViewById(R.id.titlePublishedAt);
        TextView timeView = (TextView) view.findViewById(R.id.time);
        TextView sizeView = (TextView) view.findViewById(R.id.size);

        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        Long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
        textView.setText(title);

        // The tag is the cursor row index; it is reset on every bind because row views are reused
        // for other rows.
        imageItem.setTag(cursor.getPosition());
        imageItem.setOnClickListener(this);


        playButton.setTag(cursor.getPosition());
        playButton.setOnClickListener(this);

        File file = new File(data);
        // MediaStore duration is in milliseconds and is cut to whole seconds first, so 125500
        // becomes 125.
        timeView.setText(FileInfoUtils.formatDuration(duration / 1000) + "");
        // File.length gives 0 when the file is missing, so such an entry shows the formatted size
        // of zero bytes.
        sizeView.setText(FileInfoUtils.formatSize(file.length()) + "");
        // The date view may be absent from the layout in use, hence the null check.
        if (publishedAtView != null) {
            publishedAtView.setText(FileInfoUtils.formatDate(dateAdded) + "");

        }



        ImageView thumb = (ImageView) view.findViewById(R.id.thumbnail);
        thumbnailLoader.loadThumbnail(data, thumb);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates the layout chosen in the constructor, without a parent.
        return inflater.inflate(rowLayoutRes, null);
    }



    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.menuButton) {

            // Moves the adapter's cursor to the tagged row so the columns below come from the
            // clicked item.
            Integer position = (Integer) view.getTag();
            Cursor cursor = getCursor();
            cursor.moveToPosition(position);

            String mediaId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
            String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

            Track selectedTrack = new Track();
            selectedTrack.setTrackId(mediaId);
            selectedTrack.setBucketName(bucketName);
            selectedTrack.setBucketId(bucketId);
            // Duration and date are stored in the Track already formatted as text, not as raw
            // numbers.
            selectedTrack.setDuration(FileInfoUtils.formatDuration(duration / 1000));
            selectedTrack.setPath(path);
            selectedTrack.setSource("studiovideo");
            selectedTrack.setDateAdded(FileInfoUtils.formatDate(dateAdded));
            selectedTrack.setTitle(title);
            // The cast picks the Parcelable overload of putExtra; Track is also Serializable, so
            // without the cast the call would match two overloads.
            host.startActivity((new Intent(host, MMenuActivity.class))
                    .putExtra("EXTRA_TRACK", (Parcelable) selectedTrack)
                    .putExtra("EXTRA_IS_FAVORITE", false));
        }
        if (view.getId() == R.id.playbu) {
            Integer position = (Integer) view.getTag();
            Cursor cursor = getCursor();

            ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();
            // A null cursor, or a position that can no longer be reached, leaves the list empty,
            // and the player still starts.
            if (cursor != null && cursor.moveToPosition(position)) {

                String data;
                String title;
                Long duration;
                long dateAdded;

                // Collects from the clicked row through the last row, so the clicked video comes
                // first and earlier rows are left out; tapping position 2 of 5 rows gives 3 items.
                do {

                    data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String mediaId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                    String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    // Duration here is read as an int of milliseconds and kept unconverted, unlike
                    // the seconds shown in the row.
                    duration = Long.valueOf(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                    dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

                    VideoItem videoItem = new VideoItem();
                    videoItem.setDuration(duration.intValue());
                    videoItem.setTitle(title);
                    videoItem.setPath(data);
                    videoList.add(videoItem);
                } while (cursor.moveToNext());
            }

            host.startActivity(new Intent(host, VideoViewActivity.class).putExtra("EXTRA_VIDEOS", videoList));

        }

    }
}
