/*
 * Registration screen callbacks: start data, a success and a toast.
 */
package com.app.register;

import com.app.model.StartProcess;
import com.app.ui.BaseView;

public interface RegisterView extends BaseView {

	StartProcess getStartProcess();

	void registerSuccess(String content);

	void showToast(String content);
}
