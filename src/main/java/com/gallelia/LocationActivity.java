/*
 * Builds the store list from MainActivity.locations, which maps keys to arrays of stores. It
 * totals the array lengths and gives the adapter one row label for each index, from 0 to the total
 * minus one.
 */
package com.gallelia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.Iterator;

import org.json.JSONException;

/**
 * Lists every store of MainActivity.locations, all arrays under all keys; the rows match their
 * stores by position.
 */
public class LocationActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);

		int count = 0;
		// keys() needs locations to be loaded, so the screens that open this one check it for null
		// first.
		Iterator<?> keys = MainActivity.locations.keys();
		while (keys.hasNext()) {
			try {
				// A key whose value is not an array is logged and skipped, so it adds no rows.
				count += MainActivity.locations.getJSONArray((String) keys.next()).length();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String[] rows = new String[count];
		for (int i = 0; i < count; i++) {
			// For example, arrays of 2 and 3 stores give the row labels "0" to "4".
			rows[i] = Integer.toString(i);
		}
		((ListView) findViewById(R.id.listView)).setAdapter(new LocationItemAdapter(this, R.layout.location_row, rows));
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
