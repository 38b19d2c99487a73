package com.gallelia;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the form to account-register.php, each field under its view's id name; the reply is
 * handled as a sign-in.
 */
public class RegisterActivity extends SignInActivity {

	@Override
	int layout() {
		return R.layout.activity_register;
	}

	public void register(View view) {
		List<NameValuePair> registerNameValuePairs = new ArrayList<NameValuePair>();
		for (int id : new int[] {R.id.firstName, R.id.lastName, R.id.email, R.id.password, R.id.zip, R.id.phone, R.id.gender, R.id.homeStore}) {
			registerNameValuePairs.add(new BasicNameValuePair(getResources().getResourceEntryName(id), ((EditText) findViewById(id)).getText().toString()));
		}
		send(registerNameValuePairs, "account-register.php");
	}
}
