/*
 * Holds the last message page and the last follower page with their page numbers, plus an unread
 * counter whose every change is pushed to the view. Each load goes through HttpClient, and
 * `accept` routes failed or error replies to the view. Only an accepted reply replaces the stored
 * page, advances the page number and notifies the host, whose adapter then reads the getter.
 * Deletes and read-all use `accept` only to report errors, without reloading. Row menus find their
 * list's adapter through the row's parent and pass the choice back as an action index.
 */
package com.app.message.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.app.activity.presenter.BasePresenter;
import com.app.core.AppNavigator;
import com.app.core.HttpClient;
import com.app.core.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.bean.MessageUserB;
import com.app.ui.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loads the message and follower pages from the server and carries out what their rows ask for.
 * The host is told of each page that arrives and hands it to its adapter.
 */
public class MessagePresenter extends BasePresenter {

	public interface MessageView extends BaseView {
		void onMessagePage();

		void onFollowerPage();

		void onUnreadChanged(int total);
	}

	/** The unread messages of the user, as the host shows them. */
	public class UnreadCounter {
		private int total;

		/**
		 * Example: a total of 5 reduced by 2 gives 3, and reduced by 7 gives 0, not -2.
		 */
		public void reduce(int count) {
			set(total - count);
		}

		void set(int total) {
			// Clamped at 0, so the view is never told a negative count.
			this.total = Math.max(0, total);
			view.onUnreadChanged(this.total);
		}
	}

	private final MessageView view;
	private final HttpClient api = AppContext.getHttpClient();
	private final UnreadCounter unreadCounter = new UnreadCounter();
	/**
	 * Used only inside reply callbacks, which HttpClient delivers on the main thread.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
	private MessageUsersP messageUserPage;
	private FollowersP followerPage;
	/**
	 * Number of the last accepted page, 0 before any arrives; the load-more methods request one
	 * past it.
	 */
	private int messagePageNo;
	private int followerPageNo;

	public MessagePresenter(MessageView view) {
		this.view = view;
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void init() {
	}

	public MessageUsersP getMessageUserPage() {
		return messageUserPage;
	}

	public FollowersP getFollowerPage() {
		return followerPage;
	}

	public void refreshMessages() {
		loadMessages(1);
	}

	public void loadMoreMessages() {
		// Example: after pages 1 and 2 arrive, `messagePageNo` is 2 and this requests page 3. A
		// failed request leaves the number unchanged, so calling again asks for the same page.
		loadMessages(messagePageNo + 1);
	}

	private void loadMessages(int page) {
		api.getMessages(page, reply -> {
			if (accept(reply)) {
				messagePageNo = page;
				// The stored page is replaced, so only the latest page is held.
				messageUserPage = reply;
				for (MessageUserB user : reply.getList())
					user.strFormatedTime = timeFormat.format(new Date(user.getTime() * 1000));
				// Only page 1 sets the counter from the server's unread total; later pages leave
				// it as it is.
				if (page == 1)
					unreadCounter.set(reply.getUnread_num());
				view.onMessagePage();
			}
		});
	}

	public void refreshFollowers() {
		loadFollowers(1);
	}

	public void loadMoreFollowers() {
		loadFollowers(followerPageNo + 1);
	}

	private void loadFollowers(int page) {
		api.getFollowers(page, reply -> {
			if (accept(reply)) {
				followerPageNo = page;
				followerPage = reply;
				view.onFollowerPage();
			}
		});
	}

	/** True for a reply without error; a failure is shown by the view. */
	private boolean accept(BaseProtocol reply) {
		// A null reply is reported as network unavailable, without a prompt.
		if (!checkResponse(reply, false))
			return false;
		if (reply.getError() != BaseProtocol.Error.ErrorNone.getValue()) {
			view.requestDataFail(reply.getError_reason());
			return false;
		}
		return true;
	}

	public void deleteMessage(String uid) {
		// The reply is only checked for errors; the list is neither reloaded nor edited here.
		api.changeList("delete_message", uid, this::accept);
	}

	public void removeFollower(String uid) {
		api.changeList("remove_follower", uid, this::accept);
	}

	public void markAllMessagesRead() {
		// The counter drops to 0 before the request is sent, so a failed request leaves it at 0.
		unreadCounter.set(0);
		api.changeList("read_all", null, this::accept);
	}

	public void openChat(MessageUserB user) {
		// Starts the CHAT action with the user's uid as the extra named uid.
		getRouter().open("CHAT", "uid", user.getUid());
	}

	public void openUserDetail(String uid) {
		getRouter().open("USER_DETAIL", "uid", uid);
	}

	public void openAdvertisement(MessageUserB ad) {
		// The advertisement's address goes through the server base, so a relative path also opens.
		getRouter().openUrl(ad.getUrl());
	}

	public void showMessageMenu(View row, int position) {
		showMenu(row, position, "删除对话");
	}

	public void showFollowerMenu(View row, int position) {
		showMenu(row, position, "移除粉丝");
	}

	/** The row's list adapter gets the choice: 0 user detail, 1 delete or remove. */
	private void showMenu(View row, int position, String removeLabel) {
		// The row's parent must be an AdapterView whose adapter implements ItemActionListener, or
		// this cast throws.
		ItemActionListener adapter = (ItemActionListener) ((AdapterView<?>) row.getParent()).getAdapter();
		// The tapped item's index becomes the action, 0 for user detail and 1 for removal,
		// matching ItemActionListener's codes.
		new AlertDialog.Builder(row.getContext()).setItems(new String[] { "查看资料", removeLabel },
				(dialog, which) -> adapter.onItemAction(row, position, which)).show();
	}

	public AppNavigator getRouter() {
		return getAppContext().getAppNavigator();
	}

	public UnreadCounter getUnreadCounter() {
		return unreadCounter;
	}
}
