/* Stand-in for the horizontal image scroller library, which no registry serves: only what the app calls. */
package com.twotoasters.android.horizontalimagescroller.image;

import android.widget.ImageView;

/** A drawable resource, shown at once. */
public class ImageToLoadDrawableResource extends ImageToLoad {
	private final int resId;

	public ImageToLoadDrawableResource(int resId) {
		this.resId = resId;
	}

	@Override
	public void load(ImageView view) {
		view.setImageResource(resId);
	}
}
