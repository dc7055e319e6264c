/*
 * Checks which screen MainActivity leads to, with and without a saved account.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.app.AppTest;
import com.app.foundwidget.FoundWidget;
import com.app.message.adapter.FollowerAdapter;
import com.app.message.adapter.MessageUserAdapter;
import com.app.register.RegisterActivity;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void newUserIsSentToRegistration() throws Exception {
		// No uid is saved, so MainActivity finishes at once and hands over to registration.
		MainActivity main = start(MainActivity.class);
		assertTrue(main.isFinishing());
		assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void savedUserSeesTheThreePanes() {
		restartAs("1001");
		// Checked right after start, with no waiting, because the three panes and their adapters
		// are set up synchronously.
		MainActivity main = start(MainActivity.class);
		assertTrue(((ListView) main.panes[0]).getAdapter() instanceof MessageUserAdapter);
		assertTrue(((ListView) main.panes[1]).getAdapter() instanceof FollowerAdapter);
		assertTrue(main.panes[2] instanceof FoundWidget);
		assertEquals("发现", main.tabs[2].getText().toString());
	}
}
