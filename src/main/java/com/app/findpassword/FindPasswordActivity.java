/*
 * Lays out the widget above one TextView and routes every text callback into that same TextView,
 * whether success, failure, tip or error, so each new message replaces the last. The loading start
 * and finish callbacks do nothing here.
 */
package com.app.findpassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.message.R;

/** Hosts ForgotPassWordWidget and shows each text it is given below it. */
public class FindPasswordActivity extends Activity implements FindPasswordView {
	TextView message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ForgotPassWordWidget widget = new ForgotPassWordWidget(this);
		// The widget reports back through this activity's FindPasswordView methods.
		widget.setWidgetView(this);
		message = new TextView(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(widget);
		root.addView(message);
		setContentView(root);
	}

	@Override
	public void showTip(String content) {
		message.setText(content);
	}

	@Override
	public void showFindPasswordSuccess(String content) {
		message.setText(content);
	}

	@Override
	public void showFindPasswordFail(String content) {
		message.setText(content);
	}

	@Override
	public void requestDataFail(String content) {
		message.setText(content);
	}

	@Override
	public void netUnable() {
		// Uses the resource-id overload of `setText`, unlike the string overloads above.
		message.setText(R.string.net_unable);
	}

	@Override
	public void netUnablePrompt() {
		netUnable();
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void startRequestData() {
	}
}
