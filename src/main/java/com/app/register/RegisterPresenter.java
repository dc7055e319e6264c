/*
 * Registers a new user and routes the app to its next step. The public entry points set the sex on
 * the registration bean, cache a partial user detail built from it, and send the bean through the
 * shared HTTP client. The reply is sorted by error code and auth field into video auth, mobile
 * auth, direct login, a toast, or a forced-update popup. Each navigation step first stores the
 * view's start process in the app context.
 */
package com.app.register;

import android.text.TextUtils;

import com.app.activity.presenter.BasePresenter;
import com.app.core.AppContext;
import com.app.core.HttpClient;
import com.app.core.ResponseListener;
import com.app.model.StartProcess;
import com.app.model.UserInfoCache;
import com.app.model.bean.RegisterB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.SoftVersionP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.widget.PopupManager;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenter {
	HttpClient dataModel = null;

	RegisterView view = null;
	/**
	 * The HTTP client is fetched once here and reused for the register, save and after-login
	 * calls.
	 */
	public RegisterPresenter(RegisterView view) {
		this.dataModel = AppContext.getHttpClient();
		this.view = view;
	}

	@Override
	public void init() {
	}

	public void registerMan(RegisterB reg) {
		// Men are sent as sex 1; registerWoman below sends 0.
		reg.setSex(1);
		submitRegister(reg);
	}

	public void registerWoman(RegisterB reg) {
		reg.setSex(0);
		submitRegister(reg);
	}

	private void submitRegister(RegisterB reg) {
		UserDetailP uDetailP = new UserDetailP();
		// An age of 0 and empty strings count as not given, so the cached detail carries only
		// supplied fields.
		if (reg.getAge() != 0)
			uDetailP.setAge(String.valueOf(reg.getAge()));
		uDetailP.setSex(reg.getSex());
		if (!TextUtils.isEmpty(reg.getBirthday()))
			uDetailP.setBirthday(reg.getBirthday());
		if (!TextUtils.isEmpty(reg.getProvince()))
			uDetailP.setProvince(reg.getProvince());
		if (!TextUtils.isEmpty(reg.getCity()))
			uDetailP.setCity(reg.getCity());
		if (!TextUtils.isEmpty(reg.getNickName()))
			uDetailP.setNickname(reg.getNickName());
		// 更新保存用户信息
		UserInfoCache.getInstance().setUserDetail(uDetailP);

		// The cache above is written before the request, so it keeps these values even if
		// registration is rejected.
		dataModel.register(reg, new ResponseListener<UserDetailP>() {

					@Override
					public void onResponse(UserDetailP obj) {
						// A null reply is dropped without any message to the view.
						if (obj != null) {
							handleUserDetail(obj);
						}

					}

				});
	}

	private void handleUserDetail(UserDetailP user) {
		if (checkResponse(user, true)) {
			if (user.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
				StartProcess startProcess = view.getStartProcess();
				// The video flag is checked first and wins over any auth value.
				if (user.isVideo()) {
					// 视频认证
					getAppContext().setStartProcess(startProcess);
					startProcess.toVideoAuth();
				} else if (TextUtils.isEmpty(user.getAuth())) {
					// 跳过手机认证
					dataModel.saveUser(user, null);
					getAppContext().onLogin();
					dataModel.afterLogin();
					view.registerSuccess(user.getError_reason());

					getAppContext().setStartProcess(startProcess);
					startProcess.onRegistered();
				} else {
					// Any auth value other than "mobile" takes the same login path as an empty
					// one.
					if ("mobile".equals(user.getAuth())) {
						// 手机认证
						getAppContext().setStartProcess(startProcess);
						startProcess.toMobileAuth(user.getSex());
					} else {
						// 跳过手机认证
						dataModel.saveUser(user, null);
						getAppContext().onLogin();
						dataModel.afterLogin();
						view.registerSuccess(user.getError_reason());

						getAppContext().setStartProcess(startProcess);
						startProcess.onRegistered();
					}
				}
			} else if (user.getError() == BaseProtocol.Error.ErrorGeneral.getValue()) {
				// 一般错误
				view.showToast(user.getError_reason());
			} else if (user.getError() == BaseProtocol.Error.ErrorForbidden.getValue()) {
				// 被禁止：有地址时弹出强制更新
				if (!TextUtils.isEmpty(user.getError_url())) {
					// A forbidden reply with a URL becomes a one-entry forced update that does not
					// install directly; the toast below is shown whether or not a URL was given.
					SoftVersionP version = new SoftVersionP();
					List<String> urls = new ArrayList<String>();
					urls.add(user.getError_url());
					version.setSofts(urls);
					version.setFeature(user.getError_reason());
					version.setForce_update(true);
					version.setUpdate_directly(false);
					PopupManager.getInstance().showUpdateDialog(getAppContext(), version);
				}
				view.showToast(user.getError_reason());
			}
		}
	}
	@Override
	public BaseView getView() {
		return view;
	}
}
