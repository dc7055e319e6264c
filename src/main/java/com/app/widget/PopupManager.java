/*
 * One shared instance that builds alert dialogs: a members-only notice and an update prompt.
 */
package com.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.app.core.AppContext;
import com.app.model.protocol.SoftVersionP;

public class PopupManager {
	private static final PopupManager instance = new PopupManager();

	public static PopupManager getInstance() {
		return instance;
	}

	/** Tells the user that online search is closed to them. */
	public void show(Context context) {
		new AlertDialog.Builder(context).setMessage("在线搜索仅对会员开放").setPositiveButton("知道了", null).show();
	}

	/**
	 * Shows the version's features over the activity in front; its button views the first URL.
	 * A forced update has no other way out: it can't be cancelled and the button keeps it open.
	 */
	public void showUpdateDialog(AppContext app, SoftVersionP version) {
		AlertDialog.Builder builder = new AlertDialog.Builder(app.getCurrentActivity()).setTitle("发现新版本")
				.setMessage(version.getFeature()).setPositiveButton("立即更新", null)
				.setCancelable(!version.isForce_update());
		if (!version.isForce_update())
			builder.setNegativeButton("以后再说", null);
		AlertDialog dialog = builder.show();
		// Set after show, since AlertDialog buttons exist only then. Replacing the button's
		// listener skips the dialog's own dismiss, so the dialog stays up after the URL opens.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				v -> app.getAppNavigator().openUrl(version.getSofts().get(0)));
	}
}
