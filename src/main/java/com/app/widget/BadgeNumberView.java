/*
 * A red number badge that adds itself to a target ViewGroup and keeps one LayoutParams object,
 * which its setters change and reapply.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A number shown over a corner of its target view (a FrameLayout); 0 hides it. Positions: 1 top
 * left, 2 top right, 3 bottom left, 4 bottom right, 0 centre.
 */
public class BadgeNumberView extends TextView {
	/**
	 * Indexed by the position number; values outside 0 to 4 throw ArrayIndexOutOfBoundsException.
	 */
	private static final int[] GRAVITY = { Gravity.CENTER, Gravity.TOP | Gravity.LEFT,
			Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };
	private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	public BadgeNumberView(Context context, View target) {
		super(context);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.RED);
		setPadding(8, 0, 8, 0);
		setVisibility(GONE);
		((ViewGroup) target).addView(this, params);
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		params.setMargins(horizontal, vertical, horizontal, vertical);
		setLayoutParams(params);
	}

	public void setBadgePosition(int position) {
		params.gravity = GRAVITY[position];
		setLayoutParams(params);
	}

	public void setNumber(int number) {
		setText(String.valueOf(number));
		// The text is set even when the badge is hidden, and negative numbers hide it too.
		setVisibility(number > 0 ? VISIBLE : GONE);
	}
}
