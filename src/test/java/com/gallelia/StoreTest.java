package com.gallelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreTest extends AppTest {
	@Test
	public void listShowsEveryStoreWithItsKeptCover() throws Exception {
		launch();
		LocationItemAdapter.drawableList.clear();
		ListView list = (ListView) Robolectric.buildActivity(LocationActivity.class).setup().get().findViewById(R.id.listView);
		assertEquals(4, list.getAdapter().getCount());
		JSONObject store = store("3");
		View row = list.getAdapter().getView(3, null, list);
		assertEquals(store.getString("title") + "|" + store.getString("street") + "|" + store.getString("state") + " " + store.getString("zip") + "|"
				+ store.getString("mini_desc") + "|" + store.getString("distance") + " miles away",
				texts(row, R.id.city, R.id.address, R.id.state_zip, R.id.mini_desc, R.id.distance));
		ImageView cover = (ImageView) row.findViewById(R.id.location_thumb);
		waitFor(() -> cover.getDrawable() != null);
		assertSame(cover.getDrawable(), LocationItemAdapter.drawableList.get(3));
		View again = list.getAdapter().getView(3, null, list);
		assertSame(cover.getDrawable(), ((ImageView) again.findViewById(R.id.location_thumb)).getDrawable());
	}

	@Test
	public void tapOpensTheStoreDetailWithCallAndDirections() throws Exception {
		launch();
		LocationActivity stores = Robolectric.buildActivity(LocationActivity.class).setup().get();
		ListView list = (ListView) stores.findViewById(R.id.listView);
		list.getAdapter().getView(1, null, list).performClick();
		LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
		JSONObject store = store("1");
		String address = store.getString("street") + " " + store.getString("city") + ", " + store.getString("state") + " " + store.getString("zip");
		assertEquals(store.getString("title") + "|" + address + "|" + store.getString("hours") + "|Call Store: " + store.getString("phone"),
				texts(detail.getWindow().getDecorView(), R.id.location_detail_store_title, R.id.location_detail_desc, R.id.location_detail_hours, R.id.location_call_store_btn));
		waitFor(() -> ((ImageView) detail.findViewById(R.id.location_deail_main_image)).getDrawable() != null);
		detail.findViewById(R.id.location_call_store_btn).performClick();
		assertEquals("android.intent.action.CALL tel:" + store.getString("call_number"), started(detail));
		detail.findViewById(R.id.location_detail_directions_btn).performClick();
		assertEquals("android.intent.action.VIEW http://maps.google.com/maps?q=" + Uri.encode(address), started(detail));
	}

	static JSONObject store(String position) throws Exception {
		for (Iterator<String> keys = MainActivity.locations.keys(); keys.hasNext();) {
			JSONArray stores = MainActivity.locations.getJSONArray(keys.next());
			for (int i = 0; i < stores.length(); i++) {
				if (stores.getJSONObject(i).getString("position").equals(position)) return stores.getJSONObject(i);
			}
		}
		return null;
	}

	static String texts(View view, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) texts.append(texts.length() > 0 ? "|" : "").append(((TextView) view.findViewById(id)).getText());
		return texts.toString();
	}
}
