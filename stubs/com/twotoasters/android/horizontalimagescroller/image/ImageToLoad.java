/* Stand-in for the horizontal image scroller library, which no registry serves: only what the app calls. */
package com.twotoasters.android.horizontalimagescroller.image;

import android.widget.ImageView;

/** One image of a scroller, shown by load into the view that holds it. */
public abstract class ImageToLoad {
	public abstract void load(ImageView view);
}
