/* Stand-in for the horizontal image scroller library, which no registry serves: only what the app calls. */
package com.twotoasters.android.horizontalimagescroller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** Scrolls its adapter's items sideways, in one row. */
public class HorizontalImageScroller extends HorizontalScrollView {
	public HorizontalImageScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		removeAllViews();
		LinearLayout row = new LinearLayout(getContext());
		for (int i = 0; i < adapter.getCount(); i++) {
			row.addView(adapter.getView(i, null, row));
		}
		addView(row);
	}
}
