/*
 * Callbacks carrying the server's text for success, failure and tips, plus BaseView's network
 * callbacks.
 */
package com.app.findpassword;

import com.app.ui.BaseView;

/** What FindPasswordPresenter reports back to the widget. */
public interface FindPasswordContract extends BaseView {

	void findPasswordSuccess(String content);

	void findPasswordFail(String content);

	void findPasswordTip(String content);
}
