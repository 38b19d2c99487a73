/*
 * Runs the app once against the local ApiServer and writes a text picture of the main screen to
 * standard output. The output shows the title, the view tree indented by depth, any alert, and the
 * three stored replies.
 */
package com.gallelia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the README's start command. Starts the server stand-in and MainActivity, lets its
 * three requests finish and prints what the screen shows.
 */
public class Launcher extends AppTest {
	@Test
	public void start() throws Exception {
		MainActivity main = launch();
		System.out.println("== " + main.getTitle() + " ==");
		print(main.findViewById(android.R.id.content), "");
		if (ShadowAlertDialog.getLatestAlertDialog() != null) System.out.println("alert: " + text(ShadowAlertDialog.getLatestAlertDialog()));
		// images prints only its length, while tagColor and locations print as whole JSON.
		System.out.println("tagColor: " + MainActivity.tagColor + "\nimages: " + MainActivity.images.length() + " URLs\nlocations: " + MainActivity.locations);
	}

	/**
	 * Walks the tree depth-first, adding two spaces per level. TextViews show their text in
	 * quotes, and ImageViews with a drawable are marked [image].
	 */
	static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) line += " [image]";
		System.out.println(line);
		// The loop condition checks instanceof before casting, so a leaf view prints one line and
		// the recursion stops there.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
