/*
 * Reply to the register call and a user's detail record, filled by Gson from keys that match the
 * field names. Age is kept as text here, while RegisterB holds it as an int. The setters let a
 * detail be filled locally from form values, and the getters expose the uid, sex and the
 * verification and update hints.
 */
package com.app.model.protocol;

/**
 * A user's detail as the server gives it; after a registration also whether it asks for video
 * (video) or mobile (auth = "mobile") verification, and for a forbidden one the update URL.
 */
public class UserDetailP extends BaseProtocol {
	private String uid;
	private String nickname;
	private int sex;
	private String age;
	private String birthday;
	private String province;
	private String city;
	private boolean video;
	private String auth;
	private String error_url;

	public String getUid() {
		return uid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean isVideo() {
		return video;
	}

	public String getAuth() {
		return auth;
	}

	public String getError_url() {
		return error_url;
	}
}
