/*
 * Implemented by list adapters; MessagePresenter's row menu finds the adapter of the row's list
 * and passes the chosen item index as the action.
 */
package com.app.message.adapter;

import android.view.View;

/** A list's answer to its rows' taps and menu choices: action -1 tap, 0 user detail, 1 delete. */
public interface ItemActionListener {

	void onItemAction(View view, int position, int action);

	boolean isItemOperable(int position);

	void markAllRead();
}
