/*
 * Builds a horizontally scrolling strip of images from the URLs held in the shared
 * MainActivity.images object, and closes on the back button. At most 15 entries are taken, in the
 * order the key iterator returns them.
 */
package com.gallelia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.twotoasters.android.horizontalimagescroller.image.ImageToLoad;
import com.twotoasters.android.horizontalimagescroller.image.ImageToLoadUrl;
import com.twotoasters.android.horizontalimagescroller.widget.HorizontalImageScroller;
import com.twotoasters.android.horizontalimagescroller.widget.HorizontalImageScrollerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

public class FindGalleryActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_gallery);
		
		ArrayList<ImageToLoad> imagesToLoad = new ArrayList<ImageToLoad>();
		setContentView(R.layout.activity_find_gallery);
		Iterator<?> keys = MainActivity.images.keys();
		Integer counter = 0;
		// The counter is checked after each add, so with 20 keys exactly 15 URLs are loaded and
		// with 4 keys all 4 are.
		while (keys.hasNext()) {
            String key = (String) keys.next();
            String myURL = "";
            try {
				myURL = MainActivity.images.get(key).toString();
			} catch (JSONException e) {
				// If a value cannot be read, the URL stays empty but is still added, keeping one
				// slot for that key.
				e.printStackTrace();
			}
			imagesToLoad.add(new ImageToLoadUrl(myURL));
			
			counter = counter + 1;
			if (counter.equals(15))
				break;
		}
		
		HorizontalImageScroller scroller = (HorizontalImageScroller) findViewById(R.id.my_horizontal_image_scroller);
		scroller.setAdapter(new HorizontalImageScrollerAdapter(this, imagesToLoad));
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			      @Override
			      public void onClick(View v) {
			        finish();
			      }
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
	
}
