/*
 * Reply to the abilities call; Gson fills the single flag, which stays false when the key is
 * absent.
 */
package com.app.model.protocol;

public class AbilitiesB extends BaseProtocol {
	private boolean can_search_online;

	public boolean isCan_search_online() {
		return can_search_online;
	}
}
