/*
 * Inflates the register layout and, on the button, builds a RegisterB holding only the nickname.
 * It then calls the presenter's woman or man method according to the checked radio button, so the
 * sex is chosen by the method, not set on RegisterB here. Every text callback ends in a short
 * toast. `getStartProcess` returns a new StartProcess bound to this activity on each call.
 */
package com.app.register;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.app.model.StartProcess;
import com.app.model.bean.RegisterB;

/** The register screen: a nickname and a sex, sent through RegisterPresenter. */
public class RegisterActivity extends Activity implements RegisterView {
	private RegisterPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.LayoutIds.register_layout);
		presenter = new RegisterPresenter(this);
		EditText nickname = findViewById(R.ViewIds.et_regist_nickname);
		RadioGroup sex = findViewById(R.ViewIds.rdogroup_sex);
		findViewById(R.ViewIds.btn_regist).setOnClickListener(v -> {
			RegisterB reg = new RegisterB();
			reg.setNickName(nickname.getText().toString());
			// Any choice other than the woman button registers a man, including no choice at all,
			// when the group reports -1.
			if (sex.getCheckedRadioButtonId() == R.ViewIds.rdobtn_woman)
				presenter.registerWoman(reg);
			else
				presenter.registerMan(reg);
		});
	}

	@Override
	public StartProcess getStartProcess() {
		return new StartProcess(this);
	}

	@Override
	public void registerSuccess(String content) {
		showToast(content);
	}

	@Override
	public void showToast(String content) {
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void netUnable() {
		// Fully qualified because the unqualified R in this package is the one that holds the
		// layout and view ids.
		showToast(getString(com.lib.message.R.string.net_unable));
	}

	@Override
	public void netUnablePrompt() {
		netUnable();
	}

	@Override
	public void requestDataFail(String content) {
		showToast(content);
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void startRequestData() {
	}
}
