/*
 * Drives the message and follower panes for account 1001 against ApiServer. It covers paging, row
 * texts and badges, clicks and long-press menus, and deletions that the server keeps for later
 * refreshes.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.message.adapter.FollowerAdapter;
import com.app.message.adapter.MessageUserAdapter;
import com.app.model.protocol.bean.MessageUserB;
import com.lib.message.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListsTest extends AppTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The badge that BadgeNumberView puts last in its target row. */
	private static View badge(View row) {
		// BadgeNumberView adds itself with addView, so it is the row's last child.
		return ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
	}

	/** Long-presses the row and picks a menu choice. */
	private static void menu(ListView list, int position, int choice) {
		list.getChildAt(position).performLongClick();
		// The long press is expected to show a list dialog, and choice is the item index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
	}

	@Test
	public void messageList() throws Exception {
		restartAs("1001");
		MainActivity main = start(MainActivity.class);
		ListView list = (ListView) main.panes[0];
		MessageUserAdapter adapter = main.messageAdapter;
		// The server pages by its data file's per_page, so nine rows need the adapter's own
		// loadMore to arrive.
		waitFor(() -> adapter.getCount() == 9); // both pages: the list asks for the second itself
		assertEquals("消息(9)", main.tabs[0].getText().toString());
		assertEquals(0, adapter.getItemViewType(0));
		assertEquals("3", ((TextView) badge(list.getChildAt(2))).getText().toString());
		assertEquals("红娘一对一", text(list.getChildAt(1), R.id.tv_ad_title));
		assertEquals("你好呀", text(list.getChildAt(2), R.id.txt_widget_message_users_info));
		String[] infos = { "[语音]", "[图片]", "[阅后即焚]", "[礼物]", "来自漂流瓶" };
		for (int i = 0; i < infos.length; i++)
			assertEquals(infos[i], text(adapter.getView(3 + i, null, list), R.id.txt_widget_message_users_info));

		list.getChildAt(1).performClick();
		assertEquals("http://localhost:" + server.getPort() + "/m/match_services", nextStarted().getDataString());
		list.getChildAt(0).performClick();
		assertEquals("com.app.action.GREET_GROUP", nextStarted().getAction());
		list.getChildAt(2).performClick();
		assertEquals("2001", nextStarted().getStringExtra("uid"));
		// Opening uid 2001's row, whose badge showed 3, drops the tab count from 9 to 6.
		assertEquals("消息(6)", main.tabs[0].getText().toString());
		menu(list, 3, 0);
		assertEquals("com.app.action.USER_DETAIL", nextStarted().getAction());
		menu(list, 3, 1);
		// The second menu choice deletes the row, leaving 8.
		assertEquals(8, adapter.getCount());

		main.tabs[3].performClick();
		// The fourth tab is expected to mark everything read, clearing the tab count and every
		// badge.
		assertEquals("消息", main.tabs[0].getText().toString());
		waitFor(() -> !list.isLayoutRequested());
		for (int i = 0; i < list.getChildCount(); i++)
			if (adapter.getItemViewType(i) != 1)
				assertEquals(View.GONE, badge(list.getChildAt(i)).getVisibility());
		main.tabs[0].performClick(); // refresh: the server kept the deletion and the reads
		// Eight rows and no 2002 at position 3 show that the server-side deletion survived the
		// reload.
		waitFor(() -> adapter.getCount() == 8 && !"2002".equals(((MessageUserB) adapter.getItem(3)).getUid()));
		assertEquals("消息", main.tabs[0].getText().toString());
	}

	@Test
	public void followerList() throws Exception {
		restartAs("1001");
		MainActivity main = start(MainActivity.class);
		main.tabs[1].performClick();
		ListView list = (ListView) main.panes[1];
		FollowerAdapter adapter = main.followerAdapter;
		// One group row plus five followers; the server writes the follower count into the group
		// row's age field.
		waitFor(() -> adapter.getCount() == 6);
		assertEquals("5 人关注了我", text(list.getChildAt(0), R.id.txt_widget_message_group_info));
		assertEquals("24岁", text(list.getChildAt(1), R.id.txt_msg_follow_age));
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_msg_follow_vip).getVisibility());
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.img_msg_follow_vip).getVisibility());

		list.getChildAt(0).performClick();
		assertEquals("com.app.action.FOLLOWER_GROUP", nextStarted().getAction());
		list.getChildAt(1).performClick();
		assertEquals("2001", nextStarted().getStringExtra("uid"));
		menu(list, 2, 0);
		// The first long-press choice opens the user, here 2002.
		assertEquals("2002", nextStarted().getStringExtra("uid"));
		menu(list, 2, 1);
		assertEquals(5, adapter.getCount());
		main.tabs[1].performClick();
		// After the removal the server counts 5 rows minus the group row, so the header reads 4.
		waitFor(() -> text(adapter.getView(0, null, list), R.id.txt_widget_message_group_info).equals("4 人关注了我"));
	}
}
