package com.gallelia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The main list: one row a Model item, with the VIP row only when signed in (a non-empty email in
 * the prefs file).
 */
public class HomeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		Boolean loggedIn = !getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).getString("email", "").equals("");
		Model.LoadModel(loggedIn);
		String[] ids = new String[Model.Items.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Integer.toString(Model.Items.get(i).Id);
		}
		ItemAdapter adapter = new ItemAdapter(this, R.layout.row, ids);
		adapter.loggedIn = loggedIn;
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
	}
}
