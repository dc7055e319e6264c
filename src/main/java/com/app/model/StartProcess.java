/*
 * Holds the registering activity so that `onRegistered` can replace it with MainActivity,
 * finishing it so back does not return to registration. The verification steps leave it open and
 * start their screens through AppNavigator, and `toMobileAuth` passes the sex as an Integer extra
 * named sex.
 */
package com.app.model;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.MainActivity;
import com.app.core.AppContext;

/** Where a registration goes next: the main screen, or a verification screen. */
public class StartProcess {
	private final Activity activity;

	public StartProcess(Activity activity) {
		this.activity = activity;
	}

	public void onRegistered() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	public void toVideoAuth() {
		AppContext.getInstance().getAppNavigator().open("VIDEO_AUTH", null, null);
	}

	public void toMobileAuth(int sex) {
		AppContext.getInstance().getAppNavigator().open("MOBILE_AUTH", "sex", sex);
	}
}
