/*
 * Sends one find-password request and sorts the reply into the contract's success or failure
 * callback by its error code, after BasePresenter has turned a null reply into a prompt.
 */
package com.app.findpassword;

import com.app.activity.presenter.BasePresenter;
import com.app.core.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.ui.BaseView;

public class FindPasswordPresenter extends BasePresenter {
	private final FindPasswordContract view;

	public FindPasswordPresenter(FindPasswordContract view) {
		this.view = view;
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void init() {
	}

	/** Asks the server to reset the password of this number; its text goes to the view. */
	public void findPassword(String mobile) {
		AppContext.getHttpClient().findPassword(mobile, reply -> {
			// A null reply stops here after `netUnablePrompt`; any reply, even one with an error,
			// goes on.
			if (checkResponse(reply, true)) {
				// Both branches pass `error_reason`, so the server's text reaches the view on
				// success as well.
				if (reply.getError() == BaseProtocol.Error.ErrorNone.getValue())
					view.findPasswordSuccess(reply.getError_reason());
				else
					view.findPasswordFail(reply.getError_reason());
			}
		});
	}
}
