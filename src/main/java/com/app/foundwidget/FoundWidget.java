/*
 * Discover screen widget. initLayout inflates found_widget and looks up its entry rows,
 * addListeners makes this widget the click listener of all seventeen rows, and onClick routes each
 * click by view id. Some rows log a "discover" event first. Each row then either opens a page
 * through the presenter's AppNavigator or calls an open method that forwards to the host FoundView
 * set in setWidgetView. The online-search row goes through FoundPresenter.searchOnline, which
 * answers with getAbilitiesSuccess or showOnlinePopup. onClick needs presenter from getPresenter,
 * and the forwarding methods need view, so both must be set before the first click or callback.
 */
package com.app.foundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.activity.presenter.BasePresenter;
import com.app.foundwidget.FoundWidgetResources.FoundWidgetIds;
import com.app.foundwidget.FoundWidgetResources.FoundWidgetLayouts;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class FoundWidget extends BaseWidget implements View.OnClickListener,
		FoundAbilitiesView {

	private LinearLayout shakeLayout;
	private LinearLayout bottleLayout;
	private LinearLayout nearbodyLayout;
	private LinearLayout searchOnlineLayout;
	private LinearLayout whoseeLayout;
	private LinearLayout whocareLayout;
	private LinearLayout icareLayout;
	private LinearLayout timerLayout;
	private LinearLayout yfzsLayout;
	private LinearLayout giftLayout;
	private LinearLayout offlineActivityLayout;
	private LinearLayout hellowVoiceLayout;
	private LinearLayout successSampleLayout;
	private LinearLayout wealthLayout;
	private LinearLayout charmLayout;
	private LinearLayout redmanLayout;
	private LinearLayout friendMomentLayout;
	private ImageView whoseeImage;
	private ImageView whocareImage;
	private ImageView icareImage;
	/**
	 * Host screen that receives every forwarded open call and request-state call.
	 */
	private FoundView view;
	/**
	 * Created on the first getPresenter call and reused after that; onClick dereferences it for
	 * most rows.
	 */
	private FoundPresenter presenter;
	private Context context;

	@Override
	public void onClick(View v) {
		// Ids are compared in order and the first match wins; an id with no branch is ignored.
		// Example: a click on layout_follbottle logs discover/bottle, then openBottle forwards to
		// view.openBottle.
		if (v.getId() == FoundWidgetIds.layout_shake) {
			openShake();
		} else if (v.getId() == FoundWidgetIds.layout_follbottle) {
			// presenter.getAppContext().getAppNavigator() is the same navigator that getNavigator
			// returns; here it is used only to log the event.
			presenter.getAppContext().getAppNavigator().trackEvent("discover", "bottle", null,
					null);
			openBottle();
		} else if (v.getId() == FoundWidgetIds.layout_icare) {
			presenter.getAppContext().getAppNavigator().trackEvent("discover", "follow", null,
					null);
			presenter.getNavigator().openICare();
		} else if (v.getId() == FoundWidgetIds.layout_searchonline) {
			// No event or navigation happens here. The presenter chooses between opening search
			// and showing the popup, and may make a network request first.
			presenter.searchOnline();
		} else if (v.getId() == FoundWidgetIds.layout_whocare) {	
			// The icare and whocare rows log the same discover/follow event, so the event alone
			// does not tell them apart.
			presenter.getAppContext().getAppNavigator()
			.trackEvent("discover", "follow", null, null);
			presenter.getNavigator().openWhoCare();
		} else if (v.getId() == FoundWidgetIds.layout_whosee) {
			presenter.getAppContext().getAppNavigator()
					.trackEvent("discover", "visit", null, null);
			presenter.getNavigator().openWhoSee();
		} else if (v.getId() == FoundWidgetIds.layout_nearbody) {
			presenter.getNavigator().openNearby();
		} else if (v.getId() == FoundWidgetIds.layout_timer) {
			presenter.getAppContext().getAppNavigator().trackEvent("discover", "timer", null,
					null);
			presenter.getNavigator().openTimer();
		} else if (v.getId() == FoundWidgetIds.layout_yfzs) {
			presenter.getAppContext().getAppNavigator()
					.trackEvent("discover", "yuanfen_question", null, null);
			openYuanfenQuestion();
		}else if(v.getId() == FoundWidgetIds.layout_gift){
			presenter.getAppContext().getAppNavigator().trackEvent("discover", "gift", null, null);
			openGift();
		} else if (v.getId() == FoundWidgetIds.layout_hellow_voice) {
			presenter.getNavigator().openHelloVoice();

		} else if (v.getId() == FoundWidgetIds.layout_offline_activity) {
			presenter.getNavigator().openOfflineActivity();
		} else if (v.getId() == FoundWidgetIds.layout_success_sample) {
			presenter.getNavigator().openSuccessSample();
		}else if(v.getId() == FoundWidgetIds.layout_charm){
			openCharm();
		}else if(v.getId() == FoundWidgetIds.layout_wealth){
			openWealth();
		}else if (v.getId() == FoundWidgetIds.layout_redman) {
			// The redman row opens the match-services page by URL rather than through a dedicated
			// navigator method.
			openMatchServices();
		}else if (v.getId() == FoundWidgetIds.layout_friendmoment) {
			presenter.getNavigator().openFriendMoment();
		}
	}

	public FoundWidget(Context context) {
		super(context);
		this.context = context;
	}

	public FoundWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FoundWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Every field used here comes from initLayout, so that method must run first. A row missing
	 * from found_widget leaves a null field and throws NullPointerException here.
	 */
	@Override
	protected void addListeners() {
		shakeLayout.setOnClickListener(this);
		bottleLayout.setOnClickListener(this);
		nearbodyLayout.setOnClickListener(this);
		searchOnlineLayout.setOnClickListener(this);
		whoseeLayout.setOnClickListener(this);
		whocareLayout.setOnClickListener(this);
		icareLayout.setOnClickListener(this);
		timerLayout.setOnClickListener(this);
		yfzsLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);
		offlineActivityLayout.setOnClickListener(this);
		hellowVoiceLayout.setOnClickListener(this);
		successSampleLayout.setOnClickListener(this);
		charmLayout.setOnClickListener(this);
		wealthLayout.setOnClickListener(this);
		redmanLayout.setOnClickListener(this);
		friendMomentLayout.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		// Lazy creation keeps one presenter and its cached online-search answer for the life of
		// the widget.
		if (presenter == null) {
			presenter = new FoundPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initLayout() {
		// The lookups below expect the views of found_widget, so setContentLayout comes first.
		// Each cast throws ClassCastException if the view under that id is of another type.
		setContentLayout(FoundWidgetLayouts.found_widget);

		shakeLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_shake);
		bottleLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_follbottle);
		nearbodyLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_nearbody);
		searchOnlineLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_searchonline);
		whoseeLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_whosee);
		whocareLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_whocare);
		icareLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_icare);
		timerLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_timer);
		yfzsLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_yfzs);
		giftLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_gift);
		offlineActivityLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_offline_activity);
		hellowVoiceLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_hellow_voice);
		successSampleLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_success_sample);
		whoseeImage = (ImageView) findViewById(FoundWidgetIds.img_msg_whosee);
		whocareImage = (ImageView) findViewById(FoundWidgetIds.img_msg_whocare);
		icareImage = (ImageView) findViewById(FoundWidgetIds.img_msg_icare);
		wealthLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_wealth);
		charmLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_charm);
		redmanLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_redman);
		friendMomentLayout = (LinearLayout) findViewById(FoundWidgetIds.layout_friendmoment);
	}
	public void openMatchServices(){
		// The path is relative and is handed to openUrl as it is.
		presenter.getNavigator().openUrl("/m/match_services");
	}
	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (FoundView) iview;
	}

	/**
	 * The request-state callbacks below only pass through to view.
	 */
	@Override
	public void netUnable() {
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		view.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String content) {
		view.requestDataFail(content);
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void openShake() {
		view.openShake();
	}

	@Override
	public void openBottle() {
		view.openBottle();
	}

	@Override
	public void openSearchOnline() {
		view.openSearchOnline();
	}

	@Override
	public void openYuanfenQuestion() {
		view.openYuanfenQuestion();
	}

	@Override
	public void showOnlinePopup() {
		// The popup is shown through PopupManager with this widget's context, not through view, so
		// the host screen is not told.
		com.app.widget.PopupManager.getInstance().show(getContext());
	}

	@Override
	public void getAbilitiesSuccess() {
		// A positive ability check ends in view.openSearchOnline by way of openSearchOnline.
		openSearchOnline();
	}

	@Override
	public void openGift() {
		view.openGift();
	}
	/**
	 * Like the open methods above, charm and wealth forward straight to view.
	 */
	@Override
	public void openCharm() {
		view.openCharm();
	}
	@Override
	public void openWealth() {
		view.openWealth();
	}
}
