/*
 * Turns a destination name into an implicit Intent carrying at most one extra and starts it from
 * the context it was given, which AppContext passes as the application itself. `openUrl` resolves
 * the address through HttpClient and opens it with a view Intent. The `open*` shortcuts each pass
 * a fixed name and no extra.
 */
package com.app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.Serializable;

/**
 * Opens the screens of the app's other parts. They are not in this program: each is started by
 * an Intent whose action names it ("com.app.action." + destination), with its data as extras.
 */
public class AppNavigator {
	private final Context context;

	public AppNavigator(Context context) {
		this.context = context;
	}

	public void open(String destination, String key, Serializable value) {
		Intent intent = new Intent("com.app.action." + destination);
		// A null key means no extra; with a key, the value is put even when it is null. Example:
		// `open("CHAT", "uid", "42")` starts action com.app.action.CHAT with extra uid=42.
		if (key != null)
			intent.putExtra(key, value);
		start(intent);
	}

	/** A relative path is resolved against the server's base URL. */
	public void openUrl(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(AppContext.getHttpClient().url(url))));
	}

	private void start(Intent intent) {
		// The new-task flag is needed because the context here is the application, not an
		// activity.
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Analytics stand-in: the event is logged. */
	public void trackEvent(String category, String action, String label, String value) {
		// The four values are joined by commas, and a null part prints as "null".
		Log.i("trackEvent", category + "," + action + "," + label + "," + value);
	}

	public void openICare() {
		open("ICARE", null, null);
	}

	public void openWhoCare() {
		open("WHO_CARE", null, null);
	}

	public void openWhoSee() {
		open("WHO_SEE", null, null);
	}

	public void openNearby() {
		open("NEARBY", null, null);
	}

	public void openTimer() {
		open("TIMER", null, null);
	}

	public void openHelloVoice() {
		open("HELLO_VOICE", null, null);
	}

	public void openOfflineActivity() {
		open("OFFLINE_ACTIVITY", null, null);
	}

	public void openSuccessSample() {
		open("SUCCESS_SAMPLE", null, null);
	}

	public void openFriendMoment() {
		open("FRIEND_MOMENT", null, null);
	}

	public void openGreetGroup() {
		open("GREET_GROUP", null, null);
	}

	public void openFollowerGroup() {
		open("FOLLOWER_GROUP", null, null);
	}
}
