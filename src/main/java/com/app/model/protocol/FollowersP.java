/*
 * Follower page reply: the rows and `per_page` come from PageP, and `followers_num` is added here.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.FollowerB;

/** A page of the follower list, with the number of followers. */
public class FollowersP extends PageP<FollowerB> {
	private int followers_num;

	public int getFollowers_num() {
		return followers_num;
	}
}
