/*
 * Explains VIP membership and sends the user on to RegisterActivity from its one button. The
 * screen never calls finish, so back returns here.
 */
package com.gallelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class VipActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		findViewById(R.id.vip_register_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(VipActivity.this, RegisterActivity.class));
			}
		});
	}
}
