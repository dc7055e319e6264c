/*
 * Holds raw integer constants grouped as view ids, layouts and strings. The literals must stay
 * equal to the values pinned for them, or a lookup finds a different resource or none at all.
 */
package com.app.login;

/**
 * Fixed integer ids for the login part's strings, views and layouts, read by
 * ForgotPassWordWidget. Each value is pinned to its resource in res/values/public.xml.
 */
public final class LoginResources {
    public static final class LoginIds {
        public static final int btn_password_submit = 2131427600;
        public static final int et_input_phone_number = 2131427601;
    }
    public static final class LoginLayouts {
        public static final int find_password_widget = 2130903120;
    }
    public static final class LoginStrings {
        public static final int number_empty = 2131231000;
        public static final int wrong_phone_num = 2131231001;
    }
}
