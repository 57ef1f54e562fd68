/*
 * Spinner adapter over a string array whose rows carry a text and an icon. The closed spinner view
 * and the drop-down rows go through one inflate-and-fill helper and differ only in layout. The
 * icon mode given at construction decides whether the folder icon is set.
 */
package app.braravio.videoplayer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braravio.videoplayer.R;

/**
 * Адаптер выпадающего списка с иконкой.
 *
 */
public final class IconSpinnerAdapter extends ArrayAdapter {
	private static int itemLayoutRes = R.layout.simple_spinner_item;
	private static int dropDownLayoutRes = R.layout.simple_spinner_dropdown_item;
	private final int iconMode;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Конструктор
	 *
	 * @param context context
	 * @param items items
	 * @param textViewResourceId textViewResourceId
	 * @param iconMode iconMode
	 */
	public IconSpinnerAdapter(Context context, String[] items, int textViewResourceId, int iconMode) {
		// Items are always laid out with the shared item layout; textViewResourceId is not passed
		// on.
		super(context, IconSpinnerAdapter.itemLayoutRes, items);
		this.context = context;
		this.iconMode = iconMode;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private View inflateItemView(int resId, int position, ViewGroup parent) {
		View row;
		ImageView iconImageView;
		TextView textView;
		// A fresh row is inflated on every call and convertView is not reused, so each call costs
		// one inflation.
		row = inflater.inflate(resId, parent, false);
		textView = (TextView) row.findViewById(R.id.text);
		iconImageView = (ImageView) row.findViewById(R.id.img);
		textView.setText((String) getItem(position));
		// Only MODE_FOLDER sets an image; every other mode leaves whatever image the layout itself
		// defines.
		switch (this.iconMode) {
		case ViewModes.MODE_FOLDER:
			iconImageView.setImageResource(R.drawable.icon_folder);
			break;
		}
		return row;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return inflateItemView(IconSpinnerAdapter.dropDownLayoutRes, position, parent);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return inflateItemView(IconSpinnerAdapter.itemLayoutRes, position, parent);
	}
}
