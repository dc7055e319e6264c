/*
 * Follower row as parsed by Gson, with only age writable. `isGroup` compares the uid with the
 * literal "group", so a null uid is not a group. Sex is text here, while UserDetailP and RegisterB
 * hold it as an int.
 */
package com.app.model.protocol.bean;

/** A follower row; the row whose uid is "group" stands for the follower group. */
public class FollowerB {
	private String uid;
	private String nickname;
	private int age;
	private int height;
	private String province;
	private String personalities;
	private String monologue;
	private String sex;
	private boolean vip;
	private String small_avatar;

	public boolean isGroup() {
		return "group".equals(uid);
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getHeight() {
		return height;
	}

	public String getProvince() {
		return province;
	}

	public String getPersonalities() {
		return personalities;
	}

	public String getMonologue() {
		return monologue;
	}

	public String getSex() {
		return sex;
	}

	public boolean isVip() {
		return vip;
	}

	public String getSmall_avatar() {
		return small_avatar;
	}
}
