/*
 * Reads the member's point total from the shared prefs file, where sign-in writes it, and shows
 * it. One button opens EditAccountActivity; the other shows the Super Shopper coupon layout in a
 * plain Dialog.
 */
package com.gallelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The signed-in member's points, the way to edit the profile and the Super Shopper coupon.
 */
public class RewardsCenterActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewards_center);
		// Points are stored as a string, and "0" shows when no sign-in has saved any.
		String points = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).getString("points", "0");
		((TextView) findViewById(R.id.pointsText)).setText("Points: " + points);

		findViewById(R.id.editProfileButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RewardsCenterActivity.this, EditAccountActivity.class));
			}
		});
		findViewById(R.id.Button01).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh Dialog is built on every tap, with the coupon layout as its whole
				// content and a fixed title.
				Dialog coupon = new Dialog(RewardsCenterActivity.this);
				coupon.setTitle("Super Shopper");
				coupon.setContentView(R.layout.activity_super_shopper);
				coupon.show();
			}
		});
	}
}
