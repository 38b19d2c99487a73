/*
 * Sets up the start screen, which offers skip, VIP, register and sign-in choices and shows a
 * side-scrolling strip of bundled images. It also starts background requests for the tag colour,
 * slideshow images and nearby locations. Each request names a callback method below, and each
 * callback stores part of the JSON reply in a static field. A location listener keeps the static
 * coordinates current. Its first fix sends the locations request again with the real position.
 */
package com.gallelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;

import com.twotoasters.android.horizontalimagescroller.image.ImageToLoad;
import com.twotoasters.android.horizontalimagescroller.image.ImageToLoadDrawableResource;
import com.twotoasters.android.horizontalimagescroller.widget.HorizontalImageScroller;
import com.twotoasters.android.horizontalimagescroller.widget.HorizontalImageScrollerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	/**
	 * Default coordinates used in the locations URL until a fix arrives; being static, they are
	 * shared by every instance.
	 */
	public static double current_lat=37.422006;
	public static double current_long=-122.084095;
	public LocationManager locationManager;
	public LocationListener locationListener;
	/**
	 * Each stays null until its callback parses a reply, and keeps its previous value when parsing
	 * fails.
	 */
	public static JSONObject locations=null;
	public static JSONObject images=null;
	public static JSONObject tagColor=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		List<NameValuePair> TagNameValuePairs = new ArrayList<NameValuePair>(2);
	     // The third argument is the name of the callback method below that receives the reply, so
	     // the string and the method name must match.
	     new JSONParser(MainActivity.this,
	    		 TagNameValuePairs, "getTagCallBack").execute(getString(R.string.api_location)+"color_tag_droid.php");
	     
	     
		 if (locationManager==null){
	         locationManager=(LocationManager) getSystemService(LOCATION_SERVICE);
	     }
		 // exceptions will be thrown if provider is not permitted.
		 boolean gps_enabled=false;
		 boolean network_enabled=false;
	     // A provider whose check throws is treated as disabled, because the flag stays false.
	     try{gps_enabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);}catch(Exception ex){}
	     try{network_enabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);}catch(Exception ex){}
	     
	     
		 // One listener serves both providers, so whichever gives the first fix sets located and
		 // sends the single follow-up request.
		 locationListener = new LocationListener() {
			    // Set by the first fix, which repeats the store request for that position.
			    boolean located=false;
			    
			    @Override
			    public void onStatusChanged(String provider, int status, Bundle extras) {
			    }
			            
			    @Override
			    public void onProviderEnabled(String provider) {
			    }
			            
			    @Override
			    public void onProviderDisabled(String provider) {
			            
			    }
			    
			    @Override
			    public void onLocationChanged(Location location) {
			    	// Updates the shared static coordinates on every fix, not only the first.
			    	current_lat=location.getLatitude();
			    	current_long=location.getLongitude();
			    	System.out.println("lat:"+current_lat+" long:"+current_long);
			    	if(!located){
			    		located=true;
			    		new JSONParser(MainActivity.this,
			    				new ArrayList<NameValuePair>(2), "getLocationsCallBack").execute(getString(R.string.api_location)+"locations_droid.php?lat="+current_lat+"&lon="+current_long);
			    	}
			            
			    }
			};
	     //don't start listeners if no provider is enabled
	     if(!gps_enabled && !network_enabled){
	    	 // With both providers off, no updates are requested, so only the request sent with
	    	 // the default coordinates reaches the server. The dialog offers only a button that
	    	 // opens the system location settings.
	    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	         builder.setTitle("GPS Error");
	         builder.setMessage("This App required GPS but it is currently disabled.");
	         builder.setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
	             @Override
	             public void onClick(DialogInterface dialog, int which) {
	                  startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	             }
	         });
	         
	         AlertDialog alert = builder.create();
	         alert.show();
	    	 
	     }else{
	    	  
	    	 if(gps_enabled){
	    		 // Asks for updates at least 10 ms apart and at least 1 metre of movement.
	    		 locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 1, locationListener);
	    	 }
	    	 if(network_enabled){
		        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 1, locationListener);
	    	 }
	     }
	     List<NameValuePair> sourceNameValuePairs = new ArrayList<NameValuePair>(2);
	     new JSONParser(MainActivity.this,
	    		 sourceNameValuePairs, "getImagesCallBack").execute(getString(R.string.api_location)+"slideshow_droid.php?new=yes");
	     
	    
	     
	     List<NameValuePair> LocationNameValuePairs = new ArrayList<NameValuePair>(2);
	     // The coordinates are read while the URL is built; the listener's first fix sends the
	     // request again with its own.
	     new JSONParser(MainActivity.this,
	    		 LocationNameValuePairs, "getLocationsCallBack").execute(getString(R.string.api_location)+"locations_droid.php?lat="+current_lat+"&lon="+current_long);
	     
	     
		// initialize image list adapter
		ArrayList<ImageToLoad> images = new ArrayList<ImageToLoad>();
		// This local list hides the static images field. It holds 19 entries: best_of_alibi once,
		// then the other nine drawables twice each.
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_alibi));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_baylist));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_bob));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_east_bay));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_fort_worth));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_localiq));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_san_antonio));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_san_francisco));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_snr));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_sobrante));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_baylist));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_bob));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_east_bay));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_fort_worth));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_localiq));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_san_antonio));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_san_francisco));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_snr));
		images.add(new ImageToLoadDrawableResource(R.drawable.best_of_sobrante));
		HorizontalImageScroller scroller = (HorizontalImageScroller) findViewById(R.id.my_horizontal_image_scroller);
		scroller.setAdapter(new HorizontalImageScrollerAdapter(MainActivity.this, images));
	}

	
	@Override
	protected void onDestroy() {
		// Called after onCreate has always set both locationManager and locationListener, so
		// neither is null here.
		super.onDestroy();
		// Stops the updates that onCreate asked for, so the closed screen is not kept.
		locationManager.removeUpdates(locationListener);
	}

	/**
	 * The four handlers take a View so a layout's onClick attribute can bind them; each one only
	 * starts its screen.
	 */
	public void skipStep(View view){
		Intent i = new Intent(this, HomeActivity.class);
		startActivity(i);
	}
	public void WhyVIP(View view){
		Intent i = new Intent(this, VipActivity.class);
		startActivity(i);
	}
	public void RegisterSignIn(View view){
		Intent i = new Intent(this, RegisterActivity.class);
		startActivity(i);
	}
	public void signInNow(View view){
		Intent i = new Intent(this, SignInActivity.class);
		startActivity(i);
	}

	/**
	 * Each reply overwrites locations, so when both location requests answer, the one handled last
	 * wins. jsonData must not be null, because only JSONException is caught.
	 */
	public void getLocationsCallBack(JSONObject jsonData) {
    	 try {
    		 MainActivity.locations = jsonData.getJSONObject("data");
    	} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	
	public void getImagesCallBack(JSONObject jsonData) {
   	 	// Starting at FAIL means a reply without a status is skipped. The ignore-case match
   	 	// accepts "ok", "OK" or "Ok".
   	 	String status="FAIL";
   	 	try {
			status=jsonData.getString("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	 	if(status.equalsIgnoreCase("ok")){
   	 		try {
   		 
   	 			MainActivity.images = jsonData.getJSONObject("images");
   	 		} catch (JSONException e) {
   	 			e.printStackTrace();
   	 		}
   	 	}
    }
	/**
	 * A reply without a "tag" object prints a stack trace and leaves tagColor unchanged.
	 */
	public void getTagCallBack(JSONObject jsonData) {
	   	 try {
	   		 MainActivity.tagColor = jsonData.getJSONObject("tag");
	   	} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	public static void test(){
		
	}
}
