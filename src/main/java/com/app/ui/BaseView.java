/*
 * Callbacks only, none returning a value; a screen implements all five.
 */
package com.app.ui;

/**
 * What every screen shows of a request: its progress, its failure, and a missing network.
 */
public interface BaseView {

	void netUnable();

	void netUnablePrompt();

	void requestDataFail(String content);

	void requestDataFinish();

	void startRequestData();
}
