package com.lansara.core;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public final static int ShancDialogStyle = 2131624128;
    }

    public static final class layout {
        private layout() {
        }

        public final static int dialog_privacy_check_l = 2131427361;
        public final static int dialog_privacy_check_p = 2131427362;
        public final static int dialog_privacy_html = 2131427363;
        public final static int dialog_privacy_txt = 2131427364;
    }

    public static final class id {
        private id() {
        }

        public final static int btn_back = 2131230831;
        public final static int tv_agree = 2131231051;
        public final static int tv_cancel = 2131231052;
        public final static int tv_content = 2131231053;
        public final static int tv_title = 2131231054;
        public final static int ll_bottom = 2131230934;
        public final static int view_1 = 2131231060;
        public final static int view_top = 2131231061;
        public final static int wb_content = 2131231068;
    }

    public static final class drawable {
        private drawable() {
        }

        public final static int bg_game_shancunity = 2131165265;
        public final static int bg_game_shancunity_landscape = 2131165266;
    }

    public static final class color {
        private color() {
        }

        public final static int black = 2131034145;
        public final static int purple_200 = 2131034201;
        public final static int purple_500 = 2131034202;
        public final static int purple_700 = 2131034203;
        public final static int teal_200 = 2131034216;
        public final static int teal_700 = 2131034217;
        public final static int white = 2131034220;
    }
}
