package com.gallelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** Runs each test against the server stand-in, as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@BeforeClass
	public static void startServer() throws Exception {
		try {
			ApiServer.start(ApiServer.PORT);
		} catch (BindException alreadyStarted) {
		}
	}

	/** Lets the main looper run the replies that arrive, until done or about ten seconds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts the app and waits for its three replies. */
	static MainActivity launch() throws InterruptedException {
		MainActivity.tagColor = MainActivity.images = MainActivity.locations = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> MainActivity.tagColor != null && MainActivity.images != null && MainActivity.locations != null);
		return main;
	}

	/** The screen or the action and address that from started last, once the looper has run. */
	static String started(Activity from) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) return null;
		return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefs_file), Context.MODE_PRIVATE);
	}

	/** Clicks the button and waits for the alert that the server's reply brings. */
	static AlertDialog reply(View button) throws InterruptedException {
		button.performClick();
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void ok(AlertDialog alert) {
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(AlertDialog alert) {
		return shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage();
	}
}
