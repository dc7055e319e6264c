/*
 * Message page reply; MessagePresenter hands `unread_num` to its counter only for page 1.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.MessageUserB;

/** A page of the message list, with the user's unread total. */
public class MessageUsersP extends PageP<MessageUserB> {
	private int unread_num;

	public int getUnread_num() {
		return unread_num;
	}
}
