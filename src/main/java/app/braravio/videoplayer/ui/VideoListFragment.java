/*
 * Base fragment for the video screens. It maps the layout preference to a list or grid layout and
 * swaps fragments into the main area. It opens a video from a MediaStore cursor in one of two ways
 * chosen by BaseActivity.fullscreenEnabled. One starts VideoViewActivity with every row of the
 * cursor as a playlist; the other saves the current row as a Track and scans its file.
 */
package app.braravio.videoplayer.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import app.braravio.videoplayer.BaseActivity;
import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.R;
import app.braravio.videoplayer.data.VideoItem;
import app.braravio.videoplayer.player_video.VideoViewActivity;
import app.braravio.videoplayer.util.FileInfoUtils;

import java.util.ArrayList;

public class VideoListFragment extends Fragment {


    protected static int getLayoutId() {
        // scrollState holds the index saved by the layout preference; any value outside 0 to 3,
        // such as 7, falls back to the list layout.
        switch (BaseActivity.scrollState) {
            case 0: {
                return R.layout.fragment_list;
            }
            case 1: {
                return R.layout.fragment_grid2;
            }
            case 2: {
                return R.layout.fragment_grid3;
            }
            case 3: {
                return R.layout.fragment_grid4;
            }
            default: {
                return R.layout.fragment_list;
            }
        }
    }



    protected final void openVideo(Context context, Cursor list, final int position, final boolean fromView) {

        // The cursor must be positioned on the chosen row. Its path is read before the fullscreen
        // branch walks the cursor from the start.
        String path = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
            if (BaseActivity.fullscreenEnabled) {
                        final ArrayList<VideoItem> videoItemList = new ArrayList<>();
            // Every row becomes a VideoItem, so position, the clicked row's index, selects the
            // starting video. The walk leaves the cursor past its last row.
            if (list != null && list.moveToFirst()) {
                do {
                    String data = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                    String id = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                    String title = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
                    String bucketId = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
                    String bucketName = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                    // MediaStore duration is in milliseconds and is stored on the item unchanged.
                    long duration = list.getInt(list.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                    long dateAdded = list.getLong(list.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED));
                    VideoItem videoItem = new VideoItem();
                    if (Build.VERSION.SDK_INT >= 16) {
                        int width = list.getInt(list.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH));
                        int height = list.getInt(list.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT));
                    }
                    videoItem.setDuration((int) duration);
                    videoItem.setTitle(title);
                    videoItem.setPath(data);
                    videoItemList.add(videoItem);
                } while (list.moveToNext());
            }
            // The list travels as a serializable extra. CLEAR_TOP reuses a VideoViewActivity
            // already in the task by closing the activities above it.
            Intent i = new Intent(context, VideoViewActivity.class).putExtra("EXTRA_VIDEOS", videoItemList)
                    .putExtra("EXTRA_POSITION", position).
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
                String bucketId = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID));
                String bucketName = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                String data = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                String id = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String title = list.getString(list.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
                long duration = list.getLong(list.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                long dateAdded = list.getLong(list.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED));
                // Only the current row is used here, and no player activity is started in this
                // branch.
                Track videoItem = new Track();
                if (Build.VERSION.SDK_INT >= 16) {
                    int width = list.getInt(list.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH));
                    int height = list.getInt(list.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT));
                    // Stored as width_height, for example 1920_1080; these columns exist only from
                    // API 16.
                    videoItem.setExtra(width + "_" + height);
                }
                // Milliseconds become whole seconds before formatting: 125500 ms gives 125.
                videoItem.setDuration(FileInfoUtils.formatDuration(duration / 1000));
                // MediaStore DATE_ADDED is in seconds since the epoch and is passed unconverted.
                videoItem.setDateAdded(FileInfoUtils.formatDate(dateAdded));
                videoItem.setTrackId(id);
                videoItem.setTitle(title);
                videoItem.setBucketName(bucketName);
                videoItem.setBucketId(bucketId);
                videoItem.setPath(data);
                videoItem.setSource("studiovideo");
                // A failed save is only logged, so the file scan below still runs.
                try {
                    FileInfoUtils.saveTrack(context, videoItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the path read before the branch, which is the same row's data.
                FileInfoUtils.scanFile(this.getActivity(), path);
            }

    }

    protected final void showFragment(final Fragment fragmentTransaction) {
        // A null fragment is ignored; the replacement in R.id.mainLayout is committed
        // asynchronously.
        if (fragmentTransaction != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, fragmentTransaction).commit();
        }
    }

    public VideoListFragment() {
        super();
        final String simpleClassName = this.getClass().getSimpleName();
    }

}
