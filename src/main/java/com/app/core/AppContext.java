/*
 * Keeps the single application object in a static field set in `onCreate`, so `getInstance` and
 * `getHttpClient` return null before the application is created. `onCreate` builds the HttpClient
 * first because the login flag comes from its `afterLogin`. It then registers itself for activity
 * lifecycle callbacks to track the resumed activity.
 */
package com.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.model.StartProcess;

/**
 * The application: creates the server client and the navigator, restores a saved account, and
 * knows the activity in front for the dialogs that need one.
 */
public class AppContext extends Application implements Application.ActivityLifecycleCallbacks {
	private static AppContext instance;
	private HttpClient httpClient;
	private AppNavigator appNavigator;
	private StartProcess startProcess;
	private Activity currentActivity;
	/**
	 * Set from the saved account at start and by `onLogin`; nothing here sets it back to false.
	 */
	private boolean login;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		httpClient = new HttpClient(this);
		appNavigator = new AppNavigator(this);
		// `afterLogin` also loads the uid that every later request carries.
		login = httpClient.afterLogin();
		registerActivityLifecycleCallbacks(this);
	}

	public static AppContext getInstance() {
		return instance;
	}

	public static HttpClient getHttpClient() {
		return instance.httpClient;
	}

	public AppNavigator getAppNavigator() {
		return appNavigator;
	}

	/** The registration under way, which the verification screens go on with. */
	public void setStartProcess(StartProcess startProcess) {
		this.startProcess = startProcess;
	}

	public void onLogin() {
		login = true;
	}

	public boolean isLogin() {
		return login;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// The last resumed activity stays current while it is paused or stopped; only its
		// destruction clears it.
		currentActivity = activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Destroying some other activity, such as one behind a newer resumed screen, leaves the
		// current one in place.
		if (currentActivity == activity)
			currentActivity = null;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle state) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}
}
