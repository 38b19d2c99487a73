/*
 * Fills each store row of the locations list by finding the store whose position field equals the
 * row index, across every array in MainActivity.locations. The row shows title, street, state and
 * zip, short description and distance, and a tap opens LocationDetailActivity with that position
 * as selected_row_id. Cover thumbnails are cached in a static list indexed by position and
 * downloaded only when missing.
 */
package com.gallelia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationItemAdapter extends ArrayAdapter<String> {
  private final Context context;
  private final int rowResourceId;
  /**
   * Indexed by store position and static, so cached covers survive across adapter instances; this
   * class only reads it and hands it to ImageDownloader.
   */
  static ArrayList<Drawable> drawableList = new ArrayList<Drawable>();

  public LocationItemAdapter(Context context, int textViewResourceId, String[] objects) {
    super(context, textViewResourceId, objects);

    this.context = context;
    this.rowResourceId = textViewResourceId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // set the row
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A new row is inflated on every call, and a row whose index matches no store keeps the
    // layout's default text and has no click listener.
    View rowView = inflater.inflate(rowResourceId, parent, false);

    final ImageView imageView = (ImageView) rowView.findViewById(R.id.location_thumb);
    TextView textViewCity = (TextView) rowView.findViewById(R.id.city);
    TextView textViewAddress = (TextView) rowView.findViewById(R.id.address);
    TextView textViewStateZip = (TextView) rowView.findViewById(R.id.state_zip);
    TextView textViewMiniDesc = (TextView) rowView.findViewById(R.id.mini_desc);
    TextView textViewDistance = (TextView) rowView.findViewById(R.id.distance);

    Iterator<?> keys = MainActivity.locations.keys();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      try {
        JSONArray stores = (JSONArray) MainActivity.locations.get(key);
        for (int i = 0; i < stores.length(); i++) {
          JSONObject aStore = (JSONObject) stores.get(i);

          int aStorePosition = Integer.parseInt(aStore.getString("position"));

          if (position == aStorePosition) {
            textViewCity.setText(aStore.get("title").toString());
            textViewAddress.setText(aStore.get("street").toString());

            String stateZip = aStore.get("state").toString() + " " + aStore.get("zip").toString();
            textViewStateZip.setText(stateZip);

            textViewMiniDesc.setText(aStore.get("mini_desc").toString());
            // The distance is shown as given, so 2.4 becomes 2.4 miles away.
            textViewDistance.setText(aStore.get("distance").toString() + " miles away");

            rowView.setTag(aStorePosition);
            rowView.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                int myRowID = (Integer) v.getTag();
                Intent i = new Intent(context, LocationDetailActivity.class);

                Bundle b = new Bundle();
                b.putInt("selected_row_id", myRowID);
                i.putExtras(b);
                v.getContext().startActivity(i);
              }
            });

            // The size check keeps get in range: with 3 cached entries, position 2 can be read
            // while position 3 goes to download; a null slot is downloaded too.
            if (drawableList.size() > aStorePosition && drawableList.get(aStorePosition) != null) {
              imageView.setImageDrawable(drawableList.get(aStorePosition));
            } else {

              new ImageDownloader().execute(aStore.get("cover").toString(), imageView, drawableList, aStore.get("position").toString(), true);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return rowView;
  }

}
