/*
 * Shows one store chosen from the list: the selected_row_id extra, set by LocationItemAdapter, is
 * matched against the position field of every store in every array under MainActivity.locations. A
 * match fills the title, address, hours and phone views, starts a download of the full image into
 * the shared fullImageList, and wires the call and directions buttons to that store. If no store
 * matches, the views keep their layout defaults and the call and directions buttons get no
 * listener.
 */
package com.gallelia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationDetailActivity extends Activity {
  /**
   * Static, so downloaded full images are kept across instances of this screen; it is passed to
   * ImageDownloader along with each store's position.
   */
  static ArrayList<Drawable> fullImageList = new ArrayList<Drawable>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_detail);

    Bundle b = getIntent().getExtras();
    final int myRowID = b.getInt("selected_row_id");
    System.out.println("found row ID:" + myRowID);
    ImageView imageView = (ImageView) findViewById(R.id.location_deail_main_image);
    TextView location_detail_store_title = (TextView) findViewById(R.id.location_detail_store_title);
    TextView location_detail_desc = (TextView) findViewById(R.id.location_detail_desc);
    TextView location_detail_hours = (TextView) findViewById(R.id.location_detail_hours);
    Button location_call_store_btn = (Button) findViewById(R.id.location_call_store_btn);
    Button location_detail_directions_btn = (Button) findViewById(R.id.location_detail_directions_btn);

    Iterator<?> keys = MainActivity.locations.keys();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      try {
        JSONArray stores = (JSONArray) MainActivity.locations.get(key);
        // Every store is checked even after a match, so if two stores share a position, the later
        // one's text and listeners win.
        for (int i = 0; i < stores.length(); i++) {
          final JSONObject aStore = (JSONObject) stores.get(i);
          int aStorePosition = Integer.parseInt(aStore.getString("position"));
          // try to find the selected row
          if (myRowID == aStorePosition) {
            System.out.println("POSTITION: " + aStore.get("position").toString());
            // The last argument is false here, while the list adapter passes true for cover
            // thumbnails.
            new ImageDownloader().execute(aStore.get("full").toString(), imageView, fullImageList, aStore.getString("position"), false);
            location_detail_store_title.setText(aStore.get("title").toString());

            // With street 12 Main St, city Austin, state TX and zip 78701, this gives 12 Main St
            // Austin, TX 78701.
            String addr = aStore.get("street").toString() + " " + aStore.get("city").toString() + ", " + aStore.get("state").toString() + " " + aStore.get("zip").toString();
            location_detail_desc.setText(addr);

            location_detail_hours.setText(aStore.get("hours").toString());

            location_call_store_btn.setText("Call Store: " + aStore.get("phone").toString());

            // call_number is kept separate from the displayed phone text, and is final so the
            // click listener can capture it.
            final String dialnumber = aStore.get("call_number").toString();
            location_call_store_btn.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                try {
                  // ACTION_CALL dials straight away instead of opening the dialer; any failure,
                  // including a missing handler, is only logged.
                  Intent callIntent = new Intent(android.content.Intent.ACTION_CALL);
                  callIntent.setData(Uri.parse("tel:" + dialnumber));
                  startActivity(callIntent);
                } catch (ActivityNotFoundException activityException) {
                  Log.e("Calling a Phone Number", "Call failed", activityException);
                } catch (Exception exception) {
                  Log.e("Calling a Phone Number", "Call failed", exception);
                }
              }
            });

            location_detail_directions_btn.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                try {
                  // The map query uses the same street, city, state and zip order as the text
                  // shown above, encoded so that a # or & stays part of it.
                  String locationURL = "http://maps.google.com/maps?q=" + Uri.encode(aStore.get("street").toString() + " " + aStore.get("city").toString() + ", " + aStore.get("state").toString() + " " + aStore.get("zip").toString());
                  Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(locationURL));
                  startActivity(browse);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            });
          }
        }
      } catch (JSONException e1) {
        // A bad entry ends the scan of that key's array, but the remaining keys are still
        // searched.
        e1.printStackTrace();
      }
    }

    findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Runtime.getRuntime().gc();
  }
}
