/*
 * Opens the smaller screens directly and checks what each shows or starts. It covers the tag
 * colour before and after the replies arrive, the contest WebView address, the gallery's first
 * fifteen images and the three donation buttons. API is the loopback address of ApiServer, which
 * the app's api_location has to match for these address checks to pass.
 */
package com.gallelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {
	/**
	 * Ends in a slash, so page names append directly.
	 */
	static final String API = "http://127.0.0.1:" + server.ApiServer.PORT + "/";

	@Test
	public void tagsShowTheWeeksColourOnceItIsSent() throws Exception {
		MainActivity.tagColor = null;
		TagsActivity tags = Robolectric.buildActivity(TagsActivity.class).setup().get();
		// With tagColor null the title stays empty, while the description from the layout still
		// shows.
		assertEquals("", ((TextView) tags.findViewById(R.id.tags_title)).getText().toString());
		assertTrue(((TextView) tags.findViewById(R.id.tags_desc)).getText().length() > 0);
		// launch() refills tagColor, and only a screen built after that shows it.
		launch();
		tags = Robolectric.buildActivity(TagsActivity.class).setup().get();
		assertEquals("This week: " + MainActivity.tagColor.getString("color"), ((TextView) tags.findViewById(R.id.tags_title)).getText().toString());
		// setBackgroundColor leaves a ColorDrawable, whose int colour is compared with the parsed
		// hex.
		assertEquals(Color.parseColor(MainActivity.tagColor.getString("hex")), ((ColorDrawable) tags.findViewById(R.id.tags_weekly_tag_image).getBackground()).getColor());
	}

	@Test
	public void contestLoadsItsPage() {
		ContestActivity contest = Robolectric.buildActivity(ContestActivity.class).setup().get();
		assertEquals(API + "contest_droid.php", shadowOf((WebView) contest.findViewById(R.id.webView1)).getLastLoadedUrl());
		contest.findViewById(R.id.back_button).performClick();
		assertTrue(contest.isFinishing());
	}

	@Test
	public void galleryLoadsFifteenOfTheSentImages() throws Exception {
		launch();
		// More than fifteen images arrive, yet the gallery row holds exactly fifteen.
		assertTrue(MainActivity.images.length() > 15);
		FindGalleryActivity gallery = Robolectric.buildActivity(FindGalleryActivity.class).setup().get();
		ViewGroup row = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.my_horizontal_image_scroller)).getChildAt(0);
		assertEquals(15, row.getChildCount());
		// The images download in the background, so the test waits until the fifteenth has its
		// drawable.
		waitFor(() -> ((ImageView) row.getChildAt(14).findViewById(R.id.image)).getDrawable() != null);
	}

	@Test
	public void donationButtonsOpenStationsDialAndPartners() {
		MainActivity.locations = null;
		DonationActivity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
		donation.findViewById(R.id.donation_find_donation_stations_btn).performClick();
		assertNull(started(donation));
		// An empty object is enough to pass the null check and open LocationActivity.
		MainActivity.locations = new JSONObject();
		donation.findViewById(R.id.donation_find_donation_stations_btn).performClick();
		assertEquals(".LocationActivity", started(donation));
		donation.findViewById(R.id.donation_call_today).performClick();
		// The dialled digits come from the button's label text in the app's strings.
		assertEquals("android.intent.action.DIAL tel:18005550199", started(donation));
		donation.findViewById(R.id.donation_find_partners_btn).performClick();
		assertEquals("android.intent.action.VIEW " + API + "partners_droid.php", started(donation));
	}
}
