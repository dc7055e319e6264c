/*
 * Password-recovery form widget: it inflates the find_password_widget layout, reads a phone number
 * from a text field, and on submit either hands a non-empty number to
 * FindPasswordPresenter.findPassword or shows an empty-number tip. The result callbacks pass
 * outcomes to the host FindPasswordView given through setWidgetView. The click handler needs the
 * presenter from getPresenter and the views from initViews to be in place. The generic
 * request-state callbacks do nothing here.
 */
package com.app.findpassword;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.activity.presenter.BasePresenter;
import com.app.login.LoginResources;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class ForgotPassWordWidget extends BaseWidget implements FindPasswordContract {

    /**
     * Host screen that shows tips and results. It is set only through setWidgetView, so it must be
     * assigned before an empty-number submit or any result callback, or those calls throw
     * NullPointerException.
     */
    FindPasswordView view;

    private Button submitButton;
    private EditText phoneInput;

    /**
     * Receives findPassword on submit. It is assigned by getPresenter, which has to run before the
     * first click.
     */
    FindPasswordPresenter presenter;

    public ForgotPassWordWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ForgotPassWordWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ForgotPassWordWidget(Context context) {
        super(context);
    }


    @Override
    protected void addListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected here. A single space passes TextUtils.isEmpty
                // and is sent to the presenter unchanged.
                if(!TextUtils.isEmpty(phoneInput.getText().toString())){
                    presenter.findPassword(phoneInput.getText().toString());
                }else{
                    view.showTip(getContext().getString(LoginResources.LoginStrings.number_empty));
                }

            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new presenter bound to this widget and replaces the stored one, so
        // clicks go to the most recent instance.
        presenter = new FindPasswordPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        submitButton = (Button) findViewById(LoginResources.LoginIds.btn_password_submit);
        phoneInput = (EditText) findViewById(LoginResources.LoginIds.et_input_phone_number);
        // setRawInputType changes only the content type reported to the keyboard, which then asks
        // for a number pad. It installs no digit filter, so pasted text can still hold other
        // characters.
        phoneInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initLayout() {
        setContentLayout(LoginResources.LoginLayouts.find_password_widget);
    }

    @Override
    public void setWidgetView(BaseView iview) {
        this.view = (FindPasswordView)iview;
    }

    @Override
    public void findPasswordSuccess(String content) {
        // Shows the returned message first, then runs the onResetComplete hook.
        view.showFindPasswordSuccess(content);
        onResetComplete();
    }

    @Override
    public void findPasswordFail(String content) {

        // content must be non-null. An empty message is replaced by the wrong_phone_num string and
        // shown through requestDataFail; any other text goes to showFindPasswordFail as it is.
        if(content.equals("")){
            view.requestDataFail(getResString(LoginResources.LoginStrings.wrong_phone_num));
        }else {
            view.showFindPasswordFail(content);
        }
    }

    @Override
    public void findPasswordTip(String content) {

    }

    /**
     * Hook run after each success. It is empty here and public, so a subclass can override it to
     * act after a success.
     */
    public void onResetComplete(){

    }

    /**
     * This callback and the request-state callbacks below are no-ops, so this widget itself shows
     * no loading or network state.
     */
    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void requestDataFail(String content) {

    }

    @Override
    public void requestDataFinish() {

    }

    @Override
    public void startRequestData() {

    }
}
