package com.teltavik.book.strings;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 2131951672;

        public static final int about_app = 2131951643;
        public static final int about_privacy = 2131951644;
        public static final int about_terms_of_service = 2131951645;
        public static final int about_us = 2131951646;
        public static final int about_version = 2131951647;

        /**
         * 账号相关
         */
        public static final int account_enter_invitation_code = 2131951648;
        public static final int account_enter_nickname = 2131951649;
        public static final int account_female = 2131951650;
        public static final int account_input_profile_tip = 2131951651;
        public static final int account_login_in_facebook = 2131951652;
        public static final int account_login_in_google = 2131951653;
        public static final int account_login_slogan = 2131951654;
        public static final int account_male = 2131951655;
        public static final int account_privacy_policy = 2131951656;
        public static final int account_service_terms = 2131951657;
        public static final int account_user_agreement_tips = 2131951658;

        public static final int action_settings = 2131951659;

        public static final int add = 2131951660;
        public static final int add_bookshelf_failure = 2131951661;
        public static final int add_bookshelf_success = 2131951662;
        public static final int add_to_library = 2131951663;
        public static final int add_to_library_tip = 2131951664;
        public static final int added_to_library = 2131951665;

        public static final int all_evaluation = 2131951666;

        public static final int developing = 2131951877;

        public static final int exit_app = 2131951903;
        public static final int app_exit = 2131951670;
        public static final int app_introduce = 2131951671;

        public static final int app_update_btn = 2131951673;
        public static final int app_update_check_new = 2131951674;

        public static final int book_add_bookshelf = 2131951683;
        public final static int book_add_shelf_tip = 2131951684;
        public static final int book_category_for_you = 2131951685;
        public static final int book_click_to_comment = 2131951687;

        public static final int book_comment = 2131951688;
        public static final int book_comment_click_star = 2131951689;
        public static final int book_comment_content_exceeds_limit = 2131951690;

        public static final int book_comment_count = 2131951691;
        public static final int book_comment_less = 2131951692;
        public static final int book_comment_message = 2131951693;
        public static final int book_comment_message_too_long = 2131951694;
        public static final int book_comment_more = 2131951695;
        public static final int book_comment_publish = 2131951696;
        public static final int book_comment_rating_tips = 2131951697;
        public static final int book_comment_score = 2131951698;
        public static final int book_comment_send = 2131951699;
        public static final int book_comment_success = 2131951700;
        public static final int book_comment_this_book = 2131951701;
        public static final int book_comments_reply = 2131951702;
        public static final int book_content_loading = 2131951703;
        public static final int book_copyright_info = 2131951704;
        public static final int book_country_and_language = 2131951705;
        public static final int book_create_date_copyright = 2131951706;
        public static final int book_detail = 2131951707;
        public static final int book_detail_add_a_comment = 2131951708;
        public static final int book_detail_download_book = 2131951709;
        public static final int book_detail_open_book = 2131951710;
        public static final int book_detail_start_reading = 2131951711;
        public static final int book_detail_task_title = 2131951712;
        public static final int book_end = 2131951713;
        public static final int book_finished = 2131951714;
        public static final int book_for_you = 2131951715;
        public static final int book_list_comments = 2131951716;
        public static final int book_list_no_comment = 2131951717;
        public static final int book_load_error = 2131951718;
        public static final int book_load_error_back = 2131951719;
        public static final int book_load_error_refresh = 2131951720;
        public static final int book_load_sub_error = 2131951721;
        public static final int book_main_search_title = 2131951722;
        public static final int book_more_book_title = 2131951723;
        public static final int book_more_favorite = 2131951724;
        public static final int book_ongoing = 2131951725;
        public static final int book_rating_cnt = 2131951726;
        public static final int book_read_animation = 2131951727;
        public static final int book_read_brightness = 2131951728;
        public static final int book_read_font_size = 2131951729;
        public static final int book_reply_all = 2131951730;
        public static final int book_reply_title = 2131951731;
        public static final int book_report_message_too_long = 2131951732;
        public static final int book_see_more_reply = 2131951733;
        public static final int book_shelf_add_positive_btn = 2131951734;
        public static final int book_shelf_added = 2131951735;
        public static final int book_similar = 2131951736;
        public static final int book_task_read_more = 2131951737;
        public static final int book_top_stories = 2131951738;
        public static final int book_top_stories_more = 2131951739;
        public static final int book_unfinished = 2131951740;
        public static final int book_view_directory = 2131951741;
        public static final int book_view_num = 2131951742;
        public static final int book_words_k = 2131951743;

        public static final int bookshelf = 2131951744;
        public static final int bookshelf_empty_button_text = 2131951745;
        public static final int bookshelf_empty_title = 2131951746;
        public static final int bookshelf_remove_positive_btn = 2131951747;
        public static final int bookshelf_remove_tip = 2131951748;

        public static final int bookstore = 2131951749;

        public static final int cancel = 2131951763;

        public static final int catalog = 2131951764;
        public static final int catalog_view_title = 2131951765;

        public static final int channel_default_name = 2131951766;

        public static final int chapter_empty_title = 2131951767;

        public static final int clear_cache_toast = 2131951772;

        public static final int clear_search_history = 2131951773;

        public static final int click_and_retry = 2131951775;
        public static final int click_retry = 2131951776;

        public static final int click_to_return = 2131951777;

        public static final int coin_arrived = 2131951778;
        public static final int comment_constraints = 2131951803;

        public static final int common_cancel = 2131951804;
        public static final int common_check = 2131951805;
        public static final int common_coin = 2131951806;
        public static final int common_coins = 2131951807;
        public static final int common_comment = 2131951808;
        public static final int common_commit = 2131951809;
        public static final int common_confirm = 2131951810;
        public static final int common_congratulations = 2131951811;
        public static final int common_continue = 2131951812;
        public static final int common_download = 2131951813;
        public static final int common_edit = 2131951814;
        public static final int common_empty = 2131951815;
        public static final int common_fail = 2131951816;
        public static final int common_fail_comment = 2131951817;
        public static final int common_latest_version = 2131951833;
        public static final int common_network_error = 2131951834;
        public static final int common_next = 2131951835;
        public static final int common_no = 2131951836;
        public static final int common_no_install = 2131951837;
        public static final int common_notice = 2131951838;
        public static final int common_optional = 2131951840;
        public static final int common_retry = 2131951841;
        public static final int common_retry_network = 2131951842;
        public static final int common_save = 2131951843;
        public static final int common_search = 2131951844;
        public static final int common_share = 2131951845;
        public static final int common_show = 2131951846;
        public static final int common_submit = 2131951849;
        public static final int common_success = 2131951850;
        public static final int common_thanks_share = 2131951851;
        public static final int common_update_download_tip = 2131951852;
        public static final int common_update_restart = 2131951853;
        public static final int common_view = 2131951854;
        public static final int common_yes = 2131951855;

        public static final int confirm = 2131951856;

        public static final int connection_failed = 2131951857;

        public static final int content_draw = 2131951858;

        public static final int country_and_language_refresh = 2131951860;

        public static final int crash_copy_success = 2131951863;
        public static final int crash_msg_title = 2131951864;
        public static final int crash_negative_btn = 2131951865;
        public static final int crash_neutral_btn = 2131951866;
        public static final int crash_positive_btn = 2131951867;
        public static final int crash_save_success = 2131951868;
        public static final int crash_save_title = 2131951869;
        public static final int crash_title = 2131951870;

        public static final int custom_book_title = 2131951871;

        public static final int delete = 2131951873;

        public static final int desc = 2131951874;

        public static final int deselect_all = 2131951875;

        public static final int details = 2131951876;

        public static final int download_add_list = 2131951878;
        public static final int download_add_list_tip = 2131951879;

        public static final int download_add_success = 2131951880;

        public static final int download_again = 2131951881;
        public static final int download_complete = 2131951882;
        public static final int download_desc = 2131951883;
        public static final int download_exist = 2131951884;
        public static final int download_failed = 2131951885;

        public static final int download_limit = 2131951886;

        public static final int download_negative_tip = 2131951887;
        public static final int download_not_enough_coins = 2131951888;
        public static final int download_notification = 2131951889;
        public static final int download_notification_fail_desc = 2131951890;
        public static final int download_notification_success_desc = 2131951891;
        public static final int download_pause = 2131951892;
        public static final int download_positive_tip = 2131951893;
        public static final int download_start_download = 2131951894;
        public static final int download_success = 2131951895;

        public static final int empty_text = 2131951898;

        public static final int empty_bookcase = 2131951896;
        public static final int empty_search_book = 2131951897;

        public static final int error = 2131951899;
        public static final int error_chapter_no_exists = 2131951901;

        public static final int explore = 2131951957;

        public static final int chapter_reported_success = 2131951768;

        /**
         * 最爱列表页
         */
        public static final int favorites_list_empty = 2131951966;
        public static final int favorites_title = 2131951967;

        public static final int feedback = 2131951969;

        public static final int feedback_contact_hint_text = 2131951970;
        public static final int feedback_contact_tips_text = 2131951971;
        public static final int feedback_content = 2131951972;
        public static final int feedback_email = 2131951973;
        public static final int feedback_empty_tips = 2131951974;
        public static final int feedback_hint_text = 2131951975;
        public static final int feedback_need_to_complete_msg = 2131951976;
        public static final int feedback_submit_success_tips = 2131951977;
        public static final int feedback_thanks = 2131951978;
        public static final int feedback_tips_text = 2131951979;
        public static final int feedback_title = 2131951980;

        public static final int file_parse_error = 2131951981;

        public static final int finish = 2131951982;

        public static final int footer_failed = 2131951983;
        public static final int footer_finish = 2131951984;
        public static final int footer_loading = 2131951985;
        public static final int footer_nothing = 2131951986;
        public static final int footer_pulling = 2131951987;
        public static final int footer_refreshing = 2131951988;
        public static final int footer_release = 2131951989;

        public static final int format_skip = 2131951990;

        public static final int get_location_info_error = 2131951992;

        public static final int good_reception = 2131951993;

        public static final int help_title = 2131951998;

        public static final int home_bookshelf = 2131952000;
        public static final int home_library = 2131952012;
        public static final int home_explore = 2131952008;
        public static final int home_read_record = 2131952015;
        public static final int home_bookshelf_edit_tip = 2131952003;
        public static final int home_bookshelf_delete_tip = 2131952002;
        public static final int home_bookshelf_login_tip = 2131952004;
        public static final int home_bookshelf_delete = 2131952001;
        public static final int home_bookshelf_no_select = 2131952005;
        public static final int home_bookshelf_select_all = 2131952006;
        public static final int home_bookshelf_unselect_all = 2131952007;
        public static final int home_latest_update = 2131952011;
        public static final int home_trending_rank = 2131952019;
        public static final int home_recommend = 2131952016;
        public static final int home_recommend_foryou = 2131952017;
        public static final int home_you_may_like = 2131952021;
        public static final int home_see_all = 2131952018;
        public static final int home_last_updated = 2131952009;
        public static final int home_weekly_ranks = 2131952020;
        public static final int home_potential = 2131952014;
        public static final int home_new = 2131952013;
        public static final int home_latest_hot_book = 2131952010;

        public static final int invite_share_share_to = 2131952023;

        public static final int invite_share_step_1 = 2131952024;
        public static final int invite_share_step_2 = 2131952025;
        public static final int invite_share_step_3 = 2131952026;
        public static final int invite_share_step_4_1 = 2131952027;
        public static final int invite_share_step_4_2 = 2131952028;

        public static final int last_read_info = 2131952030;

        public static final int latest_section_empty = 2131952031;
        public static final int latest_section_title = 2131952032;

        public static final int launch_text = 2131952033;

        public static final int like = 2131952034;

        public static final int list_the_end = 2131952035;

        public static final int load_data_failure = 2131952036;

        public static final int load_more_failure = 2131952039;

        public static final int loading = 2131952040;

        public static final int login = 2131952041;

        public static final int login_agreement_tip = 2131952042;

        public static final int login_choose_birth_date = 2131952043;

        public static final int login_error = 2131952044;

        public static final int login_get_coins = 2131952045;

        public static final int login_in = 2131952046;

        public static final int login_nickname = 2131952047;

        public static final int logout_dialog_btn_cancel = 2131952048;
        public static final int logout_dialog_btn_yes = 2131952049;
        public static final int logout_dialog_title = 2131952050;
        public static final int logout_success = 2131952051;

        public static final int market_comments_error = 2131952067;
        public static final int market_negative_tip = 2131952068;
        public static final int market_positive_tip = 2131952069;

        public static final int me_about = 2131952092;
        public static final int me_coin = 2131952093;
        public static final int me_download = 2131952094;
        public static final int me_feedback = 2131952095;
        public static final int me_history = 2131952096;
        public static final int me_login = 2131952097;
        public static final int me_logout = 2131952098;
        public static final int me_message = 2131952099;
        public static final int me_rate_us = 2131952100;
        public static final int me_settings = 2131952101;
        public static final int me_share_app = 2131952102;

        public static final int menu_item_share = 2131952103;

        public static final int message_empty_title = 2131952105;
        public static final int message_list_empty = 2131952107;

        public static final int message_like = 2131952106;
        public static final int message_title = 2131952108;
        public static final int message_today = 2131952109;
        public static final int message_yesterday = 2131952110;

        public static final int mine = 2131952112;

        public static final int mine_download_manager_downloaded = 2131952113;
        public static final int mine_download_manager_downloading = 2131952114;
        public static final int mine_download_manager_title = 2131952115;
        public static final int mine_download_process = 2131952116;
        public static final int mine_history_continue = 2131952117;
        public static final int mine_settings_auto_pay = 2131952118;
        public static final int mine_settings_clear_cache = 2131952119;
        public static final int mine_settings_download_use_mobile_data = 2131952120;
        public static final int mine_settings_font_size = 2131952121;
        public static final int mine_settings_notification = 2131952122;
        public static final int mine_settings_title = 2131952123;

        public static final int more_book_info = 2131952124;
        public static final int msg_like_comment = 2131952125;
        public static final int msg_reply_comment = 2131952126;

        public static final int network_certificate_error = 2131952192;
        public static final int network_data_parse_error = 2131952193;
        public static final int network_error = 2131952194;
        public static final int network_error_not_connected = 2131952195;
        public static final int network_error_please_retry = 2131952196;
        public static final int network_no_setting = 2131952197;
        public static final int network_retry_error = 2131952198;
        public static final int network_timeout_retry = 2131952199;
        public static final int network_try_btn = 2131952200;

        public static final int new_book_content = 2131952201;
        public static final int new_book_title = 2131952202;
        public static final int new_chapter_author = 2131952203;
        public static final int new_chapter_title = 2131952204;

        public static final int new_version_title = 2131952205;

        public static final int night_mode = 2131952206;

        public static final int no = 2131952207;
        public static final int no_next_chapter = 2131952209;
        public static final int no_prev_chapter = 2131952210;

        public static final int no_comment = 2131952208;
        public static final int notification_book_bar = 2131952211;
        public static final int notification_subscribe = 2131952212;
        public static final int notification_system = 2131952213;

        public static final int null_view_prompt = 2131952217;

        public static final int search_empty_title = 2131952302;

        public static final int search_popular = 2131952308;

        public static final int search_all = 2131952297;

        public static final int search_create_time = 2131952300;

        public static final int off = 2131952218;

        public static final int page_content_empty = 2131952226;
        public static final int page_error = 2131952227;
        public static final int page_loading = 2131952228;

        public static final int pay_chapter_confirm_btn = 2131952234;
        public static final int pay_chapter_desc = 2131952235;
        public static final int pay_chapter_error_coin_not_enough = 2131952236;
        public static final int pay_chapter_error_common = 2131952237;
        public static final int pay_chapter_login_btn = 2131952238;
        public static final int pay_chapter_login_desc = 2131952239;
        public static final int pay_chapter_login_title = 2131952240;
        public static final int pay_chapter_no_login = 2131952241;
        public static final int pay_chapter_title = 2131952242;

        public static final int pay_watch_ad_common_desc = 2131952243;
        public static final int pay_watch_ad_common_title = 2131952244;
        public static final int pay_watch_ad_confirm_btn = 2131952245;
        public static final int pay_watch_ad_error = 2131952246;
        public static final int positive_order = 2131952247;

        public static final int privacy_title = 2131952248;

        public static final int rating = 2131952250;

        public static final int read_catalog = 2131952251;

        public static final int read_coin_inadequate = 2131952252;
        public static final int read_coin_inadequate_desc = 2131952253;
        public static final int read_color_title = 2131952254;
        public static final int read_daytime = 2131952255;
        public static final int read_next_chapter = 2131952256;
        public static final int read_night = 2131952257;

        public static final int read_previous_chapter = 2131952258;

        public static final int read_setting = 2131952259;
        public static final int read_setting_flip_over_cover = 2131952260;
        public static final int read_setting_flip_over_none = 2131952261;
        public static final int read_setting_flip_over_simulation = 2131952262;
        public static final int read_setting_flip_over_slide = 2131952263;
        public static final int read_setting_font_setting = 2131952264;
        public static final int read_setting_font_size_default = 2131952265;
        public static final int read_setting_font_size_minus = 2131952266;
        public static final int read_setting_font_size_plus = 2131952267;
        public static final int read_setting_lightness_system = 2131952268;

        public static final int read_subscribe_to_update = 2131952269;
        public static final int read_unlocked = 2131952270;

        public static final int reading = 2131952271;

        public static final int recommend_switch = 2131952272;

        public static final int reg_result_confirm = 2131952273;
        public static final int reg_result_title = 2131952274;

        public static final int report_book = 2131952275;
        public static final int report_content = 2131952277;

        public static final int report_success = 2131952282;

        public static final int report_fail = 2131952278;

        public static final int report_overflow = 2131952281;

        public static final int reverse_order = 2131952285;

        public static final int reward_dialog_reg = 2131952286;

        public static final int save_profile_error = 2131952294;

        public static final int save_profile_success = 2131952295;

        public static final int search = 2131952296;

        public static final int search_book_edit_hint = 2131952298;
        public static final int search_books = 2131952299;

        public static final int search_discover = 2131952301;

        public static final int search_hint = 2131952303;

        public static final int search_history = 2131952304;

        public static final int search_hot = 2131952305;

        public static final int search_more = 2131952307;

        public static final int search_popular_search_story = 2131952309;

        public static final int search_recommend_for_you = 2131952310;

        public static final int search_video = 2131952311;

        public static final int section_count = 2131952315;

        public static final int select_all = 2131952316;

        public static final int select_channel_toast = 2131952317;

        public static final int select_tags_toast = 2131952318;

        public static final int select_your_channels = 2131952319;

        public static final int select_your_tags = 2131952320;

        public static final int send_feedback = 2131952321;

        public static final int set_channel_title = 2131952362;

        public static final int setting_account_security = 2131952363;
        public static final int setting_clear_cache = 2131952364;
        public static final int setting_feedback = 2131952366;
        public static final int setting_font_size = 2131952367;
        public static final int setting_notification = 2131952368;

        public static final int setting_report = 2131952369;

        public static final int setting_title = 2131952370;

        public static final int share = 2131952371;

        public static final int share_share_to = 2131952378;
        public static final int share_copy_link = 2131952372;
        public static final int share_copy_success = 2131952373;
        public static final int share_meta_desc = 2131952374;
        public static final int share_meta_title = 2131952375;
        public static final int share_more = 2131952376;
        public static final int share_no_install = 2131952377;
        public static final int share_text = 2131952379;
        public static final int share_thanks_invite = 2131952380;

        public static final int share_thanks_share = 2131952381;

        public static final int sign_in_dialog_btn_close = 2131952384;
        public static final int sign_in_dialog_btn_confirm = 2131952385;
        public static final int skip = 2131952386;

        public static final int synopsis = 2131952397;

        public static final int system_not_permissions = 2131952398;

        public static final int tab_item_home = 2131952399;
        public static final int tab_item_mine = 2131952400;

        public static final int table_of_contents = 2131952401;

        public static final int task_has_reward_income_with_auth = 2131952402;
        public static final int time_unit_day_before = 2131952403;
        public static final int time_unit_hour_before = 2131952404;
        public static final int time_unit_just_now = 2131952405;
        public static final int time_unit_minute_before = 2131952406;
        public static final int time_unit_month_before = 2131952407;
        public static final int time_unit_the_day_before_yesterday = 2131952408;
        public static final int time_unit_year_before = 2131952409;
        public static final int time_unit_yesterday = 2131952410;

        public static final int title_activity_scrolling = 2131952411;

        public static final int top_one = 2131952412;
        public static final int top_stories_title = 2131952413;
        public static final int top_three = 2131952414;
        public static final int top_two = 2131952415;

        public static final int unexpected_error = 2131952424;

        public static final int unit_hundred_million = 2131952425;
        public static final int unit_section = 2131952426;
        public static final int unit_ten_thousand = 2131952427;
        public static final int unit_word = 2131952428;

        public static final int user_phone_album = 2131952429;

        public static final int user_photograph = 2131952430;

        public static final int view_directory = 2131952431;

        public static final int view_now = 2131952432;

        public static final int vip = 2131952434;
        public static final int vip_not_subscribed = 2131952436;
        public static final int vip_has_subscribed = 2131952435;
        public static final int vip_subscribe = 2131952437;
        public static final int vip_subscribe_auto_renew = 2131952438;
        public static final int vip_subscribe_right_one = 2131952446;
        public static final int vip_subscribe_right_three = 2131952447;
        public static final int vip_subscribe_right_two = 2131952448;

        public static final int vip_subscribe_rules = 2131952449;
        public static final int vip_subscribe_rules_1 = 2131952450;
        public static final int vip_subscribe_rules_2 = 2131952451;
        public static final int vip_subscribe_rules_3 = 2131952452;
        public static final int vip_subscribe_rules_4 = 2131952453;
        public static final int vip_subscribe_rules_5 = 2131952454;
        public static final int vip_subscribe_rules_6 = 2131952455;
        public static final int vip_subscribe_rules_7 = 2131952456;
        public static final int vip_subscribe_rules_8 = 2131952457;

        public static final int vip_subscribe_connect_error = 2131952440;
        public static final int vip_subscribe_fail = 2131952441;

        public static final int vip_subscribe_now = 2131952442;
        public static final int vip_subscribe_order_check_error = 2131952469;
        public static final int vip_subscribe_order_check_success = 2131952468;
        public static final int vip_subscribe_query_product_error = 2131952443;
        public static final int vip_subscribe_receive_coins_success = 2131952444;
        public static final int vip_subscribe_receive_coins_today = 2131952445;
        public static final int vip_subscribe_cannot_receive_coins_today = 2131952439;
        public static final int vip_subscribe_rules_9 = 2131952458;
        public static final int vip_subscribe_start = 2131952459;
        public static final int vip_subscribe_success = 2131952460;
        public static final int vip_subscribe_title = 2131952461;
        public static final int vip_subscribe_try_out = 2131952462;
        public static final int views = 2131952433;

        public static final int web_view_page_load_error_tip = 2131952464;

        public static final int withdraw_cancel = 2131952465;

        public static final int word_count_copyright = 2131952466;

        public static final int you_may_like_the_classification = 2131952467;

        private string() {
        }
    }
}
