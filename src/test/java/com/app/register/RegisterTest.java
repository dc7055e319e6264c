/*
 * Registers through the real screen against ApiServer. A man logs in directly, verification
 * follows the server's auth rule per sex, and refused names show a toast and possibly a forced
 * update dialog.
 */
package com.app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.app.AppTest;
import com.app.activity.MainActivity;
import com.app.core.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

	private RegisterActivity register(String nickname, int sex) {
		RegisterActivity screen = start(RegisterActivity.class);
		((EditText) screen.findViewById(R.ViewIds.et_regist_nickname)).setText(nickname);
		((RadioGroup) screen.findViewById(R.ViewIds.rdogroup_sex)).check(sex);
		screen.findViewById(R.ViewIds.btn_regist).performClick();
		return screen;
	}

	@Test
	public void manSignsInDirectlyAndARestartFindsTheAccount() throws Exception {
		RegisterActivity screen = register("阿强", R.ViewIds.rdobtn_man);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		((AppContext) app()).onCreate();
		assertTrue(AppContext.getInstance().isLogin());
		assertFalse(start(MainActivity.class).isFinishing());
	}

	@Test
	public void verificationFollowsTheServersRulePerSex() throws Exception {
		register("小红", R.ViewIds.rdobtn_woman);
		// The data file's rule sends a woman to video verification.
		assertEquals("com.app.action.VIDEO_AUTH", nextStarted().getAction());
		// Changes the live server state, so the next man gets mobile verification and stays logged
		// out.
		server.data.getAsJsonObject("auth").addProperty("1", "mobile");
		register("阿东", R.ViewIds.rdobtn_man);
		Intent mobile = nextStarted();
		assertEquals("com.app.action.MOBILE_AUTH", mobile.getAction());
		assertEquals(1, mobile.getIntExtra("sex", -1));
		assertFalse(AppContext.getInstance().isLogin());
	}

	@Test
	public void refusedRegistrationsTellWhy() throws Exception {
		// The server refuses an empty nickname; its reason shows as a toast and no dialog opens.
		register("", R.ViewIds.rdobtn_man);
		waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// A banned name gets the forbidding reason plus an update URL, shown as a forced update
		// dialog.
		register("管理员", R.ViewIds.rdobtn_man);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("禁止"));
		assertFalse(shadowOf(update).isCancelable());
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog stays up because its button's listener replaces the default dismiss.
		assertTrue(update.isShowing());
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost:" + server.getPort() + "/download/app.apk", view.getDataString());
	}
}
