package com.Belbenor.Killer;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo=0x7f020002;
        public static final int mosquito=0x7f020003;
        public static final int mosquito_killing=0x7f020004;
    }
    public static final class id {
        public static final int Mosquitokiller_AdMob=0x7f060001;
        public static final int Mosquitokiller_Layout=0x7f060000;
        public static final int Mosquitokiller_Service=0x7f060002;
        public static final int Mosquitokiller_Status=0x7f060003;
    }
    public static final class layout {
        public static final int mosquito_killer=0x7f030000;
    }
    public static final class raw {
        public static final int aa=0x7f040000;
        public static final int killmosall15=0x7f040001;
        public static final int killmosall20=0x7f040002;
        public static final int killmosall21=0x7f040003;
        public static final int killmosall22=0x7f040004;
        public static final int killmosall25=0x7f040005;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
