/*
 * Offers three donation actions. One lists stores through LocationActivity once
 * MainActivity.locations has arrived, one dials the number printed on a button, and one opens the
 * partners page outside the app. Each button only starts another activity, and this screen keeps
 * no state of its own.
 */
package com.gallelia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DonationActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donation);

		// LocationActivity reads MainActivity.locations, so, as on Home, nothing opens before it is loaded.
		findViewById(R.id.donation_find_donation_stations_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MainActivity.locations != null) {
					startActivity(new Intent(DonationActivity.this, LocationActivity.class));
				}
			}
		});
		// Dials the digits of the button's own label.
		final Button callToday = (Button) findViewById(R.id.donation_call_today);
		callToday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps digits only, so a label reading "Call 1-800-555-0199" would become
				// 18005550199 in the tel: URI.
				String number = callToday.getText().toString().replaceAll("[^0-9]", "");
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
			}
		});
		findViewById(R.id.donation_find_partners_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW hands the partners page to whatever app handles web addresses,
				// unlike the contest screen, which loads its page into its own WebView.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.api_location) + "partners_droid.php")));
			}
		});
	}
}
