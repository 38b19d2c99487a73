/* Stand-in for the horizontal image scroller library, which no registry serves: only what the app calls. */
package com.twotoasters.android.horizontalimagescroller.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** An image at a URL, loaded off the main thread and shown when it arrives. */
public class ImageToLoadUrl extends ImageToLoad {
	private final String url;

	public ImageToLoadUrl(String url) {
		this.url = url;
	}

	@Override
	public void load(final ImageView view) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... none) {
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) view.setImageBitmap(bitmap);
			}
		}.execute();
	}
}
