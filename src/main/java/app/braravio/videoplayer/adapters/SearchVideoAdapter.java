/*
 * Shows video search suggestions, each row a title plus a thumbnail from the app's shared
 * ThumbnailCache. Normal rows go through newView and bindView, while drop-down rows are inflated
 * directly. Both kinds are filled by the same helper, which reads the TITLE and DATA columns.
 */
package app.braravio.videoplayer.adapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.braravio.videoplayer.R;
import app.braravio.videoplayer.app.MyApp;
import app.braravio.videoplayer.util.ThumbnailCache;

/**
 * Адаптор для выдачи видео в поисковой подсказке.
 *
 */
public final class SearchVideoAdapter extends SimpleCursorAdapter {
	private static int layoutResId = R.layout.hdrow_search_video;
	private final ThumbnailCache imageLoader;
	private LayoutInflater inflater;

	/**
	 * Конструктор
	 *
	 * @param context - контекст
	 * @param cursor - курсор базы данных
	 * @param from - от чего
	 * @param to - к чему
	 */
	public SearchVideoAdapter(Context context, Cursor cursor, String[] from, int[] to) {
		// The cursor argument is not used; the adapter begins empty until a cursor is set.
		super(context, SearchVideoAdapter.layoutResId, null, from, to, 0);
		inflater = LayoutInflater.from(context);
		imageLoader = MyApp.getInstance().getAppHelper();
	}

	private View bindItemView(View view, Cursor cursor) {
		TextView text = (TextView) view.findViewById(R.id.title);
		ImageView thumb = (ImageView) view.findViewById(R.id.thumbnail);
		String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
		String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		text.setText(title);
		// Clears any bitmap a reused row still shows before the thumbnail for this path is
		// requested.
		thumb.setImageBitmap(null);
		imageLoader.loadThumbnail(data, thumb);
		return view;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		bindItemView(view, cursor);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(layoutResId, parent, false);
		// CursorAdapter.getItem returns the cursor already moved to this position, so the helper
		// reads that row.
		Cursor cursor = (Cursor) getItem(position);
		return bindItemView(view, cursor);
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflated with no parent, so the layout parameters of the layout's root are not applied.
		return inflater.inflate(layoutResId, null);
	}
}
