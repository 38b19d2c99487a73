/*
 * Checks MainActivity's launch: the awards scroller, the three replies it keeps in static fields,
 * the GPS alert when location is off, how the first location fix orders the store reply, and the
 * buttons and options menu. tagColor, images, locations and the coordinates are static, so tests
 * read them directly. launch() nulls the three replies and waits for them to be filled again.
 */
package com.gallelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {
	@Test
	public void launchShowsAwardsAndFillsTheReplies() throws Exception {
		MainActivity main = launch();
		ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.my_horizontal_image_scroller)).getChildAt(0);
		// The scroller's first child is the row of 19 award images, and even the last one already
		// has its drawable.
		assertEquals(19, row.getChildCount());
		assertNotNull(((ImageView) row.getChildAt(18).findViewById(R.id.image)).getDrawable());
		assertEquals(7, MainActivity.tagColor.getString("hex").length());
		assertEquals(16, MainActivity.images.length());
		// Each store carries a position field, and the first store under a key comes back with
		// "0".
		assertEquals("0", MainActivity.locations.getJSONArray(MainActivity.locations.keys().next()).getJSONObject(0).getString("position"));

		JSONObject tag = MainActivity.tagColor, images = MainActivity.images, locations = MainActivity.locations;
		// Feeds empty or FAIL replies straight to the callbacks. assertSame then shows that a bad
		// reply leaves the very same earlier objects in place.
		main.getTagCallBack(new JSONObject());
		main.getImagesCallBack(new JSONObject("{\"status\":\"FAIL\",\"images\":{}}"));
		main.getLocationsCallBack(new JSONObject());
		assertSame(tag, MainActivity.tagColor);
		assertSame(images, MainActivity.images);
		assertSame(locations, MainActivity.locations);
	}

	@Test
	public void withLocationOffTheAlertOpensTheSettings() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers disabled, MainActivity shows its GPS Error alert during setup.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS Error", shadowOf(alert).getTitle().toString());
		ok(alert);
		// The settings intent carries no data, so started() ends in " null".
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " null", started(main));
	}

	@Test
	public void theFirstFixMovesTheStoreRequestUntilTheScreenCloses() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// A first fix at 29.49,-98.62 makes the server list the San Antonio store first under TX,
		// with position 0.
		shadowOf(manager).simulateLocation(at(29.49, -98.62, 1000));
		waitFor(() -> MainActivity.locations != null && "San Antonio".equals(MainActivity.locations.optJSONArray("TX").optJSONObject(0).optString("city")));
		assertEquals("0", MainActivity.locations.getJSONArray("TX").getJSONObject(0).getString("position"));
		assertEquals(-98.62, MainActivity.current_long, 0.001);
		// After destroy, the second fix at 37.77,-122.42 is not picked up, so current_lat keeps
		// the first value.
		main.destroy();
		shadowOf(manager).simulateLocation(at(37.77, -122.42, 2000));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(29.49, MainActivity.current_lat, 0.001);
		// A fresh launch still sends the stored first fix, so San Antonio stays first.
		launch();
		JSONObject nearest = MainActivity.locations.getJSONArray("TX").getJSONObject(0);
		assertEquals("0", nearest.getString("position"));
		assertEquals("San Antonio", nearest.getString("city"));
	}

	static Location at(double latitude, double longitude, long time) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// time is in milliseconds, and multiplying by 1,000,000 gives nanoseconds: 1000 becomes
		// 1,000,000,000.
		location.setElapsedRealtimeNanos(time * 1000000);
		return location;
	}

	@Test
	public void buttonsOpenTheirScreensAndTheMenuShows() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// register_now_sign_in has two children: index 0 opens registration and index 1 opens
		// sign-in.
		ViewGroup registerOrSignIn = (ViewGroup) main.findViewById(R.id.register_now_sign_in);
		main.findViewById(R.id.continue_wo_login).performClick();
		assertEquals(".HomeActivity", started(main));
		main.findViewById(R.id.why_be_vip).performClick();
		assertEquals(".VipActivity", started(main));
		registerOrSignIn.getChildAt(0).performClick();
		assertEquals(".RegisterActivity", started(main));
		registerOrSignIn.getChildAt(1).performClick();
		assertEquals(".SignInActivity", started(main));
		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without showing an action bar.
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
