/*
 * Plain holder filled by the register screen and read field by field by `HttpClient.register`.
 * Only nickname and sex have setters, so the other strings stay null and are dropped from the
 * form, while age is sent as 0.
 */
package com.app.model.bean;

/** What the register form holds. An age of 0 is unset. */
public class RegisterB {
	private String nickName;
	private int sex;
	private int age;
	private String birthday;
	private String province;
	private String city;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
