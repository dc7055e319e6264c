/*
 * Base for presenters: subclasses supply their view, and `checkResponse` turns a missing reply
 * into that view's network-unavailable callback.
 */
package com.app.activity.presenter;

import com.app.core.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.ui.BaseView;

public abstract class BasePresenter {

	public abstract BaseView getView();

	public abstract void init();

	public AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * False for a failed call (no reply): the view is told the network is unavailable, with a
	 * prompt when asked. A reply, whatever its error, is for the caller to read.
	 */
	public boolean checkResponse(BaseProtocol reply, boolean prompt) {
		// HttpClient hands over null whenever a call failed, so null is the only case treated as a
		// network failure.
		if (reply != null)
			return true;
		if (prompt)
			getView().netUnablePrompt();
		else
			getView().netUnable();
		return false;
	}
}
