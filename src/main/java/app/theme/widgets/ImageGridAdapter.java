/*
 * Fills a grid from two parallel arrays, with one file path and one title per cell. Each cell
 * inflates frgridview_item and shows an image decoded from its file at reduced size. Both item and
 * id are simply the position.
 */
package app.theme.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dortadex.designer.calender.theme.R;

public class ImageGridAdapter extends BaseAdapter {

	/**
	 * Static, so each new adapter's constructor replaces the inflater shared by all instances.
	 */
	public static LayoutInflater inflater = null;
	public Activity activity;
	public String[] paths;
	public String[] titles;

	public ImageGridAdapter(Activity activity, String[] paths, String[] titles) {
		this.activity = activity;
		this.paths = paths;
		this.titles = titles;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count follows paths, so titles must be at least as long, or getView indexes past its
		// end.
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.frgridview_item, null);

		TextView text = vi.findViewById(R.id.text);
		ImageView imageView = vi.findViewById(R.id.image);

		text.setText(titles[position]);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the image size without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(paths[position], options);
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		int desiredHeight=240;
		int desiredWidth=144;
		int inSampleSize = 1;
		// Portrait 1080x1920 divides width: round(1080 / 144) = round(7.5) = 8. Landscape
		// 1920x1080 divides height: round(1080 / 240) = round(4.5) = 5.
		if (imageHeight > desiredHeight || imageWidth > desiredWidth) {

			if (imageWidth > imageHeight) {

				inSampleSize = Math.round((float) imageHeight
						/ desiredHeight);
			} else {
				inSampleSize = Math.round((float) imageWidth
						/ desiredWidth);
			}
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		// Decodes the file again on every getView call; nothing is cached.
		imageView.setImageBitmap(BitmapFactory.decodeFile(paths[position],
				options));
		return vi;
	}

}
