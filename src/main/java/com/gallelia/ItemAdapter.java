/*
 * Renders menu rows whose string ids are parsed to ints and looked up through Model for their icon
 * asset and name, and sends a tap on a row to the screen tied to that id. Each row stores its id
 * as its view tag so the click handler can read it back. When loggedIn is false, ids above 1 are
 * shifted up by one before routing, so those rows map onto the following entries.
 */
package com.gallelia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class ItemAdapter extends ArrayAdapter<String>{
	  private final Context context;
	  private final String[] Ids;
	  private final int rowResourceId;
	  /**
	   * Passed to Model.LoadModel on each tap, and decides the id shift in the click handler.
	   */
	  Boolean loggedIn = false;
	 
	  public ItemAdapter(Context context, int textViewResourceId,
	      String[] objects) {
	    super(context, textViewResourceId, objects);
	    this.context = context;
	   
	    this.Ids = objects;
	    this.rowResourceId = textViewResourceId;
	    
	    
	  }
	  
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
			//set the row	
		    System.out.println(position);
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(rowResourceId, parent, false);
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
		    TextView textView = (TextView) rowView.findViewById(R.id.textView);
		    // Each entry of the objects array must be a decimal integer string; Model.GetbyId is
		    // called twice with it, once for the icon path and once for the name.
		    int id = Integer.parseInt(Ids[position]);
		    
		    String imageFile = Model.GetbyId(id).IconFile;
		    textView.setText(Model.GetbyId(id).Name);

		    InputStream ims = null;
		    try {
		      // The icon is read from the app's assets; if opening fails, the stack trace is
		      // printed and ims stays null.
		      ims = context.getAssets().open(imageFile);
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    Drawable d = Drawable.createFromStream(ims, null);
		    try {
		      if (ims != null) ims.close();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    imageView.setImageDrawable(d);
		    rowView.setTag(id);
		    rowView.setOnClickListener(new View.OnClickListener() {
		   
		                
		                public void onClick(View v) {
		                	int myItemID = (Integer)v.getTag();
		                	Model.LoadModel(loggedIn);
		                	Item myItem = Model.GetbyId(myItemID);
		                	// myItem is looked up before the shift, using the row's own id. With
		                	// loggedIn false, a tapped id of 2 becomes 3 and opens
		                	// ContestActivity, and id 6 becomes 7, which opens LocationActivity
		                	// only if MainActivity.locations is set.
		                	if((loggedIn == false) && (myItemID > 1)){
		                		myItemID = myItemID + 1;
		                	}
		                	if (myItemID == 1) 
		                	{
		                		Intent i = new Intent(context, TagsActivity.class);
		                		v.getContext().startActivity(i); 
		                		
		                	}
		                	if (myItemID == 2) {
		                		Intent i = new Intent(context, RewardsCenterActivity.class);
		                		v.getContext().startActivity(i); 
		                	}
		                	if (myItemID == 3) {
		                		Intent i = new Intent(context, ContestActivity.class);
		                		v.getContext().startActivity(i); 
		                	}
		                	// Ids 4 and 7 do nothing while the JSON they need from MainActivity is
		                	// still null; an id outside 1 to 7 starts nothing.
		                	if (myItemID == 4 && MainActivity.images != null) {
		                		Intent i = new Intent(context, FindGalleryActivity.class);
		                		v.getContext().startActivity(i); 
		                	}
		                	if (myItemID == 5)  {
		                		Intent browse = new Intent(Intent.ACTION_VIEW , Uri.parse(myItem.Destination.toString()));
		                		v.getContext().startActivity(browse);
		                	}
		                	if (myItemID == 6) {
		                		Intent i = new Intent(context, DonationActivity.class);
		                		v.getContext().startActivity(i); 
		                	}
		                	if (myItemID == 7 && MainActivity.locations != null) {
		                		Intent i = new Intent(context, LocationActivity.class);
		                		v.getContext().startActivity(i); 
		                	}
		                }
		            });

		    return rowView;
	  }
}
