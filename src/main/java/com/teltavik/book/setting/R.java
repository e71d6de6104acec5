package com.teltavik.book.setting;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int showDiv = 2130969871;
        public static final int title = 2130970281;
        private attr() {
        }
    }

    public static final class color {
        public static final int color_999999 = 2131099739;

        private color() {
        }
    }

    public static final class drawable {
        public static final int feedback_contact_edit_bg;
        public static final int feedback_submit_bg;
        public static final int feedback_submit_press_bg;
        public static final int feedback_edit_bg;
        public static final int feedback_submit;
        public static final int edit_cursor_bg;
        public static final int radio_selector;

        public static final int submit_btn_bg;

        public static final int switch_thumb;
        public static final int switch_track_off;
        public static final int switch_track_on;
        public static final int switch_track_selector;

        static {
            feedback_contact_edit_bg = 2131231105;
            feedback_submit_bg = 2131231108;
            feedback_submit_press_bg = 2131231109;
            feedback_edit_bg = 2131231106;
            feedback_submit = 2131231107;
            edit_cursor_bg = 2131231019;
            radio_selector = 2131231358;

            submit_btn_bg = 2131231407;

            switch_thumb = 2131231408;
            switch_track_off = 2131231409;
            switch_track_on = 2131231410;
            switch_track_selector = 2131231411;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int cr_privacy;
        public static final int cr_terms_of_service;
        public static final int clear_cache_tv;
        public static final int tv_logout;
        public static final int report_tips;
        public static final int tv_icon;
        public static final int select_iv;
        public static final int tv_title;
        public static final int feedback_content_warn_tv;
        public static final int font_cl;
        public static final int illegal;
        public static final int dev_tv;
        public static final int top_bar;
        public static final int dev_cl;
        public static final int switch_subscribe;
        public static final int bottom;
        public static final int bottom_btn;
        public static final int cr_clear_cache;
        public static final int radio_group;
        public static final int cardView;
        public static final int test_env;
        public static final int feedback_contact_warn_tv;
        public static final int select_tv;

        public static final int switch_system;
        public static final int cr_version;
        public static final int prod_env;
        public static final int dev_env;
        public static final int line;

        public static final int cr_account_security;
        public static final int cr_auto_pay;
        public static final int cr_notification;
        public static final int account_security_top_bar;

        public static final int harass;
        public static final int tort;

        public static final int feedback_edit;
        public static final int contact_edit;
        public static final int switch_item;
        public static final int nest_root;
        public static final int cheat;
        public static final int feedback_tips;
        public static final int cache_size_tv;
        public static final int contact_tips;
        public static final int iv_icon;
        public static final int title;
        public static final int ll_list;
        public static final int env_tv;
        public static final int env_cl;

        public static final int choose_lc;



        public static final int cr_download_use_mobile_data;

        public static final int view_divider;

        static {
            cr_privacy = 2131362152;
            cr_terms_of_service = 2131362155;
            clear_cache_tv = 2131362059;
            tv_logout = 2131363077;
            report_tips = 2131362759;
            tv_icon = 2131363075;
            select_iv = 2131362844;
            tv_title = 2131363091;
            feedback_content_warn_tv = 2131362315;
            font_cl = 2131362338;
            illegal = 2131362390;
            dev_tv = 2131362197;
            top_bar = 2131363036;
            dev_cl = 2131362195;
            switch_subscribe = 2131362959;
            bottom = 2131361994;
            bottom_btn = 2131361995;
            cr_clear_cache = 2131362145;
            radio_group = 2131362685;
            cardView = 2131362027;
            test_env = 2131362995;
            feedback_contact_warn_tv = 2131362314;
            select_tv = 2131362845;

            switch_system = 2131362960;
            cr_version = 2131362156;
            prod_env = 2131362671;
            dev_env = 2131362196;
            line = 2131362471;

            cr_account_security = 2131362143;
            cr_auto_pay = 2131362144;
            cr_notification = 2131362151;
            account_security_top_bar = 2131361871;

            harass = 2131362363;
            tort = 2131363046;

            feedback_edit = 2131362316;
            contact_edit = 2131362117;
            switch_item = 2131362958;
            nest_root = 2131362615;
            cheat = 2131362043;
            feedback_tips = 2131362317;
            cache_size_tv = 2131362020;
            contact_tips = 2131362118;
            iv_icon = 2131362429;
            title = 2131363021;
            ll_list = 2131362481;
            env_tv = 2131362245;
            env_cl = 2131362244;

            choose_lc = 2131362047;



            cr_download_use_mobile_data = 2131362148;

            view_divider = 2131363121;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account_security;
        public static final int activity_about;

        public static final int dialog_env_choose;
        public static final int activity_dev;
        public static final int activity_notification = 2131558444;
        public static final int dialog_clear_cache = 2131558836;
        public static final int activity_report;
        public static final int item_env;
        public static final int activity_settings;
        public static final int activity_feedback;

        public static final int layout_common_switch;

        static {
            activity_account_security = 2131558429;
            activity_about = 2131558428;

            dialog_env_choose = 2131558496;
            activity_dev = 2131558435;
            activity_report = 2131558447;
            item_env = 2131558596;
            activity_settings = 2131558449;
            activity_feedback = 2131558438;

            layout_common_switch = 2131558646;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int radio_select;
        public static final int radio_unselect;

        static {
            radio_select = 2131755099;
            radio_unselect = 2131755100;
        }

        private mipmap() {
        }
    }

    public static final class string {

        public static final int report_harass;
        public static final int report_cheat;
        public static final int report_tips;

        public static final int report_illegal;
        public static final int report_tort;
        public static final int setting_delete_account;

        static {

            report_harass = 2131952279;
            report_cheat = 2131952276;
            report_tips = 2131952283;

            report_illegal = 2131952280;
            report_tort = 2131952284;
            setting_delete_account = 2131952365;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] CommonSwitch;
        public static final int[] EnvItemView;
        public static final int CommonSwitch_showDiv;
        public static final int CommonSwitch_title;

        public static final int EnvItemView_title;


        static {
            CommonSwitch = new int[]{2130969871, 2130970281};

            CommonSwitch_showDiv = 0;
            CommonSwitch_title = 1;

            EnvItemView = new int[]{2130970281};

            EnvItemView_title = 0;

        }

        private styleable() {
        }
    }

}
