/*
 * Display side of the find-password screen: three text callbacks on top of BaseView's network and
 * loading callbacks.
 */
package com.app.findpassword;

import com.app.ui.BaseView;

/** The host of ForgotPassWordWidget: shows the texts the widget hands it. */
public interface FindPasswordView extends BaseView {

	void showTip(String content);

	void showFindPasswordSuccess(String content);

	void showFindPasswordFail(String content);
}
