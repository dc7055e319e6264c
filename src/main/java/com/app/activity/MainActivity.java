/*
 * Decides at start whether to leave for registration or to build the whole main screen in code: a
 * row of four buttons, a hidden status line, and a frame that stacks three panes. `select` keeps
 * one pane visible. MessagePresenter loads pages and calls back `onMessagePage`, `onFollowerPage`
 * and `onUnreadChanged`, which hand the new page to the matching adapter or relabel the first
 * button. The BaseView callbacks show the status line while loading and on errors, and hide it
 * when a request ends. FoundWidget's `open*` callbacks each become one navigator action with no
 * extra.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.AppContext;
import com.app.core.AppNavigator;
import com.app.foundwidget.FoundView;
import com.app.foundwidget.FoundWidget;
import com.app.message.adapter.FollowerAdapter;
import com.app.message.adapter.MessagePresenter;
import com.app.message.adapter.MessageUserAdapter;
import com.app.register.RegisterActivity;
import com.lib.message.R;

/**
 * The launcher. A user with no saved account goes to registration; a registered one sees three
 * panes switched by the buttons above them: messages, followers and Discover.
 */
public class MainActivity extends Activity implements FoundView, MessagePresenter.MessageView {
	/**
	 * Four buttons for three panes: index 3 has no pane and acts as a command, so `tabs` and
	 * `panes` differ in length.
	 */
	Button[] tabs;
	View[] panes;
	TextView status;
	MessageUserAdapter messageAdapter;
	FollowerAdapter followerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag comes from whether a uid was saved when the application started. Finishing
		// after the hand-off keeps back from returning here, and the return skips building views,
		// so no field is set on that path.
		if (!AppContext.getInstance().isLogin()) {
			startActivity(new Intent(this, RegisterActivity.class));
			finish();
			return;
		}
		MessagePresenter presenter = new MessagePresenter(this);
		ListView messages = new ListView(this);
		ListView followers = new ListView(this);
		// Both adapters share one presenter, so loads from either list report through this
		// activity's MessageView callbacks.
		messageAdapter = new MessageUserAdapter(this, presenter, messages);
		followerAdapter = new FollowerAdapter(this, presenter, followers);
		FoundWidget found = new FoundWidget(this);
		found.setWidgetView(this);
		panes = new View[] { messages, followers, found };
		tabs = new Button[] { new Button(this), new Button(this), new Button(this), new Button(this) };
		String[] labels = { "消息", "粉丝", "发现", "全部已读" };
		LinearLayout bar = new LinearLayout(this);
		for (int i = 0; i < tabs.length; i++) {
			// Copied into a final local so each button's listener passes its own index to
			// `select`.
			final int tab = i;
			tabs[i].setText(labels[i]);
			tabs[i].setOnClickListener(v -> select(tab));
			// Width 0 with weight 1 splits the bar evenly among the four buttons.
			bar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		status = new TextView(this);
		// Hidden until a request starts or fails.
		status.setVisibility(View.GONE);
		FrameLayout container = new FrameLayout(this);
		// The panes overlap in a FrameLayout, so only their visibility decides which one is seen.
		for (View pane : panes)
			container.addView(pane);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(bar);
		root.addView(status);
		root.addView(container);
		setContentView(root);
		// Runs after the adapters exist: it shows the messages pane and starts its first load.
		select(0);
	}

	/** Shows a pane and loads its list afresh; the fourth button marks all messages read. */
	private void select(int tab) {
		// Index 3 marks all read and returns before touching visibility, so the pane already shown
		// stays in place.
		if (tab == 3) {
			messageAdapter.markAllRead();
			return;
		}
		for (int i = 0; i < panes.length; i++)
			panes[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
		// Tab 2 only becomes visible; no list is refreshed for it.
		if (tab == 0)
			messageAdapter.refreshData();
		else if (tab == 1)
			followerAdapter.refreshData();
	}

	private AppNavigator navigator() {
		return AppContext.getInstance().getAppNavigator();
	}

	@Override
	public void onMessagePage() {
		// The presenter has already stored the new page before calling this.
		messageAdapter.loadData();
	}

	@Override
	public void onFollowerPage() {
		followerAdapter.loadData();
	}

	@Override
	public void onUnreadChanged(int total) {
		// Example: a total of 3 appends "(3)" to the label, and 0 restores the plain label;
		// UnreadCounter never passes a negative total.
		tabs[0].setText(total > 0 ? "消息(" + total + ")" : "消息");
	}

	/**
	 * Each call replaces the previous status text.
	 */
	private void showStatus(String text) {
		status.setText(text);
		status.setVisibility(View.VISIBLE);
	}

	@Override
	public void netUnable() {
		showStatus(getString(R.string.net_unable));
	}

	@Override
	public void netUnablePrompt() {
		// No separate prompt here; it behaves exactly like `netUnable`.
		netUnable();
	}

	@Override
	public void requestDataFail(String content) {
		showStatus(content);
	}

	@Override
	public void requestDataFinish() {
		// Also hides an error left by an earlier request.
		status.setVisibility(View.GONE);
	}

	@Override
	public void startRequestData() {
		showStatus("加载中…");
	}

	@Override
	public void openShake() {
		navigator().open("SHAKE", null, null);
	}

	@Override
	public void openCharm() {
		navigator().open("CHARM", null, null);
	}

	@Override
	public void openWealth() {
		navigator().open("WEALTH", null, null);
	}

	@Override
	public void openBottle() {
		navigator().open("BOTTLE", null, null);
	}

	@Override
	public void openSearchOnline() {
		navigator().open("SEARCH_ONLINE", null, null);
	}

	@Override
	public void openYuanfenQuestion() {
		navigator().open("YUANFEN_QUESTION", null, null);
	}

	@Override
	public void openGift() {
		navigator().open("GIFT", null, null);
	}
}
