/*
 * Update-check reply: `softs` lists where to get the new version, `feature` describes it, and
 * `force_update` says whether it is required. The setters let an instance be built by hand as well
 * as parsed by Gson.
 */
package com.app.model.protocol;

import java.util.List;

/** A version of the app to update to: where to get it, what it brings, and whether it is forced. */
public class SoftVersionP extends BaseProtocol {
	private List<String> softs;
	private String feature;
	private boolean force_update;
	private boolean update_directly;

	public List<String> getSofts() {
		return softs;
	}

	public void setSofts(List<String> softs) {
		this.softs = softs;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public boolean isForce_update() {
		return force_update;
	}

	public void setForce_update(boolean force_update) {
		this.force_update = force_update;
	}

	public void setUpdate_directly(boolean update_directly) {
		this.update_directly = update_directly;
	}
}
