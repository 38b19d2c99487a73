/*
 * Builds HomeActivity signed out and signed in, then taps each row in turn. For every row it
 * checks the label, that the row has an icon, and which screen the tap starts. The signed-in list
 * has seven rows against six, the extra being VIP Rewards Center. A null MainActivity.images or
 * locations shows that the gallery and locations rows start nothing until their data has loaded.
 */
package com.gallelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {
	/**
	 * Shop Logo Gear opens an outside address, so started() reports the action and the URI instead
	 * of a class name.
	 */
	static final String LOGO_GEAR = "Shop Logo Gear: android.intent.action.VIEW https://www.logogear.example/shop/index.html";

	@Test
	public void signedOutRowsOpenTheirScreens() throws Exception {
		MainActivity.images = new JSONObject();
		MainActivity.locations = null;
		tapRows("", "Tag Color of the Week: .TagsActivity", "Contest & Events: .ContestActivity", "Latest Finds Gallery: .FindGalleryActivity",
				LOGO_GEAR, "Donations: .DonationActivity", "Locations & Hours: null");
	}

	@Test
	public void signedInRowsOpenTheirScreens() throws Exception {
		MainActivity.images = null;
		MainActivity.locations = new JSONObject();
		tapRows("jane@example.com", "Tag Color of the Week: .TagsActivity", "VIP Rewards Center: .RewardsCenterActivity", "Contest & Events: .ContestActivity",
				"Latest Finds Gallery: null", LOGO_GEAR, "Donations: .DonationActivity", "Locations & Hours: .LocationActivity");
	}

	static void tapRows(String email, String... expected) {
		// An empty email means signed out, matching HomeActivity's check for a non-empty email.
		prefs().edit().putString("email", email).commit();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.listView);
		assertEquals(expected.length, list.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			// getView is called with no recycled view, so each row is built fresh before it is
			// clicked.
			View row = list.getAdapter().getView(i, null, list);
			assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
			row.performClick();
			assertEquals(expected[i], ((TextView) row.findViewById(R.id.textView)).getText() + ": " + started(home));
		}
	}
}
