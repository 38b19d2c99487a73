/* Stand-in for the horizontal image scroller library, which no registry serves: only what the app calls. */
package com.twotoasters.android.horizontalimagescroller.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.twotoasters.android.horizontalimagescroller.R;
import com.twotoasters.android.horizontalimagescroller.image.ImageToLoad;

import java.util.List;

/** One framed image (horizontal_image_scroller_item) an ImageToLoad. */
public class HorizontalImageScrollerAdapter extends BaseAdapter {
	private final Context context;
	private final List<ImageToLoad> images;

	public HorizontalImageScrollerAdapter(Context context, List<ImageToLoad> images) {
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View frame = LayoutInflater.from(context).inflate(R.layout.horizontal_image_scroller_item, parent, false);
		images.get(position).load((ImageView) frame.findViewById(R.id.image));
		return frame;
	}
}
