package com.teltavik.book.base;

public final class R {
    private R() {}

    public static final class anim {
        public static final int activity_close_enter = 2130771980;

        public static final int activity_close_exit = 2130771981;

        public static final int activity_open_enter = 2130771982;

        public static final int activity_open_exit = 2130771983;

        public static final int alpha_in = 2130771984;

        public static final int slide_bottom_in = 2130772020;

        public static final int slide_bottom_out = 2130772021;

        public static final int slide_in_from_bottom = 2130772022;

        public static final int slide_out_bottom = 2130772023;

        public static final int slide_top_in = 2130772024;

        public static final int slide_top_out = 2130772025;

        private anim() {}
    }

    public static final class attr {
        public static final int arcProgressStyle = 2130968641;

        public static final int arc_angle = 2130968642;

        public static final int arc_bottom_text = 2130968643;

        public static final int arc_bottom_text_size = 2130968644;

        public static final int arc_finished_color = 2130968645;

        public static final int arc_max = 2130968646;

        public static final int arc_progress = 2130968647;

        public static final int arc_stroke_width = 2130968648;

        public static final int arc_suffix_text = 2130968649;

        public static final int arc_suffix_text_font = 2130968650;

        public static final int arc_suffix_text_padding = 2130968651;

        public static final int arc_suffix_text_size = 2130968652;

        public static final int arc_text_color = 2130968653;

        public static final int arc_text_size = 2130968654;

        public static final int arc_unfinished_color = 2130968655;

        public static final int back_drawable = 2130968670;

        public static final int backgroundColor = 2130968672;

        public static final int bar_background = 2130968698;

        public static final int choice_type = 2130968812;

        public static final int circleProgressStyle = 2130968814;

        public static final int circle_finished_color = 2130968816;

        public static final int circle_max = 2130968817;

        public static final int circle_prefix_text = 2130968818;

        public static final int circle_progress = 2130968819;

        public static final int circle_suffix_text = 2130968820;

        public static final int circle_text_color = 2130968821;

        public static final int circle_text_size = 2130968822;

        public static final int circle_unfinished_color = 2130968823;

        public static final int color = 2130968856;

        public static final int content = 2130968941;

        public static final int content_color = 2130968958;

        public static final int cornerRadius = 2130968969;

        public static final int currentValue = 2130968991;

        public static final int distanceInBetween = 2130969020;

        public static final int donutProgressStyle = 2130969032;

        public static final int donut_background_color = 2130969033;

        public static final int donut_circle_starting_degree = 2130969034;

        public static final int donut_clockWise = 2130969035;

        public static final int donut_finished_color = 2130969036;

        public static final int donut_finished_stroke_width = 2130969037;

        public static final int donut_inner_bottom_text = 2130969038;

        public static final int donut_inner_bottom_text_color = 2130969039;

        public static final int donut_inner_bottom_text_size = 2130969040;

        public static final int donut_inner_drawable = 2130969041;

        public static final int donut_max = 2130969042;

        public static final int donut_prefix_text = 2130969043;

        public static final int donut_progress = 2130969044;

        public static final int donut_show_text = 2130969045;

        public static final int donut_suffix_text = 2130969046;

        public static final int donut_text = 2130969047;

        public static final int donut_text_color = 2130969048;

        public static final int donut_text_size = 2130969049;

        public static final int donut_unfinished_color = 2130969050;

        public static final int donut_unfinished_stroke_width = 2130969051;

        public static final int fieldBgColor = 2130969137;

        public static final int fieldColor = 2130969138;

        public static final int highlightColor = 2130969225;

        public static final int highlightEnabled = 2130969226;

        public static final int highlightSingleFieldMode = 2130969227;

        public static final int highlightType = 2130969228;

        public static final int icon = 2130969271;

        public static final int isCursorEnabled = 2130969298;

        public static final int isCustomBackground = 2130969299;

        public static final int item_background = 2130969333;

        public static final int item_h_interval = 2130969334;

        public static final int item_height = 2130969335;

        public static final int item_text_color = 2130969336;

        public static final int item_v_interval = 2130969337;

        public static final int item_width = 2130969338;

        public static final int lineThickness = 2130969474;

        public static final int loading = 2130969491;

        public static final int maxValue = 2130969572;

        public static final int noOfFields = 2130969686;

        public static final int normal_text_color = 2130969687;

        public static final int normal_text_size = 2130969688;

        public static final int readLessFontFamily = 2130969775;

        public static final int readLessText = 2130969776;

        public static final int readLessTextAppearance = 2130969777;

        public static final int readLessTextColor = 2130969778;

        public static final int readLessTextSize = 2130969779;

        public static final int readLessTextStyle = 2130969780;

        public static final int readLessTextUnderline = 2130969781;

        public static final int readLessTextViewStyle = 2130969782;

        public static final int readLessTypeface = 2130969783;

        public static final int readMoreFontFamily = 2130969784;

        public static final int readMoreMaxLines = 2130969785;

        public static final int readMoreOverflow = 2130969786;

        public static final int readMoreText = 2130969787;

        public static final int readMoreTextAppearance = 2130969788;

        public static final int readMoreTextColor = 2130969789;

        public static final int readMoreTextSize = 2130969790;

        public static final int readMoreTextStyle = 2130969791;

        public static final int readMoreTextUnderline = 2130969792;

        public static final int readMoreTextViewStyle = 2130969793;

        public static final int readMoreToggleArea = 2130969794;

        public static final int readMoreTypeface = 2130969795;

        public static final int right_drawable = 2130969805;

        public static final int selected_text_color = 2130969828;

        public static final int selected_text_size = 2130969829;

        public static final int selected_text_style = 2130969830;

        public static final int showArrow = 2130969868;

        public static final int showDiv = 2130969871;

        public static final int showLarkDivider = 2130969876;

        public static final int showOptional = 2130969878;

        public static final int startAngle = 2130969980;

        public static final int strokeColor = 2130970001;

        public static final int tab_mode = 2130970175;

        public static final int tab_type = 2130970184;

        public static final int title = 2130970281;

        public static final int title_color = 2130970296;

        public static final int top_bar_title = 2130970307;

        private attr() {}
    }

    public static final class color {
        public static final int B2FFFFFF = 2131099648;

        public static final int black = 2131099689;

        public static final int color_1A432F16 = 2131099720;

        public static final int color_1B7BFF = 2131099721;

        public static final int color_213D84 = 2131099722;

        public static final int color_222222 = 2131099723;

        public static final int color_2A2A2A = 2131099724;

        public static final int color_327FE1 = 2131099725;

        public static final int color_33327FE1 = 2131099726;

        public static final int color_432F16 = 2131099727;

        public static final int color_4680ff = 2131099728;

        public static final int color_474747 = 2131099729;

        public static final int color_4dc80102 = 2131099730;

        public static final int color_506EA4 = 2131099731;

        public static final int color_555555 = 2131099732;

        public static final int color_666666 = 2131099733;

        public static final int color_66666666 = 2131099734;

        public static final int color_7EC844 = 2131099735;

        public static final int color_80432F16 = 2131099736;

        public static final int color_80FF7B5E = 2131099737;

        public static final int color_8C8C8C = 2131099738;

        public static final int color_999999 = 2131099739;

        public static final int color_9F1616 = 2131099740;

        public static final int color_ABABAB = 2131099741;

        public static final int color_B2000000 = 2131099742;

        public static final int color_B51417 = 2131099743;

        public static final int color_CCF5F5F5 = 2131099744;

        public static final int color_CCFF7B5E = 2131099745;

        public static final int color_D0D0D0 = 2131099746;

        public static final int color_D4CFBB = 2131099747;

        public static final int color_DF6658 = 2131099748;

        public static final int color_E5E5E5 = 2131099749;

        public static final int color_E5F4DA = 2131099750;

        public static final int color_E7E7E7 = 2131099751;

        public static final int color_EDEBEB = 2131099752;

        public static final int color_EEE9D6 = 2131099753;

        public static final int color_F1575A = 2131099754;

        public static final int color_F2F2F2 = 2131099755;

        public static final int color_F4F4F4 = 2131099756;

        public static final int color_F5F5F5 = 2131099757;

        public static final int color_F6795D = 2131099758;

        public static final int color_FAFAFA = 2131099759;

        public static final int color_FDE3CA = 2131099760;

        public static final int color_FF5E5E = 2131099761;

        public static final int color_FF7B5E = 2131099762;

        public static final int color_FF7B5E_alpha_20 = 2131099763;

        public static final int color_FF898E98 = 2131099764;

        public static final int color_FFC561 = 2131099765;

        public static final int color_FFE5DF = 2131099766;

        public static final int color_FFE8E8E8 = 2131099767;

        public static final int color_FFFAFA = 2131099768;

        public static final int color_a0a0a0 = 2131099769;

        public static final int color_background = 2131099770;

        public static final int color_black = 2131099771;

        public static final int color_book_title = 2131099772;

        public static final int color_c20102 = 2131099773;

        public static final int color_c80102 = 2131099774;

        public static final int color_divider_eee = 2131099775;

        public static final int color_e44d55 = 2131099776;

        public static final int color_f0f0f0 = 2131099777;

        public static final int color_tab_normal = 2131099778;

        public static final int color_top_bar_text = 2131099779;

        public static final int color_white = 2131099780;

        public static final int div = 2131099857;

        public static final int inactivePinFieldColor = 2131099885;

        public static final int paleGrey = 2131100785;

        public static final int pinFieldLibraryAccent = 2131100786;

        public static final int pinFieldLibraryTransparent = 2131100787;

        public static final int splash_slogan = 2131100849;

        public static final int theme = 2131100865;

        public static final int theme_grey = 2131100866;

        public static final int theme_light = 2131100867;

        public static final int transparent = 2131100870;

        public static final int white = 2131100896;

        private color() {}
    }

    public static final class dimen {
        public static final int common_btn_height = 2131165297;

        public static final int common_image_corner = 2131165298;

        public static final int common_top_bar_height = 2131165299;

        public static final int dp10 = 2131165593;

        public static final int dp12 = 2131165594;

        public static final int dp14 = 2131165595;

        public static final int dp15 = 2131165596;

        public static final int dp19 = 2131165597;

        public static final int dp2 = 2131165598;

        public static final int dp20 = 2131165599;

        public static final int dp4 = 2131165600;

        public static final int dp5 = 2131165601;

        public static final int dp6 = 2131165602;

        public static final int margin_large = 2131166041;

        public static final int margin_medium = 2131166042;

        public static final int reader_detail_margin = 2131166324;

        public static final int reader_detail_margin_normal = 2131166325;

        public static final int reader_featured_image_height = 2131166326;

        public static final int reader_featured_image_height_default = 2131166327;

        private dimen() {}
    }

    public static final class drawable {
        public static final int back_black = 2131230854;

        public static final int baseline_arrow_back_ios_new_24 = 2131230855;

        public static final int bg_1a432f16_r20 = 2131230856;

        public static final int bg_33327fe1_r20 = 2131230857;

        public static final int bg_432f16_r111 = 2131230858;

        public static final int bg_book_detail_gradient = 2131230859;

        public static final int bg_book_detail_top = 2131230860;

        public static final int bg_coin_gradient = 2131230861;

        public static final int bg_continue = 2131230862;

        public static final int bg_e0e0e0_r111 = 2131230864;

        public static final int bg_e5e5e5_r8 = 2131230865;

        public static final int bg_e5f4da_r20 = 2131230866;

        public static final int bg_explore_item_selector = 2131230867;

        public static final int bg_f5f5f5_r111 = 2131230868;

        public static final int bg_f5f5f5_r6 = 2131230869;

        public static final int bg_f5f5f5_r9_top = 2131230870;

        public static final int bg_f7f7f7_r9 = 2131230871;

        public static final int bg_ff7b5e_r111 = 2131230873;

        public static final int bg_ff7b5e_r3 = 2131230874;

        public static final int bg_ff7b5e_r6 = 2131230875;

        public static final int bg_ffe5df_r20 = 2131230876;

        public static final int bg_logout = 2131230881;

        public static final int bg_search_view = 2131230894;

        public static final int bg_similar_book_item = 2131230895;

        public static final int bg_smilar_top1 = 2131230896;

        public static final int bg_smilar_top2 = 2131230897;

        public static final int bg_smilar_top3 = 2131230898;

        public static final int bg_white_bottom_r9 = 2131230902;

        public static final int bg_white_r111 = 2131230903;

        public static final int bg_white_r12 = 2131230904;

        public static final int bg_white_r12_bottom = 2131230905;

        public static final int bg_white_r18 = 2131230906;

        public static final int bg_white_r9 = 2131230907;

        public static final int bg_white_top_r9 = 2131230908;

        public static final int book_delete_bg = 2131230909;

        public static final int book_delete_bg_selector = 2131230910;

        public static final int book_delete_press_bg = 2131230911;

        public static final int book_detail_task_learn_more_bg = 2131230912;

        public static final int book_detail_upvote_off = 2131230913;

        public static final int book_detail_upvote_on = 2131230914;

        public static final int book_edit_bg = 2131230915;

        public static final int book_read_bg_selector = 2131230920;

        public static final int book_shelf_bg = 2131230921;

        public static final int book_shelf_bg_selector = 2131230922;

        public static final int book_shelf_delete_selector = 2131230923;

        public static final int book_shelf_delete_tcolor_selector = 2131230924;

        public static final int book_shelf_press_bg = 2131230925;

        public static final int category_select_bg_on = 2131230939;

        public static final int choose_lang_bg = 2131230940;

        public static final int comment_count_bg = 2131230965;

        public static final int comment_text_selector = 2131230968;

        public static final int common_big_btn_unable = 2131230969;

        public static final int common_big_button_selctor = 2131230970;

        public static final int common_card_bg = 2131230971;

        public static final int common_dialog_bg = 2131230972;

        public static final int common_female = 2131230973;

        public static final int common_male = 2131230993;

        public static final int common_multi_selected_item_bg = 2131230994;

        public static final int common_negative_btn_bg = 2131230995;

        public static final int common_no_button_default = 2131230996;

        public static final int common_no_button_press = 2131230997;

        public static final int common_no_button_selector = 2131230998;

        public static final int common_positive_btn_bg = 2131230999;

        public static final int common_retry_bg = 2131231000;

        public static final int common_search_tag_off_bg = 2131231001;

        public static final int common_search_tag_on_bg = 2131231002;

        public static final int common_selector_common_row = 2131231003;

        public static final int common_tags_layout_item_bg = 2131231004;

        public static final int common_title_right_text_selector = 2131231005;

        public static final int common_yes_button_default = 2131231006;

        public static final int common_yes_button_press = 2131231007;

        public static final int common_yes_button_selector = 2131231008;

        public static final int commonui_tab_line_bg = 2131231009;

        public static final int commonui_text_cursor = 2131231010;

        public static final int download = 2131231018;

        public static final int edit_cursor_bg = 2131231019;

        public static final int explore_recommend_foreground = 2131231099;

        public static final int explore_tab_item_click_press = 2131231100;

        public static final int explore_tab_item_selected = 2131231101;

        public static final int explore_tab_item_selector = 2131231102;

        public static final int explore_tab_item_unselected = 2131231103;

        public static final int explore_tab_text_selector = 2131231104;

        public static final int feedback_edit_bg = 2131231106;

        public static final int feedback_submit = 2131231107;

        public static final int feedback_submit_bg = 2131231108;

        public static final int feedback_submit_press_bg = 2131231109;

        public static final int gender_select_bg_selector = 2131231111;

        public static final int gender_select_item_bg = 2131231112;

        public static final int ic_arrow_down = 2131231122;

        public static final int ic_arrow_right = 2131231123;

        public static final int ic_back_svg = 2131231124;

        public static final int ic_close = 2131231151;

        public static final int ic_close_with_border = 2131231152;

        public static final int ic_delete = 2131231153;

        public static final int ic_download = 2131231154;

        public static final int ic_history = 2131231156;

        public static final int ic_hot = 2131231157;

        public static final int ic_lib_add = 2131231161;

        public static final int ic_login_arrow = 2131231162;

        public static final int ic_login_fb = 2131231163;

        public static final int ic_login_google = 2131231164;

        public static final int ic_login_tip = 2131231165;

        public static final int ic_me_coin = 2131231169;

        public static final int ic_message = 2131231170;

        public static final int ic_message_unread = 2131231171;

        public static final int ic_more = 2131231172;

        public static final int ic_must_input = 2131231179;

        public static final int ic_null_view = 2131231180;

        public static final int ic_read_arrow_down = 2131231181;

        public static final int ic_read_back = 2131231182;

        public static final int ic_read_comment = 2131231185;

        public static final int ic_refresh = 2131231189;

        public static final int ic_search = 2131231190;

        public static final int ic_select = 2131231193;

        public static final int ic_setting = 2131231194;

        public static final int ic_star = 2131231196;

        public static final int ic_tick = 2131231197;

        public static final int ic_unselect = 2131231199;

        public static final int ic_unstar = 2131231200;

        public static final int icon_ellipse = 2131231235;

        public static final int library_delete_bg = 2131231238;

        public static final int library_delete_press_bg = 2131231239;

        public static final int library_delete_selector = 2131231240;

        public static final int library_select_bg = 2131231241;

        public static final int library_select_press_bg = 2131231242;

        public static final int library_select_selector = 2131231243;

        public static final int login_logo = 2131231244;

        public static final int logo_with_text = 2131231246;

        public static final int make_comment = 2131231258;

        public static final int mine_about = 2131231290;

        public static final int mine_feedback = 2131231291;

        public static final int mine_rate_us = 2131231292;

        public static final int mine_setting = 2131231293;

        public static final int mine_share_app = 2131231294;

        public static final int network_error = 2131231333;

        public static final int pg = 2131231353;

        public static final int placeholder = 2131231354;

        public static final int read_add = 2131231359;

        public static final int read_download = 2131231365;

        public static final int read_downloaded = 2131231366;

        public static final int read_menu = 2131231367;

        public static final int recommend_library_switch_bg = 2131231384;

        public static final int recommend_library_switch_bg_off = 2131231385;

        public static final int recommend_library_switch_bg_selector = 2131231386;

        public static final int report_book_item_bg_selector = 2131231387;

        public static final int report_content_item_bg_selector = 2131231388;

        public static final int retry_bg = 2131231389;

        public static final int ripple_effect = 2131231390;

        public static final int search_edit_cursor = 2131231393;

        public static final int search_hot_item_normal = 2131231394;

        public static final int search_hot_item_press = 2131231395;

        public static final int search_hot_item_selected = 2131231396;

        public static final int search_hot_item_selector = 2131231397;

        public static final int search_hot_text_selector = 2131231398;

        public static final int search_sort_text_selector = 2131231399;

        public static final int select_category_bg_selector = 2131231400;

        public static final int selector_subscribe = 2131231401;

        public static final int share_bg = 2131231406;

        public static final int tab_book_shelf_non_selected = 2131231412;

        public static final int tab_book_shelf_selected = 2131231413;

        public static final int tab_bookshelf_selector = 2131231414;

        public static final int tab_color_selector = 2131231415;

        public static final int tab_explore_non_selected = 2131231416;

        public static final int tab_explore_selected = 2131231417;

        public static final int tab_explore_selector = 2131231418;

        public static final int tab_home_non_selected = 2131231419;

        public static final int tab_home_selected = 2131231420;

        public static final int tab_main_selector = 2131231421;

        public static final int tab_me_selector = 2131231422;

        public static final int tab_mine_non_selected = 2131231423;

        public static final int tab_mine_selected = 2131231424;

        public static final int tag_selected = 2131231425;

        public static final int task_progress = 2131231426;

        public static final int trending_rank_item_normal = 2131231438;

        public static final int trending_rank_item_press = 2131231439;

        public static final int trending_rank_item_selector = 2131231440;

        public static final int trending_rank_text_selector = 2131231441;

        private drawable() {}
    }

    public static final class font {
        public static final int inter_medium = 2131296256;

        public static final int inter_regular = 2131296257;

        public static final int roboto_black = 2131296259;

        public static final int roboto_bold = 2131296260;

        public static final int roboto_bold_italic = 2131296261;

        public static final int roboto_light = 2131296262;

        public static final int roboto_medium = 2131296263;

        public static final int roboto_regular = 2131296265;

        private font() {}
    }

    public static final class id {
        public static final int allFields = 2131361910;

        public static final int arrow_1 = 2131361921;

        public static final int arrow_2 = 2131361922;

        public static final int arrow_3 = 2131361923;

        public static final int auto = 2131361927;

        public static final int back = 2131361934;

        public static final int bg_view = 2131361949;

        public static final int book_category_tv = 2131361955;

        public static final int book_cover_iv = 2131361958;

        public static final int book_desc_tv = 2131361959;

        public static final int book_iv = 2131361966;

        public static final int book_name_tv = 2131361973;

        public static final int book_shelf_cl = 2131361977;

        public static final int book_title_tv = 2131361987;

        public static final int bottom_cl = 2131361996;

        public static final int bottom_line = 2131362000;

        public static final int btn_cancel = 2131362014;

        public static final int btn_empty_error = 2131362015;

        public static final int cancel_tv = 2131362026;

        public static final int category = 2131362029;

        public static final int choose_tv = 2131362048;

        public static final int close_iv = 2131362067;

        public static final int common_tab_layout = 2131362108;

        public static final int completedFields = 2131362109;

        public static final int confirm_tv = 2131362113;

        public static final int connect_failed_tv = 2131362115;

        public static final int content = 2131362121;

        public static final int content_cl = 2131362123;

        public static final int content_layout = 2131362124;

        public static final int continue_lc = 2131362127;

        public static final int continue_or_view_tv = 2131362128;

        public static final int continue_tv = 2131362130;

        public static final int copy_ll = 2131362136;

        public static final int cover_iv = 2131362140;

        public static final int currentField = 2131362159;

        public static final int div = 2131362207;

        public static final int empty_error_view = 2131362235;

        public static final int empty_iv = 2131362236;

        public static final int empty_tv = 2131362237;

        public static final int error_icon = 2131362246;

        public static final int error_retry = 2131362248;

        public static final int fail_iv = 2131362310;

        public static final int fb_ll = 2131362313;

        public static final int fixed = 2131362329;

        public static final int flSubBlock = 2131362332;

        public static final int header_iv = 2131362365;

        public static final int hot_iv = 2131362378;

        public static final int hot_tv = 2131362381;

        public static final int icon = 2131362383;

        public static final int intro_tv = 2131362415;

        public static final int iv_arrow = 2131362421;

        public static final int iv_avatar = 2131362422;

        public static final int iv_choice = 2131362425;

        public static final int iv_error_empty = 2131362426;

        public static final int iv_ic_coin = 2131362428;

        public static final int iv_icon_download = 2131362430;

        public static final int iv_icon_register = 2131362431;

        public static final int iv_icon_reward = 2131362432;

        public static final int iv_icon_share = 2131362433;

        public static final int iv_share = 2131362439;

        public static final int iv_unread_message = 2131362444;

        public static final int keyword_recycler_view = 2131362447;

        public static final int last_read_info_tv = 2131362451;

        public static final int latest_update = 2131362452;

        public static final int left_cl = 2131362461;

        public static final int line1 = 2131362472;

        public static final int loading = 2131362488;

        public static final int loading_progress_bar = 2131362490;

        public static final int login_arrow_iv = 2131362494;

        public static final int login_in_tv = 2131362496;

        public static final int login_iv = 2131362497;

        public static final int logo_iv = 2131362500;

        public static final int main_cl = 2131362503;

        public static final int match_parent = 2131362509;

        public static final int menu_tv = 2131362556;

        public static final int menus_lc = 2131362557;

        public static final int message_ll = 2131362560;

        public static final int monospace = 2131362564;

        public static final int more_ll = 2131362573;

        public static final int multiple = 2131362599;

        public static final int nation_flag_fl = 2131362603;

        public static final int nation_flag_tv = 2131362604;

        public static final int nation_tv = 2131362605;

        public static final int noFields = 2131362621;

        public static final int normal = 2131362626;

        public static final int original_view_pager_fragment_id_tag_key = 2131362639;

        public static final int progress = 2131362676;

        public static final int rating_tv = 2131362693;

        public static final int read_tv = 2131362713;

        public static final int recycler_view = 2131362741;

        public static final int refresh = 2131362743;

        public static final int refresh_layout = 2131362744;

        public static final int retry = 2131362761;

        public static final int retry_tv = 2131362762;

        public static final int retry_view = 2131362763;

        public static final int return_tv = 2131362764;

        public static final int right = 2131362767;

        public static final int right_cl = 2131362771;

        public static final int root_view = 2131362779;

        public static final int rv_choice = 2131362788;

        public static final int rv_items = 2131362789;

        public static final int sans = 2131362791;

        public static final int scrollable = 2131362805;

        public static final int search_iv = 2131362816;

        public static final int serif = 2131362870;

        public static final int share_lc = 2131362874;

        public static final int single = 2131362888;

        public static final int step_1 = 2131362938;

        public static final int step_1_desc = 2131362939;

        public static final int step_2 = 2131362940;

        public static final int step_2_desc = 2131362941;

        public static final int step_3 = 2131362942;

        public static final int step_3_desc = 2131362943;

        public static final int step_4 = 2131362944;

        public static final int step_4_1_desc = 2131362945;

        public static final int step_4_2_desc = 2131362946;

        public static final int tab_title = 2131362971;

        public static final int tab_title_tv = 2131362972;

        public static final int tag1 = 2131362974;

        public static final int tag2 = 2131362975;

        public static final int text = 2131362996;

        public static final int tip_tv = 2131363020;

        public static final int title = 2131363021;

        public static final int title_share_to = 2131363024;

        public static final int try_btn = 2131363056;

        public static final int tvCancel = 2131363058;

        public static final int tvConfirm = 2131363059;

        public static final int tvMessage = 2131363060;

        public static final int tvSubTitle = 2131363061;

        public static final int tvTitle = 2131363062;

        public static final int tv_choice = 2131363067;

        public static final int tv_content = 2131363068;

        public static final int tv_empty_error_sub_title = 2131363071;

        public static final int tv_empty_error_title = 2131363072;

        public static final int tv_icon = 2131363075;

        public static final int tv_optional = 2131363081;

        public static final int tv_right = 2131363084;

        public static final int tv_share_title = 2131363087;

        public static final int tv_title = 2131363091;

        public static final int v_line = 2131363110;

        public static final int view_divider = 2131363121;

        public static final int vr = 2131363141;

        public static final int wa_ll = 2131363142;

        public static final int wrap_content = 2131363153;

        private id() {}
    }

    public static final class layout {
        public static final int common_recycler_view = 2131558473;

        public static final int dialog_choose_region_languages = 2131558492;

        public static final int dialog_common = 2131558494;

        public static final int dialog_continue_read = 2131558495;

        public static final int dialog_read_menu = 2131558499;

        public static final int dialog_reward_coins = 2131558501;

        public static final int fragment_network_dialog = 2131558535;

        public static final int fragment_pay_chapter_dialog = 2131558538;

        public static final int fragment_pay_watch_ad_dialog = 2131558539;

        public static final int item_choice = 2131558584;

        public static final int item_languages = 2131558602;

        public static final int layout_book_keyword = 2131558635;

        public static final int layout_common_choice_list = 2131558639;

        public static final int layout_common_dialog = 2131558640;

        public static final int layout_common_empty = 2131558641;

        public static final int layout_common_empty_error = 2131558642;

        public static final int layout_common_failed = 2131558643;

        public static final int layout_common_retry = 2131558644;

        public static final int layout_common_row = 2131558645;

        public static final int layout_common_tab_item = 2131558647;

        public static final int layout_common_tab_item_match_parent = 2131558648;

        public static final int layout_common_tab_layout = 2131558649;

        public static final int layout_common_top_bar = 2131558650;

        public static final int layout_in_broadcast_notification_default = 2131558655;

        public static final int layout_in_broadcast_notification_default_expand = 2131558656;

        public static final int layout_in_broadcast_notification_type_1 = 2131558657;

        public static final int layout_in_broadcast_notification_type_1_expand = 2131558658;

        public static final int layout_in_broadcast_notification_type_2 = 2131558659;

        public static final int layout_in_broadcast_notification_type_2_expand = 2131558660;

        public static final int layout_in_like_comment_notification_type = 2131558661;

        public static final int layout_in_reply_comment_notification_type = 2131558662;

        public static final int layout_loading_dialog = 2131558667;

        public static final int layout_menu = 2131558672;

        public static final int layout_reward_dialog = 2131558677;

        public static final int layout_tag_item = 2131558686;

        public static final int layout_title_loading_dialog = 2131558687;

        public static final int left_cross_mask = 2131558690;

        public static final int right_cross_mask = 2131558777;

        public static final int share_dialog_bottom_share = 2131558783;

        public static final int share_dialog_bottom_share_big_book = 2131558784;

        public static final int share_dialog_bottom_share_book = 2131558785;

        public static final int share_dialog_invite_share = 2131558786;

        public static final int share_item_share = 2131558787;

        public static final int view_book = 2131558800;

        public static final int view_book_hot = 2131558804;

        public static final int view_book_library = 2131558806;

        public static final int view_book_shelf = 2131558808;

        public static final int view_common_search = 2131558816;

        public static final int view_login_banner = 2131558823;

        private layout() {}
    }

    public static final class mipmap {
        public static final int avatar = 2131755008;

        public static final int back = 2131755009;

        public static final int bg_me_coin = 2131755010;

        public static final int bg_me_not_sub = 2131755011;

        public static final int book_liked = 2131755014;

        public static final int book_unliked = 2131755015;

        public static final int common_top_arrow = 2131755016;

        public static final int country_select = 2131755017;

        public static final int discover_add_ic = 2131755018;

        public static final int facebook = 2131755019;

        public static final int home_left_mask = 2131755020;

        public static final int home_new_left_mask = 2131755021;

        public static final int home_new_right_mask = 2131755022;

        public static final int home_right_mask = 2131755023;

        public static final int home_tag_left_mask = 2131755024;

        public static final int home_tag_right_mask = 2131755025;

        public static final int ic_arrow = 2131755026;

        public static final int ic_arrow_left = 2131755027;

        public static final int ic_black_back_v2 = 2131755028;

        public static final int ic_book_comment_v2 = 2131755029;

        public static final int ic_book_liked_v2 = 2131755030;

        public static final int ic_book_loading = 2131755031;

        public static final int ic_book_share = 2131755032;

        public static final int ic_book_time = 2131755033;

        public static final int ic_book_unliked_v2 = 2131755034;

        public static final int ic_bottom_new_collect = 2131755035;

        public static final int ic_bottom_new_comment = 2131755036;

        public static final int ic_bottom_new_unlike = 2131755037;

        public static final int ic_bottom_no_collect = 2131755038;

        public static final int ic_choose = 2131755039;

        public static final int ic_coin = 2131755040;

        public static final int ic_coin_old = 2131755041;

        public static final int ic_collect = 2131755042;

        public static final int ic_comment_v2 = 2131755043;

        public static final int ic_common_arrow_right_grey = 2131755044;

        public static final int ic_common_checked = 2131755045;

        public static final int ic_common_empty = 2131755046;

        public static final int ic_common_failed = 2131755047;

        public static final int ic_common_list_empty = 2131755048;

        public static final int ic_common_net_error = 2131755049;

        public static final int ic_common_unchecked = 2131755050;

        public static final int ic_empty = 2131755051;

        public static final int ic_error_back = 2131755052;

        public static final int ic_error_refresh = 2131755053;

        public static final int ic_feedback = 2131755054;

        public static final int ic_invite_arrow = 2131755055;

        public static final int ic_invite_download = 2131755056;

        public static final int ic_invite_reg = 2131755057;

        public static final int ic_invite_reward = 2131755058;

        public static final int ic_invite_share = 2131755059;

        public static final int ic_left_back = 2131755063;

        public static final int ic_liked = 2131755064;

        public static final int ic_load_error = 2131755065;

        public static final int ic_login_back = 2131755066;

        public static final int ic_logo = 2131755067;

        public static final int ic_message_report = 2131755068;

        public static final int ic_more = 2131755069;

        public static final int ic_net_error = 2131755070;

        public static final int ic_new_unlike = 2131755071;

        public static final int ic_refresh = 2131755072;

        public static final int ic_report_v2 = 2131755073;

        public static final int ic_search_history_delete = 2131755074;

        public static final int ic_search_v2 = 2131755075;

        public static final int ic_see_more_v2 = 2131755076;

        public static final int ic_share_facebook_v2 = 2131755077;

        public static final int ic_share_link_v2 = 2131755078;

        public static final int ic_share_message_v2 = 2131755079;

        public static final int ic_share_more_v2 = 2131755080;

        public static final int ic_share_v2 = 2131755081;

        public static final int ic_share_whatsapp_v2 = 2131755082;

        public static final int ic_unlike = 2131755083;

        public static final int ic_video_play = 2131755084;

        public static final int ic_video_play_v2 = 2131755085;

        public static final int ic_write_comment = 2131755086;

        public static final int icon_ic_back = 2131755087;

        public static final int icon_more = 2131755088;

        public static final int login_bg = 2131755090;

        public static final int me_title_bg = 2131755091;

        public static final int message_reply_comment = 2131755092;

        public static final int mine_aboutus = 2131755093;

        public static final int mine_feedback = 2131755094;

        public static final int mine_history = 2131755095;

        public static final int mine_message = 2131755096;

        public static final int mine_rateus = 2131755097;

        public static final int mine_share = 2131755098;

        public static final int reward_coins = 2131755101;

        public static final int right_arrow = 2131755102;

        public static final int search = 2131755103;

        public static final int search_grey = 2131755104;

        public static final int share_copy_link_ic = 2131755105;

        public static final int share_fb_ic = 2131755106;

        public static final int share_messenger_ic = 2131755107;

        public static final int share_system_ic = 2131755108;

        public static final int share_whatsapp_ic = 2131755109;

        public static final int top_one = 2131755110;

        public static final int top_three = 2131755111;

        public static final int top_two = 2131755112;

        private mipmap() {}
    }

    public static final class raw {
        public static final int left_arrow = 2131886089;

        public static final int loading = 2131886090;

        public static final int progressbar = 2131886091;

        private raw() {}
    }

    public static final class style {
        public static final int ActivityTheme = 2132017152;

        public static final int AppCompatLightDialog = 2132017167;

        public static final int BookTextStyleMedium = 2132017447;

        public static final int BookTextStyleRegular = 2132017448;

        public static final int BottomDialog = 2132017449;

        public static final int BottomDialog_Window = 2132017450;

        public static final int EditTextStyle_Rtl = 2132017463;

        public static final int TextViewStyle_Rtl = 2132017779;

        public static final int Theme_App = 2132017780;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ArcProgress;

        public static final int ArcProgress_arc_angle = 0;

        public static final int ArcProgress_arc_bottom_text = 1;

        public static final int ArcProgress_arc_bottom_text_size = 2;

        public static final int ArcProgress_arc_finished_color = 3;

        public static final int ArcProgress_arc_max = 4;

        public static final int ArcProgress_arc_progress = 5;

        public static final int ArcProgress_arc_stroke_width = 6;

        public static final int ArcProgress_arc_suffix_text = 7;

        public static final int ArcProgress_arc_suffix_text_font = 8;

        public static final int ArcProgress_arc_suffix_text_padding = 9;

        public static final int ArcProgress_arc_suffix_text_size = 10;

        public static final int ArcProgress_arc_text_color = 11;

        public static final int ArcProgress_arc_text_size = 12;

        public static final int ArcProgress_arc_unfinished_color = 13;

        public static final int[] CircleProgress;

        public static final int CircleProgress_circle_finished_color = 0;

        public static final int CircleProgress_circle_max = 1;

        public static final int CircleProgress_circle_prefix_text = 2;

        public static final int CircleProgress_circle_progress = 3;

        public static final int CircleProgress_circle_suffix_text = 4;

        public static final int CircleProgress_circle_text_color = 5;

        public static final int CircleProgress_circle_text_size = 6;

        public static final int CircleProgress_circle_unfinished_color = 7;

        public static final int[] CommonChoiceListView;

        public static final int CommonChoiceListView_choice_type = 0;

        public static final int[] CommonRow;

        public static final int CommonRow_content = 0;

        public static final int CommonRow_content_color = 1;

        public static final int CommonRow_icon = 2;

        public static final int CommonRow_showArrow = 3;

        public static final int CommonRow_showLarkDivider = 4;

        public static final int CommonRow_showOptional = 5;

        public static final int CommonRow_title = 6;

        public static final int[] CommonTabLayout;

        public static final int CommonTabLayout_normal_text_color = 0;

        public static final int CommonTabLayout_normal_text_size = 1;

        public static final int CommonTabLayout_selected_text_color = 2;

        public static final int CommonTabLayout_selected_text_size = 3;

        public static final int CommonTabLayout_selected_text_style = 4;

        public static final int CommonTabLayout_tab_mode = 5;

        public static final int CommonTabLayout_tab_type = 6;

        public static final int[] CommonTopBar;

        public static final int CommonTopBar_back_drawable = 0;

        public static final int CommonTopBar_bar_background = 1;

        public static final int CommonTopBar_right_drawable = 2;

        public static final int CommonTopBar_title_color = 3;

        public static final int CommonTopBar_top_bar_title = 4;

        public static final int[] DonutProgress;

        public static final int DonutProgress_donut_background_color = 0;

        public static final int DonutProgress_donut_circle_starting_degree = 1;

        public static final int DonutProgress_donut_clockWise = 2;

        public static final int DonutProgress_donut_finished_color = 3;

        public static final int DonutProgress_donut_finished_stroke_width = 4;

        public static final int DonutProgress_donut_inner_bottom_text = 5;

        public static final int DonutProgress_donut_inner_bottom_text_color = 6;

        public static final int DonutProgress_donut_inner_bottom_text_size = 7;

        public static final int DonutProgress_donut_inner_drawable = 8;

        public static final int DonutProgress_donut_max = 9;

        public static final int DonutProgress_donut_prefix_text = 10;

        public static final int DonutProgress_donut_progress = 11;

        public static final int DonutProgress_donut_show_text = 12;

        public static final int DonutProgress_donut_suffix_text = 13;

        public static final int DonutProgress_donut_text = 14;

        public static final int DonutProgress_donut_text_color = 15;

        public static final int DonutProgress_donut_text_size = 16;

        public static final int DonutProgress_donut_unfinished_color = 17;

        public static final int DonutProgress_donut_unfinished_stroke_width = 18;

        public static final int[] PinField;

        public static final int PinField_distanceInBetween = 0;

        public static final int PinField_fieldBgColor = 1;

        public static final int PinField_fieldColor = 2;

        public static final int PinField_highlightColor = 3;

        public static final int PinField_highlightEnabled = 4;

        public static final int PinField_highlightSingleFieldMode = 5;

        public static final int PinField_highlightType = 6;

        public static final int PinField_isCursorEnabled = 7;

        public static final int PinField_isCustomBackground = 8;

        public static final int PinField_lineThickness = 9;

        public static final int PinField_noOfFields = 10;

        public static final int[] ReadMoreTextView;

        public static final int ReadMoreTextView_readLessFontFamily = 0;

        public static final int ReadMoreTextView_readLessText = 1;

        public static final int ReadMoreTextView_readLessTextAppearance = 2;

        public static final int ReadMoreTextView_readLessTextColor = 3;

        public static final int ReadMoreTextView_readLessTextSize = 4;

        public static final int ReadMoreTextView_readLessTextStyle = 5;

        public static final int ReadMoreTextView_readLessTextUnderline = 6;

        public static final int ReadMoreTextView_readLessTypeface = 7;

        public static final int ReadMoreTextView_readMoreFontFamily = 8;

        public static final int ReadMoreTextView_readMoreMaxLines = 9;

        public static final int ReadMoreTextView_readMoreOverflow = 10;

        public static final int ReadMoreTextView_readMoreText = 11;

        public static final int ReadMoreTextView_readMoreTextAppearance = 12;

        public static final int ReadMoreTextView_readMoreTextColor = 13;

        public static final int ReadMoreTextView_readMoreTextSize = 14;

        public static final int ReadMoreTextView_readMoreTextStyle = 15;

        public static final int ReadMoreTextView_readMoreTextUnderline = 16;

        public static final int ReadMoreTextView_readMoreToggleArea = 17;

        public static final int ReadMoreTextView_readMoreTypeface = 18;

        public static final int[] RingProgressBar;

        public static final int RingProgressBar_backgroundColor = 0;

        public static final int RingProgressBar_color = 1;

        public static final int RingProgressBar_currentValue = 2;

        public static final int RingProgressBar_maxValue = 3;

        public static final int RingProgressBar_startAngle = 4;

        public static final int[] SquarePinField;

        public static final int SquarePinField_cornerRadius = 0;

        public static final int[] StrokeTextView;

        public static final int StrokeTextView_strokeColor = 0;

        public static final int[] TagsLayout;

        public static final int TagsLayout_choice_type = 0;

        public static final int TagsLayout_item_background = 1;

        public static final int TagsLayout_item_h_interval = 2;

        public static final int TagsLayout_item_height = 3;

        public static final int TagsLayout_item_text_color = 4;

        public static final int TagsLayout_item_v_interval = 5;

        public static final int[] Themes;

        public static final int Themes_arcProgressStyle = 0;

        public static final int Themes_circleProgressStyle = 1;

        public static final int Themes_donutProgressStyle = 2;

        static {
            ArcProgress = new int[]{2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647,
                    2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655};
            CircleProgress = new int[]{2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821,
                    2130968822, 2130968823};
            CommonChoiceListView = new int[]{2130968812};
            CommonRow = new int[]{2130968941, 2130968958, 2130969271, 2130969868, 2130969876, 2130969878,
                    2130970281};
            CommonTabLayout = new int[]{2130969687, 2130969688, 2130969828, 2130969829, 2130969830, 2130970175,
                    2130970184};
            CommonTopBar = new int[]{2130968670, 2130968698, 2130969805, 2130970296, 2130970307};
            DonutProgress = new int[]{2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
                    2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
                    2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
            PinField = new int[]{2130969020, 2130969137, 2130969138, 2130969225, 2130969226, 2130969227, 2130969228,
                    2130969298, 2130969299, 2130969474, 2130969686};
            ReadMoreTextView = new int[]{2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
                    2130969781, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789,
                    2130969790, 2130969791, 2130969792, 2130969794, 2130969795};
            RingProgressBar = new int[]{2130968672, 2130968856, 2130968991, 2130969572, 2130969980};
            SquarePinField = new int[]{2130968969};
            StrokeTextView = new int[]{2130970001};
            TagsLayout = new int[]{2130968812, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337};
            Themes = new int[]{2130968641, 2130968814, 2130969032};
        }

        private styleable() {}
    }
}
