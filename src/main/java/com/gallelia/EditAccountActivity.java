/*
 * Shows the account details kept in the shared preferences file, lets the user edit them and posts
 * the changes to the account-info-update endpoint. onCreate fills the fields from the stored
 * values, submitInfo sends the form plus the stored email and password, and accountInfoCallback
 * handles the parsed reply. Preferences are only rewritten after the server reports success, so
 * the stored email stays the old one while a request is pending.
 */
package com.gallelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAccountActivity extends Activity {
	
	EditText firstNameText, lastNameText, emailText, zipText, phoneText;
	SharedPreferences settings;
	ProgressDialog progressBar;
	String oldEmail, password;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_account);
		
		firstNameText = (EditText) findViewById(R.id.firstName);
		lastNameText = (EditText) findViewById(R.id.lastName);
		emailText = (EditText) findViewById(R.id.email);
		zipText = (EditText) findViewById(R.id.zip);
		phoneText =(EditText) findViewById(R.id.phone);
		
		// Every missing key reads as an empty string, so a fresh install
		// shows blank fields rather than failing.
		settings = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE);
		oldEmail = settings.getString("email","");
		password = settings.getString("password","");
		
		firstNameText.setText(settings.getString("firstName",""));
		lastNameText.setText(settings.getString("lastName",""));
		emailText.setText(oldEmail);
		phoneText.setText(settings.getString("phone",""));
		zipText.setText(settings.getString("zip",""));
	}
	
	public void submitInfo(View view) {
		//submit to the server
		List<NameValuePair> updateAccountInfoNameValuePairs = new ArrayList<NameValuePair>();
        
		String firstName = firstNameText.getText().toString();
		String lastName = lastNameText.getText().toString();
		String email = emailText.getText().toString();
		String zip = zipText.getText().toString();
		String phone = phoneText.getText().toString();
		
		//must be fetched from settings file. Not saved in case they are editing
		String oldEmail = settings.getString("email","");
        
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("firstName",firstName));
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("lastName",lastName));
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("oldEmail",oldEmail));
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("zip",zip));
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("phone",phone));
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("email",email));
        // The password comes from preferences as read in onCreate, not from any field, so it is
        // sent back unchanged with every update.
        updateAccountInfoNameValuePairs.add(new BasicNameValuePair("password",password));
        
        // The spinner stays up until accountInfoCallback dismisses it; a new dialog is created on
        // every submit.
        progressBar = new ProgressDialog(this);
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The request runs through JSONParser with the string accountInfoCallback, which matches
        // the callback method below, and the URL is the api_location resource followed by
        // account-info-update.php.
        progressBar.show();
        		//RUN THE JSON PARSER
                new JSONParser(this, updateAccountInfoNameValuePairs,"accountInfoCallback").execute(getString(R.string.api_location)+"account-info-update.php");
	}
	
	public void goBackHome(View view){
		finish();
	}
	
	/**
	 * Receives the parsed server reply and dismisses the spinner first, so the spinner closes
	 * whether the reply reports success, reports failure or fails to parse.
	 */
	public void accountInfoCallback(JSONObject json) {
		if (progressBar != null) {
			progressBar.dismiss();
		}
		try {
			//fetch that message from json which is error or success
			final AlertDialog alertDialog = new AlertDialog.Builder(
	                  EditAccountActivity.this).create();
			
			// On success the current field text, not the list of sent values, is written to
			// preferences, with email overwriting the old one; password is left as stored.
			if (json.getBoolean("success") == true) {
				System.out.println(json);
				
			    //store the prefs
				SharedPreferences.Editor editor = settings.edit();
			    editor.putString("zip",zipText.getText().toString());
			    editor.putString("lastName",lastNameText.getText().toString());
			    editor.putString("firstName", firstNameText.getText().toString());
			    editor.putString("email", emailText.getText().toString());
			    editor.putString("phone", phoneText.getText().toString());
			    // commit writes synchronously, so the new values are saved before the screen can
			    // finish.
			    editor.commit();

				alertDialog.setTitle("Success");
				alertDialog.setMessage(json.getString("message"));
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Ok",new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog, int which) {
	                      alertDialog.dismiss();
	                      finish();
	                  }
	              });
			} else {
				System.out.println(json);
				alertDialog.setTitle("Failure");
				alertDialog.setMessage(json.getString("message"));
				
				// On failure the button only closes the dialog, leaving the form and its edits in
				// place for another submit.
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Ok",new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog, int which) {
	                      alertDialog.dismiss();
	                  }
	              });
			}
			alertDialog.show();
		} catch (JSONException e) {
			// A missing success or message key lands here, so no dialog appears; the spinner was
			// already dismissed above.
			System.out.println("Caught JSONException: " + e.getMessage());
		}
	}
}
