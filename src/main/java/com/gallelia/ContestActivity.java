/*
 * Shows the contest page, the api_location string with contest_droid.php appended, in a WebView,
 * and closes when the back button is tapped.
 */
package com.gallelia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class ContestActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contest);
		((WebView) findViewById(R.id.webView1)).loadUrl(getString(R.string.api_location) + "contest_droid.php");
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() returns to whichever screen started this one.
				finish();
			}
		});
	}
}
