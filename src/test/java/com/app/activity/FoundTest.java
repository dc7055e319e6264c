/*
 * Checks the discover pane for each saved account against ApiServer. It covers each row's
 * destination and tracked event, and online search: open to a member, refused with a dialog for a
 * non-member, and a login prompt for an unknown uid.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.AppTest;
import com.app.foundwidget.FoundWidgetResources.FoundWidgetIds;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class FoundTest extends AppTest {

	private static MainActivity discover(String uid) {
		restartAs(uid);
		MainActivity main = start(MainActivity.class);
		// The third tab shows the discover pane.
		main.tabs[2].performClick();
		return main;
	}

	private static boolean logged(String event) {
		// Tracked events are read back from the log under the trackEvent tag.
		return ShadowLog.getLogsForTag("trackEvent").stream().anyMatch(log -> log.msg.equals(event));
	}

	@Test
	public void rowsReachTheirDestinations() throws Exception {
		MainActivity main = discover("1001");
		main.findViewById(FoundWidgetIds.layout_shake).performClick();
		assertEquals("com.app.action.SHAKE", nextStarted().getAction());
		main.findViewById(FoundWidgetIds.layout_nearbody).performClick();
		assertEquals("com.app.action.NEARBY", nextStarted().getAction());
		main.findViewById(FoundWidgetIds.layout_whosee).performClick();
		assertTrue(logged("discover,visit,null,null"));
		assertEquals("com.app.action.WHO_SEE", nextStarted().getAction());
		main.findViewById(FoundWidgetIds.layout_redman).performClick();
		Intent url = nextStarted();
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		// The URL carries the server's port, so it is rebuilt from the server here.
		assertEquals("http://localhost:" + server.getPort() + "/m/match_services", url.getDataString());
	}

	@Test
	public void searchOnlineOpensForMembersOnly() throws Exception {
		MainActivity main = discover("1001");
		View search = main.findViewById(FoundWidgetIds.layout_searchonline);
		search.performClick();
		// While the request runs, the status line shows the loading text, and it is hidden once
		// the answer arrives.
		assertEquals("加载中…", main.status.getText().toString());
		assertEquals("com.app.action.SEARCH_ONLINE", nextStarted().getAction());
		assertEquals(View.GONE, main.status.getVisibility());
		server.stop();
		search.performClick();
		// No waitFor here: with the server stopped, the search still opens at once, so the first
		// answer is expected to be kept.
		assertEquals("com.app.action.SEARCH_ONLINE", shadowOf(app()).getNextStartedActivity().getAction());

		// A new server replaces the stopped one and, through the field, is the one stopped after
		// the test.
		server = new apiserver.ApiServer(0, "stubs/data.json");
		System.setProperty("server.url", "http://localhost:" + server.getPort());
		discover("1002").findViewById(FoundWidgetIds.layout_searchonline).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(logged("discover,online_people,null,null"));
		assertEquals(null, shadowOf(app()).getNextStartedActivity());

		// Uid 999 is not among the server's users, so every request gets the login reason.
		MainActivity stranger = discover("999");
		stranger.findViewById(FoundWidgetIds.layout_searchonline).performClick();
		waitFor(() -> stranger.status.getText().toString().equals("请先登录"));
	}
}
