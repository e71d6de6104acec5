package com.teltavik.book;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f060029;

    public static final int white = 0x7f0604e0;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0801b8;

    public static final int logo = 0x7f08020d;

    private drawable() {
    }
  }

  public static final class id {
    public static final int banner_ads = 0x7f0a0094;

    public static final int book_title_tv = 0x7f0a00c3;

    public static final int bottom_lc = 0x7f0a00cf;

    public static final int category_tv = 0x7f0a00ef;

    public static final int check = 0x7f0a00fc;

    public static final int close_iv = 0x7f0a0113;

    public static final int continue_read_view = 0x7f0a0151;

    public static final int continue_tv = 0x7f0a0152;

    public static final int cover_iv = 0x7f0a015c;

    public static final int divider = 0x7f0a01a0;

    public static final int fragment_main_view = 0x7f0a0227;

    public static final int gender_list = 0x7f0a022d;

    public static final int gender_title = 0x7f0a022e;

    public static final int iv_logo = 0x7f0a0283;

    public static final int iv_slogan = 0x7f0a0288;

    public static final int iv_tab_icon = 0x7f0a0289;

    public static final int iv_tab_name = 0x7f0a028a;

    public static final int last_read_info_tv = 0x7f0a0293;

    public static final int line = 0x7f0a02a7;

    public static final int next = 0x7f0a033c;

    public static final int right = 0x7f0a03cf;

    public static final int right_cl = 0x7f0a03d3;

    public static final int splash_view = 0x7f0a045d;

    public static final int tags_list = 0x7f0a04b1;

    public static final int tags_title = 0x7f0a04b2;

    public static final int title = 0x7f0a04cd;

    public static final int tl_tab = 0x7f0a04d3;

    public static final int top_bar = 0x7f0a04dc;

    public static final int tv_right = 0x7f0a050c;

    public static final int txt = 0x7f0a0514;

    public static final int vp_content = 0x7f0a0544;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d0029;

    public static final int fragment_main_content = 0x7f0d0084;

    public static final int fragment_select_channel = 0x7f0d0090;

    public static final int item_category_select = 0x7f0d00b7;

    public static final int item_gender_select = 0x7f0d00c6;

    public static final int layout_main_tab_normal = 0x7f0d010c;

    public static final int view_continue_read = 0x7f0d01a1;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100034;

    public static final int ic_launcher_foreground = 0x7f100035;

    public static final int ic_launcher_round = 0x7f100036;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int amazon_root_ca1 = 0x7f120000;

    public static final int amazon_root_ca2 = 0x7f120001;

    public static final int amazon_root_ca3 = 0x7f120002;

    public static final int amazon_root_ca4 = 0x7f120003;

    public static final int amazon_root_sf = 0x7f120004;

    private raw() {
    }
  }

  public static final class string {
    public static final int book_channel_event = 0x7f130046;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300a3;

    public static final int default_web_client_id = 0x7f130100;

    public static final int facebook_app_id = 0x7f130159;

    public static final int facebook_client_token = 0x7f13015a;

    public static final int gcm_defaultSenderId = 0x7f130177;

    public static final int google_api_key = 0x7f13017a;

    public static final int google_app_id = 0x7f13017b;

    public static final int google_crash_reporting_api_key = 0x7f13017c;

    public static final int google_storage_bucket = 0x7f13017d;

    public static final int message_channel_event = 0x7f1301e8;

    public static final int project_id = 0x7f130279;

    private string() {
    }
  }

  public static final class xml {
    public static final int data_extraction_rules = 0x7f160002;

    public static final int file_paths = 0x7f160003;

    public static final int network_security_config = 0x7f160007;

    private xml() {
    }
  }
}
