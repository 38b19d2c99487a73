/*
 * Runs the account screens end to end against the local ApiServer. Each step posts a real request,
 * waits for the reply alert, then checks the alert text, the prefs file and the next started
 * screen. The AppTest helpers reply, ok, started and prefs carry these steps, and fill types the
 * form values. ApiServer keeps members across requests, so the new member needs a unique email.
 */
package com.gallelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

public class AccountTest extends AppTest {
	@Test
	public void registerSignsTheNewMemberInAndATakenEmailIsRefused() throws Exception {
		// nanoTime makes the address differ on each run, so the first registration cannot hit an
		// account the server already holds.
		String email = "new" + System.nanoTime() + "@example.com";
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		fill(register, R.id.firstName, "Ann", R.id.lastName, "Lee", R.id.email, email, R.id.password, "pw", R.id.zip, "94110",
				R.id.phone, "5550101", R.id.gender, "F", R.id.homeStore, "Mission Street");
		AlertDialog alert = reply(register.findViewById(R.id.registerButton));
		// text() joins title and message with ": ", so this one check covers both.
		assertEquals("Success: Welcome, Ann!", text(alert));
		// A new member starts at 0 points, and the saved password is the one typed into the form.
		assertEquals(email + " 0 pw", prefs().getString("email", "") + " " + prefs().getString("points", "") + " " + prefs().getString("password", ""));
		ok(alert);
		assertEquals(".HomeActivity", started(register));

		// Clearing prefs first lets the final empty-email check show that the refused registration
		// wrote nothing.
		prefs().edit().clear().commit();
		register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Only email and password are filled; the server refuses because the email is already
		// taken.
		fill(register, R.id.email, email, R.id.password, "other");
		assertEquals("Failure: An account with this email already exists.", text(reply(register.findViewById(R.id.registerButton))));
		assertEquals("", prefs().getString("email", ""));
	}

	@Test
	public void signInStoresTheAccountAndAWrongPasswordIsRefused() throws Exception {
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
		fill(signIn, R.id.email, "jane@example.com", R.id.password, "wrong");
		// The sign-in layout's submit button also has the id registerButton.
		AlertDialog alert = reply(signIn.findViewById(R.id.registerButton));
		assertEquals("Failure: Wrong password.", text(alert));
		ok(alert);
		assertEquals("", prefs().getString("email", ""));
		// After a refusal, Ok closes only the alert, so no activity is started.
		assertEquals(null, started(signIn));

		// The same screen is reused: the email is still in place and only the password changes.
		fill(signIn, R.id.password, "secret");
		alert = reply(signIn.findViewById(R.id.registerButton));
		// Only the title is compared, so any welcome message the server sends passes.
		assertEquals("Success", text(alert).split(":")[0]);
		assertEquals("jane@example.com 120", prefs().getString("email", "") + " " + prefs().getString("points", ""));
		ok(alert);
		assertEquals(".HomeActivity", started(signIn));
	}

	@Test
	public void vipOpensRegister() {
		VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
		vip.findViewById(R.id.vip_register_btn).performClick();
		assertEquals(".RegisterActivity", started(vip));
	}

	@Test
	public void rewardsCenterShowsPointsEditAndCoupon() {
		// The points must be written before the activity is built, because RewardsCenterActivity
		// reads them only in onCreate.
		prefs().edit().putString("points", "120").commit();
		RewardsCenterActivity rewards = Robolectric.buildActivity(RewardsCenterActivity.class).setup().get();
		assertEquals("Points: 120", ((TextView) rewards.findViewById(R.id.pointsText)).getText().toString());
		rewards.findViewById(R.id.editProfileButton).performClick();
		assertEquals(".EditAccountActivity", started(rewards));
		rewards.findViewById(R.id.Button01).performClick();
		// The coupon dialog is found through ShadowDialog, and the presence of logo_coupon shows
		// the Super Shopper layout became its content.
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.logo_coupon));
	}

	@Test
	public void editAccountSavesToTheServerAndPrefsAndARefusalKeepsThem() throws Exception {
		// Seeds a signed-in account in prefs before the edit screen is built.
		prefs().edit().putString("email", "jane@example.com").putString("password", "secret").putString("firstName", "Jane").commit();
		EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
		fill(edit, R.id.firstName, "Janet", R.id.zip, "94111");
		AlertDialog alert = reply(edit.findViewById(R.id.registerButton));
		assertEquals("Success: Your account was updated.", text(alert));
		assertEquals("Janet 94111", prefs().getString("firstName", "") + " " + prefs().getString("zip", ""));
		// Checks the server side too: ApiServer.members maps each email to that member's stored
		// fields.
		assertEquals("Janet", ApiServer.members.get("jane@example.com").get("firstName"));
		ok(alert);
		// A successful save closes the edit screen once Ok is tapped.
		assertTrue(edit.isFinishing());

		edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
		// Blanking the email brings the server's required-field refusal.
		fill(edit, R.id.firstName, "J", R.id.email, "");
		alert = reply(edit.findViewById(R.id.registerButton));
		assertEquals("Failure: Email and password are required.", text(alert));
		ok(alert);
		// A refusal keeps the screen open, and prefs still hold the values from the first,
		// successful save.
		assertFalse(edit.isFinishing());
		assertEquals("Janet jane@example.com", prefs().getString("firstName", "") + " " + prefs().getString("email", ""));
		edit.findViewById(R.id.back_button).performClick();
		assertTrue(edit.isFinishing());
	}

	/** Types each value into the field whose id goes before it. */
	static void fill(Activity screen, Object... idsAndValues) {
		// Steps by two over id and value pairs; an odd-length list would throw when it reads the
		// missing last value.
		for (int i = 0; i < idsAndValues.length; i += 2) {
			((EditText) screen.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
		}
	}
}
