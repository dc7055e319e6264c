/*
 * One process-wide instance, created eagerly, that stores the latest UserDetailP handed to it.
 */
package com.app.model;

import com.app.model.protocol.UserDetailP;

/** Keeps the detail of the user of this app. */
public class UserInfoCache {
	private static final UserInfoCache instance = new UserInfoCache();
	private UserDetailP userDetail;

	public static UserInfoCache getInstance() {
		return instance;
	}

	public void setUserDetail(UserDetailP userDetail) {
		this.userDetail = userDetail;
	}
}
