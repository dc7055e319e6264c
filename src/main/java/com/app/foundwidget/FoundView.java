/*
 * Navigation actions that the discover widget forwards to its host screen, plus base view
 * callbacks.
 */
package com.app.foundwidget;

import com.app.ui.BaseView;

public interface FoundView extends BaseView{

	void openShake();

	void openCharm();

	void openWealth();

	void openBottle();

	void openSearchOnline();

	void openYuanfenQuestion();

	void openGift();

	@Override
	public void netUnable();
}
