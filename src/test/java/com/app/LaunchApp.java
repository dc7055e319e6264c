/*
 * Builds activities with Robolectric and walks the resulting view tree depth first, printing only
 * visible text views.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test (surefire leaves it out unless named): launches the launcher
 * activity under Robolectric against the running stub server, follows it to the screen it opens
 * in this app, and prints the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Followed only when the launcher has finished and the intent names a component. Implicit
		// intents, such as a URL view, are not followed.
		if (screen.isFinishing() && next != null && next.getComponent() != null) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			// Passing the intent hands its extras to the next screen.
			screen = Robolectric.buildActivity(type, next).setup().get();
		}
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden group skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// EditText and Button extend TextView, so they print here with any hint in parentheses and
		// are not descended into.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + " " + (text.getHint() == null ? "" : "(" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
