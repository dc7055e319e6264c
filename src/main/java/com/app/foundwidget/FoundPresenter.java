/*
 * Presenter behind the discover screen's online-search entry. searchOnline asks the HttpClient
 * from AppContext for abilities, caches a positive answer in canSearchOnline and reports the
 * outcome to the FoundAbilitiesView. Once the answer has been positive, later calls skip the
 * request.
 */
package com.app.foundwidget;

import com.app.activity.presenter.BasePresenter;
import com.app.core.AppContext;
import com.app.core.AppNavigator;
import com.app.core.HttpClient;
import com.app.core.ResponseListener;
import com.app.model.protocol.AbilitiesB;
import com.app.ui.BaseView;

public class FoundPresenter extends BasePresenter {

	FoundAbilitiesView view;
	HttpClient api;
	private boolean canSearchOnline;// 是否能够在线搜索
	
	public FoundPresenter(FoundAbilitiesView foundView) {
		this.view = foundView;
		this.api = AppContext.getHttpClient();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void init() {

	}

	 public AppNavigator getNavigator(){
		return getAppContext().getAppNavigator();
	}

	public void searchOnline() {
		// Only a true result is ever cached, so after a denial or an error every call requests
		// again.
		if (canSearchOnline) {
			view.getAbilitiesSuccess();
		} else {
			view.startRequestData();
			api.getAbilities(new ResponseListener<AbilitiesB>() {
				@Override
				public void onResponse(AbilitiesB obj) {
					view.requestDataFinish();
					// When checkResponse returns false nothing more is reported, although
					// requestDataFinish has already run.
					if (checkResponse(obj, false)) {
						if (obj.getError() == 0) {
							if (obj.isCan_search_online()) {
								view.getAbilitiesSuccess();
								canSearchOnline = obj.isCan_search_online();
							} else {
								AppContext
										.getInstance()
										.getAppNavigator()
										.trackEvent("discover", "online_people",
												null, null);
								view.showOnlinePopup();
							}
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					}
				}
			});
		}
	}

}
