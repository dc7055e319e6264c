/*
 * Base for inflated screen parts that build themselves in the constructor and hand their work to a
 * presenter.
 */
package com.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.activity.presenter.BasePresenter;

/**
 * A screen part built from one layout: the constructor runs initLayout, initViews and
 * addListeners in that order, then creates the presenter, so it is there before the first tap.
 */
public abstract class BaseWidget extends FrameLayout {

	public BaseWidget(Context context) {
		this(context, null);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout();
		initViews();
		addListeners();
		// This runs inside the superclass constructor, before any subclass field initialisers. The
		// four abstract methods must therefore not rely on fields set by initialisers or by the
		// subclass constructor.
		getPresenter().init();
	}

	protected abstract void initLayout();

	protected abstract void initViews();

	protected abstract void addListeners();

	public abstract BasePresenter getPresenter();

	public abstract void setWidgetView(BaseView iview);

	protected void setContentLayout(int layoutId) {
		// Inflates with this frame as the parent, so the layout's views become its children.
		LayoutInflater.from(getContext()).inflate(layoutId, this);
	}

	protected String getResString(int id) {
		return getContext().getString(id);
	}
}
