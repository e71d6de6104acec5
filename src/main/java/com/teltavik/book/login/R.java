package com.teltavik.book.login;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int black = 0x7f060029;
        public static final int white = 0x7f0604e0;

        private color() {
        }
    }

    public static final class id {

        public static final int app_iv = 0x7f0a007e;
        public static final int facebook_login_btn = 0x7f0a0204;
        public static final int fb_iv = 0x7f0a0208;
        public static final int fragment_container_view = 0x7f0a0225;
        public static final int google_iv = 0x7f0a0234;
        public static final int google_login_btn = 0x7f0a0235;
        public static final int slogan_tv = 0x7f0a044d;
        public static final int top_bar = 0x7f0a04dc;
        public static final int user_agreement_tv = 0x7f0a0520;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_login = 0x7f0d0028;
        public static final int fragment_main_login = 0x7f0d0085;

        private layout() {
        }
    }
}
