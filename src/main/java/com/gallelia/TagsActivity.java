/*
 * Colours the weekly tag image and titles it with the colour name from MainActivity.tagColor. If
 * that reply has not arrived, the layout shows unchanged.
 */
package com.gallelia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;

/**
 * The week's tag colour from MainActivity.tagColor; before a reply only the texts show.
 */
public class TagsActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tags);
		if (MainActivity.tagColor != null) {
			try {
				// A missing "hex" or "color" key throws JSONException. The colour is set before
				// the title, so a missing hex leaves both unchanged.
				findViewById(R.id.tags_weekly_tag_image).setBackgroundColor(Color.parseColor(MainActivity.tagColor.getString("hex")));
				((TextView) findViewById(R.id.tags_title)).setText("This week: " + MainActivity.tagColor.getString("color"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
