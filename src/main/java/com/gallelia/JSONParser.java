package com.gallelia;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * POSTs the pairs form-encoded to the URL given to execute, parses the reply as a JSON object and
 * hands it to the activity's public method named by callback, on the main thread. A failed request
 * or parse hands on an empty JSONObject.
 */
public class JSONParser extends AsyncTask<String, Void, JSONObject> {
	private final Activity activity;
	private final List<NameValuePair> pairs;
	private final String callback;

	public JSONParser(Activity activity, List<NameValuePair> pairs, String callback) {
		this.activity = activity;
		this.pairs = pairs;
		this.callback = callback;
	}

	@Override
	protected JSONObject doInBackground(String... urls) {
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : pairs) {
				if (body.length() > 0) body.append('&');
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) reply.write(buffer, 0, n);
			in.close();
			return new JSONObject(reply.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		try {
			activity.getClass().getMethod(callback, JSONObject.class).invoke(activity, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
