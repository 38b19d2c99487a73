/*
 * Collects credentials, posts them through JSONParser and handles the JSON reply in
 * accountCallback, which JSONParser finds by name. RegisterActivity reuses the flow by overriding
 * layout() and calling send() with its own fields. Both screens therefore share the spinner, the
 * prefs write and the result alert. The spinner opens in send() and is dismissed when the reply
 * arrives.
 */
package com.gallelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Sends email and password to account-login.php. On success the account goes into the prefs file
 * and Ok opens HomeActivity signed in; a refusal shows the server's message and keeps the form.
 */
public class SignInActivity extends Activity {

	/**
	 * Both are looked up by id in onCreate, so any layout returned by layout() needs views with
	 * the ids email and password; accountCallback later reads passwordText.
	 */
	EditText emailText, passwordText;
	ProgressDialog progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		emailText = (EditText) findViewById(R.id.email);
		passwordText = (EditText) findViewById(R.id.password);
	}

	/**
	 * RegisterActivity overrides this to use its own form, and onCreate calls it before looking up
	 * the fields.
	 */
	int layout() {
		return R.layout.activity_sign_in;
	}

	public void signIn(View view) {
		List<NameValuePair> signInNameValuePairs = new ArrayList<NameValuePair>();
		signInNameValuePairs.add(new BasicNameValuePair("email", emailText.getText().toString()));
		signInNameValuePairs.add(new BasicNameValuePair("password", passwordText.getText().toString()));
		send(signInNameValuePairs, "account-login.php");
	}

	void send(List<NameValuePair> pairs, String page) {
		progressBar = new ProgressDialog(this);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.show();
		// The string "accountCallback" must match the public method below exactly, because
		// JSONParser looks it up by that name with a JSONObject parameter.
		new JSONParser(this, pairs, "accountCallback").execute(getString(R.string.api_location) + page);
	}

	/**
	 * When the request fails, JSONParser passes an empty object. getBoolean then throws, the catch
	 * prints the message, and no alert is shown; the spinner has already been dismissed.
	 */
	public void accountCallback(JSONObject json) {
		if (progressBar != null) {
			progressBar.dismiss();
		}
		try {
			final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			final boolean success = json.getBoolean("success");
			if (success) {
				JSONObject account = json.getJSONObject("account");
				SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.prefs_file), MODE_PRIVATE).edit();
				// Every one of these keys must be present in the account object. A missing key
				// throws before commit, so nothing from this reply is saved.
				for (String key : new String[] {"firstName", "lastName", "email", "zip", "phone", "points"}) {
					editor.putString(key, account.getString(key));
				}
				// The password comes from the form, not the reply, so the saved value is what the
				// user typed.
				editor.putString("password", passwordText.getText().toString());
				editor.commit();
			}
			alertDialog.setTitle(success ? "Success" : "Failure");
			alertDialog.setMessage(json.getString("message"));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
					// Only on success does Ok open HomeActivity and finish this screen. After a
					// refusal, Ok just closes the alert and leaves the form filled.
					if (success) {
						startActivity(new Intent(SignInActivity.this, HomeActivity.class));
						finish();
					}
				}
			});
			alertDialog.show();
		} catch (JSONException e) {
			System.out.println("Caught JSONException: " + e.getMessage());
		}
	}
}
