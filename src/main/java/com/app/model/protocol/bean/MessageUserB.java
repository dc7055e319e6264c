/*
 * Message list row parsed by Gson from a page's list. Gson builds it through the implicit no-arg
 * constructor, so field defaults hold for keys the reply leaves out. `strFormatedTime` is not read
 * from the server but set by MessagePresenter once the page arrives. `isGroup` compares with the
 * literal "group", so a row without a uid is never the group.
 */
package com.app.model.protocol.bean;

/**
 * A message list row: the greet group (uid "group"), an advertisement (messageType ADV) or the
 * last message of a conversation with a user.
 */
public class MessageUserB {
	public enum MessageType {
		USER, ADV
	}

	/**
	 * Stays USER unless the reply has a messageType key, which Gson maps to the enum by constant
	 * name.
	 */
	public MessageType messageType = MessageType.USER;
	/** The message time as shown, set from time when the page arrives. */
	public String strFormatedTime;
	private String uid;
	private String nickname;
	private String avatar;
	private int unaccepted_num;
	private String content_type;
	private String last_content;
	/**
	 * Seconds since the epoch; MessagePresenter multiplies it by 1000 before building a Date.
	 */
	private long time;
	private String distance;
	private String image_url;
	private String title;
	private String content;
	private String url;

	public boolean isGroup() {
		return "group".equals(uid);
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getUnaccepted_num() {
		return unaccepted_num;
	}

	public void setUnaccepted_num(int unaccepted_num) {
		this.unaccepted_num = unaccepted_num;
	}

	public String getContent_type() {
		return content_type;
	}

	public String getLast_content() {
		return last_content;
	}

	public long getTime() {
		return time;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
