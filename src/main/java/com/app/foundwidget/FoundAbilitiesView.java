/*
 * View callbacks for the online-search ability check that FoundPresenter makes.
 */
package com.app.foundwidget;

public interface FoundAbilitiesView extends FoundView{

	void showOnlinePopup();

	void getAbilitiesSuccess();
	
}
