/*
 * Integer constants naming view ids and layouts for the discover widget. FoundWidgetIds holds ids
 * that FoundWidget passes to findViewById and compares against the ids of clicked views;
 * FoundWidgetLayouts holds layouts that are handed to setContentLayout. The values are literal
 * ints written here, so each must equal the id of the matching view or layout packaged with the
 * app. A mismatch makes findViewById return null or lets a click fall through onClick unmatched.
 * Every field is a compile-time constant, so Java copies its value into the classes that read it,
 * and those classes must be recompiled after a change.
 */
package com.app.foundwidget;

/**
 * Acts only as a namespace holding no state; callers import the nested classes directly, as
 * FoundWidget does.
 */
public final class FoundWidgetResources {
    /**
     * View ids. Entries appear in name order, not value order, so a value says nothing about where
     * an entry sits; add new entries by name.
     */
    public static final class FoundWidgetIds {
        public static final int action_settings = 2131428412;
        public static final int app_logo = 2131427629;
        public static final int app_logo_province = 2131427630;
        public static final int app_name = 2131427631;
        public static final int app_name_title = 2131427628;
        public static final int app_need_size = 2131427634;
        public static final int app_progress = 2131427635;
        public static final int app_size = 2131427633;
        public static final int app_version = 2131427632;
        public static final int btn_camera_pop_album = 2131427482;
        public static final int btn_camera_pop_camera = 2131427481;
        public static final int btn_camera_pop_cancel = 2131427483;
        public static final int btn_chat = 2131427858;
        public static final int btn_desk_push = 2131427864;
        public static final int btn_pay_cancel = 2131427378;
        public static final int btn_pay_ok = 2131427379;
        public static final int btn_present_vip = 2131427836;
        public static final int btn_top_left = 2131427487;
        public static final int btn_top_right = 2131427491;
        public static final int btn_update_down_install = 2131427962;
        public static final int btn_update_tip_ignore = 2131427965;
        public static final int btn_update_tip_update = 2131427966;
        public static final int category_header = 2131427357;
        public static final int click_down = 2131427647;
        public static final int click_down_img = 2131427648;
        public static final int click_upload = 2131427636;
        public static final int clipview = 2131427356;
        public static final int close = 2131427675;
        public static final int down_click_linearLayout = 2131427642;
        public static final int downlaod_progress_horizontal = 2131427799;
        public static final int download_app_name = 2131427797;
        public static final int download_app_version = 2131427798;
        public static final int download_icon = 2131427451;
        public static final int download_layout = 2131427793;
        public static final int download_name = 2131427452;
        public static final int friend_icon = 2131427861;
        public static final int img_app_icon = 2131427387;
        public static final int img_follbottle = 2131427557;
        public static final int img_icare = 2131427574;
        public static final int img_icare_arrows = 2131427577;
        public static final int img_icon = 2131427779;
        /**
         * img_msg_icare, img_msg_whocare and img_msg_whosee are read by FoundWidget.initLayout and
         * cast to ImageView. The views under these ids in found_widget must be ImageViews, or the
         * cast throws ClassCastException.
         */
        public static final int img_msg_icare = 2131427576;
        public static final int img_msg_timer = 2131427583;
        public static final int img_msg_whocare = 2131427572;
        public static final int img_msg_whosee = 2131427568;
        public static final int img_nearbody = 2131427560;
        public static final int img_popup_close = 2131427389;
        public static final int img_popup_colse = 2131427857;
        public static final int img_present_vip_close = 2131427834;
        public static final int img_push_notify_avatar = 2131427854;
        public static final int img_searchonline = 2131427563;
        public static final int img_shake = 2131427554;
        public static final int img_timer = 2131427581;
        public static final int img_timer_arrows = 2131427584;
        public static final int img_whocare = 2131427570;
        public static final int img_whosee = 2131427566;
        public static final int img_widget_photo_page = 2131427815;
        /**
         * Seventeen of the layout_ entries below are the clickable rows of the discover widget:
         * FoundWidget finds each one, casts it to LinearLayout, sets itself as its listener and
         * gives it a branch in onClick. layout_content, layout_custom_toast,
         * layout_notify_container, layout_pop_cramera and layout_title share the prefix but take
         * no part in that chain.
         */
        public static final int layout_charm = 2131427589;
        public static final int layout_content = 2131427391;
        public static final int layout_custom_toast = 2131427954;
        /**
         * Adding a clickable row takes an id here plus a field, a lookup in initLayout, a listener
         * in addListeners and a branch in onClick. Without the listener the branch never runs.
         */
        public static final int layout_follbottle = 2131427556;
        public static final int layout_friendmoment = 2131427591;
        public static final int layout_gift = 2131427579;
        public static final int layout_hellow_voice = 2131427585;
        public static final int layout_icare = 2131427573;
        public static final int layout_nearbody = 2131427559;
        public static final int layout_notify_container = 2131427390;
        public static final int layout_offline_activity = 2131427586;
        public static final int layout_pop_cramera = 2131427480;
        public static final int layout_redman = 2131427590;
        public static final int layout_searchonline = 2131427562;
        /**
         * Worked example: a click on the view whose id is layout_shake gives v.getId() equal to
         * 2131427553. The first onClick branch matches it and calls openShake, which calls
         * view.openShake.
         */
        public static final int layout_shake = 2131427553;
        public static final int layout_success_sample = 2131427587;
        public static final int layout_timer = 2131427580;
        public static final int layout_title = 2131427486;
        public static final int layout_wealth = 2131427588;
        public static final int layout_whocare = 2131427569;
        public static final int layout_whosee = 2131427565;
        /**
         * The seventeen row values in this block are all distinct, and onClick depends on that:
         * two equal values would send both rows to whichever branch comes first.
         */
        public static final int layout_yfzs = 2131427578;
        public static final int m_background = 2131427627;
        public static final int manage_app = 2131427644;
        public static final int maybe = 2131427649;
        public static final int maybe_list = 2131427650;
        public static final int next_time = 2131427646;
        public static final int notification_background = 2131427774;
        public static final int notification_diffsize = 2131427790;
        public static final int notification_fullsize = 2131427789;
        public static final int notification_icon = 2131427776;
        public static final int notification_layout = 2131427775;
        public static final int notification_name = 2131427778;
        public static final int notification_right = 2131427784;
        public static final int notification_right_left = 2131427785;
        public static final int notification_right_top_left = 2131427786;
        public static final int notification_right_under_left = 2131427788;
        public static final int notification_title = 2131427777;
        public static final int notification_update_icon = 2131427791;
        public static final int notification_update_text = 2131427792;
        public static final int notification_version = 2131427787;
        public static final int other_operation = 2131427643;
        public static final int pgb_update_down = 2131427958;
        public static final int pgb_update_notification = 2131427781;
        public static final int pgb_widget_photo_loading = 2131427816;
        public static final int push_big_bigtext_defaultView = 2131427852;
        public static final int push_big_bigview_defaultView = 2131427853;
        public static final int push_big_defaultView = 2131427844;
        public static final int push_big_notification = 2131427847;
        public static final int push_big_notification_content = 2131427850;
        public static final int push_big_notification_date = 2131427848;
        public static final int push_big_notification_icon = 2131427845;
        public static final int push_big_notification_icon2 = 2131427846;
        public static final int push_big_notification_title = 2131427849;
        public static final int push_big_pic_default_Content = 2131427843;
        public static final int push_big_text_notification_area = 2131427851;
        public static final int push_pure_bigview_banner = 2131427860;
        public static final int push_pure_bigview_expanded = 2131427859;
        public static final int rec_install1 = 2131427653;
        public static final int rec_install2 = 2131427659;
        public static final int rec_install3 = 2131427665;
        public static final int rec_install4 = 2131427671;
        public static final int recommend1 = 2131427656;
        public static final int recommend2 = 2131427662;
        public static final int recommend3 = 2131427668;
        public static final int recommend4 = 2131427674;
        public static final int recommend_lin1 = 2131427651;
        public static final int recommend_lin2 = 2131427657;
        public static final int recommend_lin3 = 2131427663;
        public static final int recommend_lin4 = 2131427669;
        public static final int recommend_logo1 = 2131427652;
        public static final int recommend_logo2 = 2131427658;
        public static final int recommend_logo3 = 2131427664;
        public static final int recommend_logo4 = 2131427670;
        public static final int recommend_pro1 = 2131427654;
        public static final int recommend_pro2 = 2131427660;
        public static final int recommend_pro3 = 2131427666;
        public static final int recommend_pro4 = 2131427672;
        public static final int setup_app_name = 2131427801;
        public static final int setup_app_version = 2131427802;
        public static final int setup_icon = 2131427804;
        public static final int setup_layout = 2131427800;
        public static final int setup_message = 2131427803;
        public static final int setup_text = 2131427805;
        public static final int src_pic = 2131427355;
        public static final int status = 2131427794;
        public static final int status1 = 2131427655;
        public static final int status2 = 2131427661;
        public static final int status3 = 2131427667;
        public static final int status4 = 2131427673;
        public static final int status_img = 2131427795;
        public static final int status_txt = 2131427796;
        public static final int tableview_content = 2131427863;
        public static final int tableview_title = 2131427862;
        public static final int tv_appname = 2131427388;
        public static final int tv_auther = 2131427511;
        public static final int tv_cancle = 2131427510;
        public static final int tv_load_content = 2131427705;
        public static final int tv_popup_user_age = 2131427393;
        public static final int tv_popup_user_distance = 2131427394;
        public static final int txt_billing_cancle = 2131427499;
        public static final int txt_billing_sure = 2131427500;
        public static final int txt_download_name = 2131427780;
        public static final int txt_follbottle = 2131427558;
        public static final int txt_icare = 2131427575;
        public static final int txt_look_vip_details = 2131427513;
        public static final int txt_nearbody = 2131427561;
        public static final int txt_present_vip_info = 2131427835;
        public static final int txt_push_notify_age = 2131427855;
        public static final int txt_push_notify_desc = 2131427395;
        public static final int txt_push_notify_distance = 2131427856;
        public static final int txt_push_notify_title = 2131427392;
        public static final int txt_searchonline = 2131427564;
        public static final int txt_shake = 2131427555;
        public static final int txt_timer = 2131427582;
        public static final int txt_toast_message = 2131427955;
        public static final int txt_top_center = 2131427489;
        public static final int txt_update_down_speed = 2131427960;
        public static final int txt_update_down_time = 2131427959;
        public static final int txt_update_down_title = 2131427956;
        public static final int txt_update_notification_remaining_time = 2131427782;
        public static final int txt_update_notification_speed = 2131427783;
        public static final int txt_update_tip_feature = 2131427964;
        public static final int txt_update_tip_title = 2131427963;
        public static final int txt_vipserver_power = 2131427512;
        public static final int txt_whocare = 2131427571;
        public static final int txt_whosee = 2131427567;
        public static final int txt_yfzs_send_dialog_title = 2131427842;
        public static final int upate_operator = 2131427961;
        public static final int upate_state = 2131427957;
        public static final int update = 2131427638;
        public static final int update_msg = 2131427639;
        public static final int update_msg1 = 2131427640;
        public static final int update_msg2 = 2131427641;
        public static final int update_notification_progressbar = 2131427455;
        public static final int update_notification_progressblock = 2131427454;
        public static final int update_notification_progresstext = 2131427453;
        public static final int upload_status = 2131427637;
        public static final int view_top_left = 2131427488;
        public static final int view_top_right = 2131427492;
        public static final int vp_wdiget_photo_page = 2131427817;
        public static final int widget_photo_pager = 2131427380;
        public static final int wifi_download = 2131427645;
    }
    /**
     * Layout resources. FoundWidget.initLayout passes found_widget from here to setContentLayout,
     * and the ids it looks up afterwards must belong to that layout.
     */
    public static final class FoundWidgetLayouts {
        public static final int activity_crop = 2130903045;
        public static final int activity_photo = 2130903064;
        public static final int activity_screenlock = 2130903068;
        public static final int app_download_notification = 2130903096;
        public static final int camera_pop_menu = 2130903102;
        public static final int dialog_commom_billing = 2130903107;
        public static final int dialog_moblie_number_auther = 2130903109;
        public static final int dialog_rectangle_bg_payvip = 2130903110;
        /**
         * Content of the discover widget. It must contain every id that initLayout looks up, with
         * the view type that each lookup casts to.
         */
        public static final int found_widget = 2130903118;
        public static final int increment_popup_dialog = 2130903127;
        public static final int loadding_progressdialog = 2130903135;
        public static final int notification = 2130903165;
        public static final int notification_down = 2130903166;
        public static final int notification_inc = 2130903167;
        public static final int photo_pager_item = 2130903171;
        public static final int photo_pager_widget = 2130903172;
        public static final int present_vip_dialog = 2130903179;
        public static final int purchase_vip_dialog_tip = 2130903183;
        public static final int push_expandable_big_image_notification = 2130903184;
        public static final int push_expandable_big_text_notification = 2130903185;
        public static final int push_notify = 2130903186;
        public static final int push_popup_notify = 2130903187;
        public static final int push_pure_pic_notification = 2130903188;
        public static final int push_service_tableview = 2130903189;
        public static final int title_top = 2130903204;
        public static final int toast_msg = 2130903205;
        public static final int update_dialog_down = 2130903206;
        public static final int update_dialog_tip = 2130903207;
    }
}
