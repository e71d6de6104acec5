package com.teltavik.book.user;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int baseline_arrow_back_ios_new_24 = 2131230855;

        public static final int bg_login = 2131230880;

        public static final int bg_product = 2131230882;

        public static final int bg_product_label = 2131230883;

        public static final int bg_product_normal = 2131230884;

        public static final int bg_product_select = 2131230885;

        public static final int bg_reply = 2131230892;

        public static final int bottom_dialog_bg = 2131230927;

        public static final int logo = 2131231245;
    }

    public static final class id {

        private id() {
        }

        public static final int album = 2131361906;

        public static final int birth_date_tv = 2131361951;

        public static final int book_cl = 2131361956;

        public static final int book_iv = 2131361966;

        public static final int book_title = 2131361986;

        public static final int bottom_lc = 2131361999;

        public static final int brith_cl = 2131362008;

        public static final int btn_submit = 2131362016;

        public static final int camera = 2131362022;

        public static final int cancel = 2131362023;

        public static final int cancel_tv = 2131362026;

        public static final int cl_gender_area = 2131362055;

        public static final int cl_gender_female_area = 2131362056;

        public static final int cl_gender_male_area = 2131362057;

        public static final int cl_top_bar = 2131362058;

        public static final int coin_arrow_iv = 2131362069;

        public static final int coin_cl = 2131362070;

        public static final int coin_iv = 2131362071;

        public static final int coin_tv = 2131362072;

        public static final int coin_value_tv = 2131362073;

        public static final int confirm = 2131362111;

        public static final int confirm_tv = 2131362113;

        public static final int container = 2131362119;

        public static final int container_view = 2131362120;

        public static final int cr_about = 2131362142;

        public static final int cr_coins = 2131362146;

        public static final int cr_download = 2131362147;

        public static final int cr_feedback = 2131362149;

        public static final int cr_history = 2131362150;

        public static final int cr_rateus = 2131362153;

        public static final int cr_share_app = 2131362154;

        public static final int date_picker = 2131362180;

        public static final int empty_error_view = 2131362235;

        public static final int et_nickname = 2131362253;

        public static final int fill = 2131362318;

        public static final int fl_crop = 2131362333;

        public static final int fragment_container = 2131362340;

        public static final int func_cl = 2131362348;

        public static final int get_vip_coin_cl = 2131362351;

        public static final int id_tv = 2131362386;

        public static final int iv_avatar = 2131362422;

        public static final int iv_female = 2131362427;

        public static final int iv_image = 2131362434;

        public static final int iv_male = 2131362436;

        public static final int iv_profile_avatar = 2131362437;

        public static final int iv_return = 2131362438;

        public static final int label_tv = 2131362448;

        public static final int like_iv = 2131362468;

        public static final int line_view = 2131362475;

        public static final int login_user_lc = 2131362498;

        public static final int logo = 2131362499;

        public static final int main_layout = 2131362504;

        public static final int message_iv = 2131362559;

        public static final int order_desc_tv = 2131362638;

        public static final int pg = 2131362659;

        public static final int plus_tv = 2131362662;

        public static final int privacy_tv = 2131362670;

        public static final int product_daily_price_tv = 2131362672;

        public static final int product_name_tv = 2131362673;

        public static final int product_price_tv = 2131362674;

        public static final int profile_base_title = 2131362675;

        public static final int rating_tv = 2131362693;

        public static final int recycler_view = 2131362741;

        public static final int reply_btn_ll = 2131362747;

        public static final int reply_ll = 2131362748;

        public static final int reply_tv = 2131362749;

        public static final int report_iv = 2131362756;

        public static final int right_one = 2131362773;

        public static final int right_three = 2131362775;

        public static final int right_two = 2131362777;

        public static final int rules_tv = 2131362787;

        public static final int rv_message = 2131362790;

        public static final int setting_iv = 2131362871;

        public static final int sub_cl = 2131362949;

        public static final int sub_desc_tv = 2131362950;

        public static final int sub_status_cl = 2131362951;

        public static final int subscribe_tv = 2131362954;

        public static final int symbol_tv = 2131362961;

        public static final int tab_layout = 2131362969;

        public static final int time_tv = 2131363019;

        public static final int title_tv = 2131363026;

        public static final int top_bar = 2131363036;

        public static final int tv_author = 2131363063;

        public static final int tv_book_name = 2131363064;

        public static final int tv_content = 2131363068;

        public static final int tv_female = 2131363073;

        public static final int tv_login = 2131363076;

        public static final int tv_male = 2131363078;

        public static final int tv_msg_desc = 2131363080;

        public static final int tv_time = 2131363089;

        public static final int tv_title = 2131363091;

        public static final int tv_titile = 2131363090;

        public static final int user_avatar_iv = 2131363105;

        public static final int user_name_tv = 2131363108;

        public static final int user_view = 2131363109;

        public static final int view_pager2 = 2131363126;

        public static final int vip_coin_iv = 2131363135;

        public static final int vip_coin_tv = 2131363136;

        public static final int vip_tv = 2131363137;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_crop = 2131558434;

        public static final int activity_message = 2131558442;

        public static final int activity_navigation_topbar = 2131558443;

        public static final int activity_order_list = 2131558445;

        public static final int activity_subscribe = 2131558450;

        public static final int activity_user = 2131558452;

        public static final int dialog_select_album_pg = 2131558502;

        public static final int dialog_select_birth = 2131558503;

        public static final int fragment_crop = 2131558525;

        public static final int fragment_message = 2131558534;

        public static final int fragment_notification = 2131558536;

        public static final int fragment_order_list = 2131558537;

        public static final int fragment_profile_base = 2131558540;

        public static final int fragment_subscribe = 2131558545;

        public static final int fragment_subscribe_trial = 2131558546;

        public static final int fragment_tab_me = 2131558548;

        public static final int item_book_update_massage = 2131558581;

        public static final int item_coin_order = 2131558585;

        public static final int item_common_image_message = 2131558592;

        public static final int item_common_text_message = 2131558593;

        public static final int item_empty_message = 2131558595;

        public static final int item_image_message = 2131558601;

        public static final int item_like_message = 2131558603;

        public static final int item_new_book_message = 2131558605;

        public static final int item_reply_message = 2131558611;

        public static final int item_subscribe_product = 2131558624;

        public static final int item_subscribe_rule = 2131558625;

        public static final int item_subscribe_title = 2131558626;

        public static final int item_text_message = 2131558627;

        public static final int layout_me_main = 2131558669;

        public static final int layout_me_title = 2131558670;

        public static final int layout_me_user = 2131558671;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int bg_order_top = 2131755012;

        public static final int bg_subscribe = 2131755013;

        public static final int facebook = 2131755019;
    }

    public static final class xml {

        private xml() {
        }

        public static final int provider_paths = 2132148232;
    }
}
