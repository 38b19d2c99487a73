package com.gallelia;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * execute(url, imageView, list, position, keep): loads the image off the main thread and shows it
 * in the view; when keep is true it is also put into the list at index position.
 */
public class ImageDownloader extends AsyncTask<Object, Void, Drawable> {
	private ImageView imageView;
	private List<Drawable> list;
	private int position;
	private boolean keep;

	@Override
	@SuppressWarnings("unchecked")
	protected Drawable doInBackground(Object... args) {
		imageView = (ImageView) args[1];
		list = (List<Drawable>) args[2];
		position = Integer.parseInt(args[3].toString());
		keep = (Boolean) args[4];
		try {
			InputStream in = new URL(args[0].toString()).openStream();
			Drawable d = Drawable.createFromStream(in, null);
			in.close();
			return d;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Drawable d) {
		if (d == null) return;
		imageView.setImageDrawable(d);
		if (keep) {
			while (list.size() <= position) list.add(null);
			list.set(position, d);
		}
	}
}
