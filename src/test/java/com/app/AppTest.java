/*
 * Base for app tests: each test gets its own ApiServer, and helpers restart the app with a saved
 * uid, launch activities and pump the main looper until a condition holds.
 */
package com.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;
import com.app.core.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app against the stub API server, started on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which getPort then reports.
		server = new ApiServer(0, "stubs/data.json");
		System.setProperty("server.url", "http://localhost:" + server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app anew with this account saved, as after a registration. */
	protected static void restartAs(String uid) {
		// commit, unlike apply, writes synchronously, so the value is saved before onCreate runs.
		app().getSharedPreferences("user", 0).edit().putString("uid", uid).commit();
		((AppContext) app()).onCreate();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Lets the main thread run until the condition holds (server replies come on it). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds; the final assert fails the test on a
		// timeout.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Robolectric's main looper is paused, so queued work only runs when its clock is
			// advanced.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		assertTrue(condition.getAsBoolean());
	}

	protected static Intent nextStarted() throws InterruptedException {
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		// peek leaves the intent queued, while get removes it, so the next call waits for a later
		// one.
		return shadowOf(app()).getNextStartedActivity();
	}
}
