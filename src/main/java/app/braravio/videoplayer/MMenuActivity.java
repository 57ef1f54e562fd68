/*
 * Shows an action menu for one video track passed in the launching intent, and runs the chosen
 * action from a single click handler. onCreate reads the track and its flags from the intent,
 * works out the favorite state and sends every row's clicks to onClick. Delete, info and rename
 * open dialogs whose buttons are handled by separate listener classes, while category, share and
 * playlist start other activities. The playlist screen is started for a result with request code
 * 20, and onActivityResult broadcasts an update and closes the menu only when that screen returns
 * RESULT_OK.
 */
package app.braravio.videoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.braravio.videoplayer.Model.Track;
import app.braravio.videoplayer.app.MyApp;
import app.braravio.videoplayer.util.FileInfoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MMenuActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Track read from EXTRA_TRACK. Every action uses it, and onCreate calls getPath on it at once,
	 * so the launching intent must supply it.
	 */
	private Track track;
	private TextView shareButton;
	private TextView editButton;
	private TextView categoryButton;
	private TextView deleteButton;
	/**
	 * Starts from EXTRA_IS_FAVORITE and is replaced by the containsTrack lookup when that extra is
	 * false. Later it helps choose which playlist screen opens.
	 */
	private Boolean isFavorite;
	private TextView infoButton;
	private Boolean isFromPlayer;
	/**
	 * Playlist name from EXTRA_PLAYLIST_NAME. A null value for a track that is not a favorite
	 * selects MMToPlaylistActivity.
	 */
	private String playlistName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Anchors the activity window to the bottom edge of the screen, so the menu sits there
		// instead of centred.
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.mmactivity_menu_main);
		MyApp.getInstance().getAppHelper();

		Intent intent = getIntent();
		String DELETE_MESSAGE = getString(R.string.dialog_delete_from_favorite_body);

		track = intent.getParcelableExtra("EXTRA_TRACK");
		isFavorite = intent.getBooleanExtra(
				"EXTRA_IS_FAVORITE", false);
		isFromPlayer = intent.getBooleanExtra(
				"EXTRA_IS_FROM_PLAYER", false);
		Boolean fromLastView = intent.getBooleanExtra(
				"EXTRA_FROM_LAST_VIEW", false);

		playlistName = intent.getStringExtra(
				"EXTRA_PLAYLIST_NAME");

		editButton = (TextView) findViewById(R.id.menuEditFavorite);
		shareButton = (TextView) findViewById(R.id.menuShareLink);
		categoryButton = (TextView) findViewById(R.id.menuCategory);
		deleteButton = (TextView) findViewById(R.id.menuDelete);
		infoButton = (TextView) findViewById(R.id.menuInfo);

		String path = track.getPath();

		shareButton.setText(R.string.share);

		// A true extra is kept as it is, and only a false or missing extra triggers the lookup in
		// the app-wide collection.
		if (!isFavorite) {
			isFavorite = MyApp.getInstance().containsTrack(track);
		}

		editButton.setVisibility(View.VISIBLE);

		categoryButton.setOnClickListener(this);

		deleteButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		findViewById(R.id.menuPlaylist).setOnClickListener(this);

		editButton.setOnClickListener(this);

		shareButton.setOnClickListener(this);

		String folder = track.getBucketName();

		// The category row is shown only when the track has a bucket name, and it is labelled with
		// that name. So a category click always has a non-empty bucket to use.
		if (TextUtils.isEmpty(folder))
			categoryButton.setVisibility(View.GONE);
		else {
			categoryButton.setVisibility(View.VISIBLE);
			categoryButton.setText(folder);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// With the name "clip" and the path "/sdcard/clip.mp4", the message reads the title
		// prefix, then "clip ?", then "/sdcard/clip.mp4" on a new line.
		case R.id.menuDelete:

			String videoTitle = track.getName();
			String path = track.getPath();
			String id = track.getTrackId();
				AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(
					MMenuActivity.this);

			String videoTitleTemp = getString(R.string.dialog_delete_from_media_title) + " ";

			deleteBuilder.setTitle(videoTitleTemp);
			deleteBuilder.setMessage(videoTitleTemp + videoTitle + " ?\n" + path);

			// The OK listener is given the track id and path, which is all this dialog passes on.
			deleteBuilder.setPositiveButton(R.string.ok,
					new DeleteFileClickListener(MMenuActivity.this,
							MMenuActivity.this, id, path));

			deleteBuilder.setNegativeButton(R.string.cancel,
					new DismissDialogListener(MMenuActivity.this));
			AlertDialog alertDialog = deleteBuilder.create();
			alertDialog.show();
			break;

		case R.id.menuInfo:
			String videoTitleInfo = track.getName();
			String pathInfo = track.getPath();
			// With an empty path no dialog is shown and the menu stays open.
			if (!TextUtils.isEmpty(pathInfo)) {
				StringBuilder sb = new StringBuilder();
				File file = new File(pathInfo);

				String fullPath = file.getAbsolutePath();

				MediaMetadataRetriever mRetriever = null;
				try {
					mRetriever = new MediaMetadataRetriever();
					// The stream only has to last through setDataSource. Try-with-resources closes
					// it right afterwards, before any metadata is extracted.
					try (FileInputStream inputStream = new FileInputStream(file)) {
						mRetriever.setDataSource(inputStream.getFD());
					}

					String width = mRetriever
							.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
					// The width and height rows are added only when the retriever returns a
					// non-empty value for them.
					if (!TextUtils.isEmpty(width)) {
						sb.append(FileInfoUtils.label(this, R.string.video_width));
						sb.append(": ");
						sb.append(width);
						sb.append("<br>");
					}

					String height = mRetriever
							.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
					if (!TextUtils.isEmpty(height)) {
						sb.append(FileInfoUtils.label(this, R.string.video_height));
						sb.append(": ");
						sb.append(height);
						sb.append("<br>");
					}

					// The duration comes back in milliseconds, and dividing by 1000 gives whole
					// seconds for formatDuration, so "125000" becomes 125. A null or non-numeric
					// value throws in Integer.valueOf, and the inner catch drops only this row.
					try {
						String duration = mRetriever
								.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
						int mInitialSeek = Integer.valueOf(duration);
						sb.append(FileInfoUtils.label(this, R.string.duration));
						sb.append(": ");
						sb.append(FileInfoUtils.formatDuration((mInitialSeek / 1000)));
						sb.append("<br>");
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// The size row has its own catch, so a failure here drops only this row and
					// the dialog is still built.
					try {
						String size = FileInfoUtils.formatSize(file.length());
						sb.append(FileInfoUtils.label(this, R.string.size));
						sb.append(": ");
						sb.append(size);
						sb.append("<br>");
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// The read, write and execute rows come from the File permission checks and
					// are shown as localized yes or no strings.
					String read = file.canRead() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_read));
					sb.append(": ");
					sb.append(read);
					sb.append("<br>");

					String write = file.canWrite() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_write));
					sb.append(": ");
					sb.append(write);
					sb.append("<br>");

					String exe = file.canExecute() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_execute));
					sb.append(": ");
					sb.append(exe);
					sb.append("<br>");

					
					Date lastModified = new Date(file.lastModified());
					// The pattern gives the day, the abbreviated month, a four-digit year and
					// 24-hour time in parentheses, using the device locale.
					SimpleDateFormat formatter = new SimpleDateFormat(
							"d MMM yyyy (HH:mm)", Locale.getDefault());
					String dateString = formatter.format(lastModified);
					sb.append(FileInfoUtils.label(this, R.string.modified));
					sb.append(": ");

					sb.append(dateString);
					sb.append("<br>");

					if (!TextUtils.isEmpty(fullPath)) {
						sb.append(FileInfoUtils.label(this, R.string.fullPath));
						sb.append(": ");
						sb.append(fullPath);
						sb.append("<br>");
					}

					AlertDialog.Builder Builder = new AlertDialog.Builder(
							MMenuActivity.this);
					Builder.setTitle(videoTitleInfo + "");
					// Rows are separated by br tags, so the text is parsed as HTML to show one row
					// per line.
					Builder.setMessage(Html.fromHtml(sb.toString()));

					// The close button here uses DismissAndFinishClickListener, while the fallback
					// dialog in the catch uses DismissOnlyClickListener.
					Builder.setNegativeButton(R.string.close,
							new DismissAndFinishClickListener(MMenuActivity.this));

					AlertDialog alertDialogInfo = Builder.create();
					alertDialogInfo.show();
				} catch (Exception ex) {
					// Metadata could not be read: show only the file system details
					ex.printStackTrace();
					// The same file length row as above.
					try {
						String totalSize = FileInfoUtils.formatSize(file
								.length());
						sb.append(FileInfoUtils.label(this, R.string.size));
						sb.append(": ");
						sb.append(totalSize);
						sb.append("<br>");
					} catch (Exception e) {
						e.printStackTrace();
					}

					String canRead = file.canRead() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_read));
					sb.append(": ");
					sb.append(canRead);
					sb.append("<br>");

					String canWrite = file.canWrite() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_write));
					sb.append(": ");
					sb.append(canWrite);
					sb.append("<br>");

					String canExe = file.canExecute() ? getString(R.string.yes)
							: getString(R.string.no);
					sb.append(FileInfoUtils.label(this, R.string.can_execute));
					sb.append(": ");
					sb.append(canExe);
					sb.append("<br>");													
					
					Date lastModified = new Date(file.lastModified());
					SimpleDateFormat formatter = new SimpleDateFormat(
							"d MMM yyyy (HH:mm)", Locale.getDefault());
					String dateString = formatter.format(lastModified);
					sb.append(FileInfoUtils.label(this, R.string.modified));
					sb.append(": ");
					sb.append(dateString);
					sb.append("<br>");

					if (!TextUtils.isEmpty(fullPath)) {
						sb.append(FileInfoUtils.label(this, R.string.fullPath));
						sb.append(": ");
						sb.append(fullPath);
						sb.append("<br>");
					}

					AlertDialog.Builder Builder = new AlertDialog.Builder(
							MMenuActivity.this);
					Builder.setTitle(videoTitleInfo + "");
					Builder.setMessage(Html.fromHtml(sb.toString()));

					Builder.setNegativeButton(R.string.close,
							new DismissOnlyClickListener(this));

					AlertDialog alertDialogInfo = Builder.create();
					alertDialogInfo.show();
				}finally {					
					// This runs after either path. The retriever is null only when its constructor
					// threw, and the else branch logs that case.
					if(mRetriever != null)
					try {
						mRetriever.release();
						Log.i("mRetriever", "mRetriever release()");
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					else Log.i("mRetriever", "mRetriever is null");
				}
			}

			break;

		case R.id.menuEditFavorite:
			Track t = track;
			// Inflated with no parent because the view is handed to the dialog through setView.
			View inputView = LayoutInflater.from(MMenuActivity.this).inflate(
					R.layout.dialog_edit_video, null);
			final EditText et = (EditText) inputView
					.findViewById(R.id.titleEdit);
			// A null title makes length() throw, and the empty catch then leaves the field with no
			// preset cursor position.
			try {
				String videoTitle1 = t.getTitle();
				et.setText(videoTitle1);
				// Placing the selection at the title's length puts the cursor after the last
				// character.
				et.setSelection(videoTitle1.length());
			} catch (Exception ex) {
			}

			AlertDialog.Builder inputDialog = new AlertDialog.Builder(
					MMenuActivity.this);
			inputDialog.setTitle(R.string.rename);

			// The listener is given the EditText itself rather than its current text, together
			// with the track.
			inputDialog.setPositiveButton(R.string.ok,
					new RenameClickListener(MMenuActivity.this, et, t));

			inputDialog.setNegativeButton(R.string.cancel,
					new CancelDialogListener(MMenuActivity.this));
			inputDialog.setView(inputView);

			inputDialog.show();

			break;
		case R.id.menuCategory:
			// Builds a new Track whose id and title are both the bucket name and whose source is
			// "studiovideo". It is passed to CategoryActivity as EXTRA_TRACK, and then the menu
			// finishes.
			Track t1 = new Track();
			t1.setTrackId(track.getBucketName());
			t1.setTitle(track.getBucketName());
			t1.setSource("studiovideo");
			startActivity(new Intent(MMenuActivity.this,
					CategoryActivity.class).putExtra("EXTRA_TRACK", (Parcelable) t1));
			finish();
			break;
		case R.id.menuPlaylist:
			// MMToPlaylistActivity opens only for a track that has no playlist name and is not a
			// favorite, and every other case opens MMToOtherPlaylistActivity. Request code 20
			// links the result back to onActivityResult.
			startActivityForResult(new Intent(MMenuActivity.this, playlistName == null && !isFavorite ? MMToPlaylistActivity.class
					: MMToOtherPlaylistActivity.class).putExtra("EXTRA_TRACK", (Parcelable) track), 20);
			break;

		case R.id.menuShareLink:

			final Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("video/*");
			i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + track.getPath()));
			// The chooser starts only when canHandle returns true, and otherwise a toast is shown.
			// The menu finishes in both cases.
			if (FileInfoUtils.canHandle(MMenuActivity.this, i))
				startActivity(Intent.createChooser(i, getResources().getString(
						R.string.share)));

			else
				Toast.makeText(MMenuActivity.this, R.string.cannot_share, Toast.LENGTH_SHORT)
						.show();
			finish();
			break;



		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 20 broadcasts ACTION_UPDATE_MAIN_FAVORITE and closes the
		// menu. Any other result leaves the menu open.
		if (requestCode == 20) {
			if (resultCode == RESULT_OK) {
				this.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
				finish();
			}
		}
	}

}
