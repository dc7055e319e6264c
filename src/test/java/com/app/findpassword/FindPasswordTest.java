/*
 * Submits four numbers in turn and checks the answer line for each.
 */
package com.app.findpassword;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.AppTest;
import com.app.login.LoginResources.LoginIds;

import org.junit.Test;

public class FindPasswordTest extends AppTest {

	@Test
	public void eachNumberGetsItsAnswer() throws Exception {
		FindPasswordActivity screen = start(FindPasswordActivity.class);
		EditText number = screen.findViewById(LoginIds.et_input_phone_number);
		String[][] cases = { { "", "请输入手机号码" }, { "13800000002", "新密码已通过短信发送到 138****0002" },
				{ "13900000000", "该手机号码未注册" }, { "12345", "请输入11位手机号码" } };
		for (String[] c : cases) {
			// Cleared so waitFor sees the new answer, not the last one.
			screen.message.setText("");
			number.setText(c[0]);
			screen.findViewById(LoginIds.btn_password_submit).performClick();
			waitFor(() -> screen.message.getText().length() > 0);
			assertEquals(c[1], screen.message.getText().toString());
		}
	}
}
