package com.DravaNex.AdityaKalyanpur;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int titlebackgroundcolor=0x7f060000;
        public static final int titletextcolor=0x7f060001;
    }
    public static final class drawable {
        public static final int aditya_landscape=0x7f020000;
        public static final int aditya_portrait=0x7f020001;
        public static final int amazon_mp3=0x7f020002;
        public static final int facebook_256=0x7f020003;
        public static final int home=0x7f020004;
        public static final int html5_white=0x7f020005;
        public static final int info_256=0x7f020006;
        public static final int interview1=0x7f020007;
        public static final int label_blue_buy_128=0x7f020008;
        public static final int myspace_256=0x7f020009;
        public static final int old_l=0x7f02000a;
        public static final int old_p=0x7f02000b;
        public static final int pics=0x7f02000c;
        public static final int playpause=0x7f02000d;
        public static final int schedule_256=0x7f02000e;
        public static final int tabla_icon=0x7f02000f;
        public static final int torrent=0x7f020010;
        public static final int twitter_256x256=0x7f020011;
        public static final int video_fav=0x7f020012;
        public static final int wiki=0x7f020013;
        public static final int youtube_red_64=0x7f020014;
    }
    public static final class id {
        public static final int adView=0x7f080008;
        public static final int adView_generic_videolist=0x7f080006;
        public static final int ad_layout=0x7f080003;
        public static final int adview_generic=0x7f080004;
        public static final int description=0x7f080005;
        public static final int generic_ad=0x7f080000;
        public static final int generic_linearLayout=0x7f080001;
        public static final int icon=0x7f080009;
        public static final int pic=0x7f080007;
        public static final int webview_generic=0x7f080002;
    }
    public static final class layout {
        public static final int generic_ad=0x7f030000;
        public static final int generic_videolist=0x7f030001;
        public static final int home=0x7f030002;
        public static final int listchildlayout=0x7f030003;
    }
    public static final class raw {
        public static final int adity_clemson_cut=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int eula_accept=0x7f070005;
        public static final int eula_refuse=0x7f070006;
        public static final int eula_title=0x7f070004;
        public static final int info=0x7f070001;
        public static final int torrent=0x7f070003;
        public static final int video_fav=0x7f070002;
    }
    public static final class style {
        public static final int CustomActionBar=0x7f050000;
        public static final int WindowTitleBackground=0x7f050001;
    }
}
