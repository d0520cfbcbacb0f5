package com.norlario.norlario;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bateria_rc_final_0=0x7f020000;
        public static final int bateria_rc_final_0_w=0x7f020001;
        public static final int bateria_rc_final_10=0x7f020002;
        public static final int bateria_rc_final_100=0x7f020003;
        public static final int bateria_rc_final_100_w=0x7f020004;
        public static final int bateria_rc_final_100_w_s=0x7f020005;
        public static final int bateria_rc_final_10_w=0x7f020006;
        public static final int bateria_rc_final_20=0x7f020007;
        public static final int bateria_rc_final_20_w=0x7f020008;
        public static final int bateria_rc_final_20_w_s=0x7f020009;
        public static final int bateria_rc_final_30=0x7f02000a;
        public static final int bateria_rc_final_30_w=0x7f02000b;
        public static final int bateria_rc_final_40=0x7f02000c;
        public static final int bateria_rc_final_40_w=0x7f02000d;
        public static final int bateria_rc_final_40_w_s=0x7f02000e;
        public static final int bateria_rc_final_50=0x7f02000f;
        public static final int bateria_rc_final_50_w=0x7f020010;
        public static final int bateria_rc_final_50_w_s=0x7f020011;
        public static final int bateria_rc_final_60=0x7f020012;
        public static final int bateria_rc_final_60_w=0x7f020013;
        public static final int bateria_rc_final_60_w_s=0x7f020014;
        public static final int bateria_rc_final_70=0x7f020015;
        public static final int bateria_rc_final_70_w=0x7f020016;
        public static final int bateria_rc_final_80=0x7f020017;
        public static final int bateria_rc_final_80_w=0x7f020018;
        public static final int bateria_rc_final_80_w_s=0x7f020019;
        public static final int bateria_rc_final_90=0x7f02001a;
        public static final int bateria_rc_final_90_w=0x7f02001b;
        public static final int bateria_rc_ikona=0x7f02001c;
        public static final int bateria_rc_ikona_48=0x7f02001d;
        public static final int bateria_rc_ikona_96=0x7f02001e;
        public static final int battery=0x7f02001f;
        public static final int bg=0x7f020020;
        public static final int bg_black=0x7f020021;
        public static final int bluetooth_off=0x7f020022;
        public static final int bluetooth_on=0x7f020023;
        public static final int bright=0x7f020024;
        public static final int button=0x7f020025;
        public static final int internet_off=0x7f020026;
        public static final int internet_on=0x7f020027;
        public static final int marker_off=0x7f020028;
        public static final int marker_on=0x7f020029;
        public static final int menu_new=0x7f02002a;
        public static final int settings=0x7f02002b;
        public static final int space_50px=0x7f02002c;
        public static final int wifi_off=0x7f02002d;
        public static final int wifi_on=0x7f02002e;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f070022;
        public static final int LinearLayout02=0x7f070021;
        public static final int LinearLayout1=0x7f070030;
        public static final int TEXT_1x1=0x7f070036;
        public static final int TEXT_1x2=0x7f070039;
        public static final int TEXT_2x4=0x7f07003c;
        public static final int ad=0x7f070002;
        public static final int battery=0x7f070027;
        public static final int battery_iv_1x1=0x7f070035;
        public static final int battery_iv_1x2=0x7f070038;
        public static final int battery_iv_2x4=0x7f07003b;
        public static final int battery_lvl_tv=0x7f070006;
        public static final int bright=0x7f070028;
        public static final int bt_img=0x7f070024;
        public static final int buy=0x7f070001;
        public static final int buy_premium=0x7f070032;
        public static final int close=0x7f070000;
        public static final int fkdjfhasdkhfa=0x7f07002f;
        public static final int gps_img=0x7f070025;
        public static final int healthTv=0x7f070012;
        public static final int health_value=0x7f070015;
        public static final int imageView1=0x7f070007;
        public static final int imageView213124=0x7f07002c;
        public static final int imageView4=0x7f07001f;
        public static final int informacjeLayout=0x7f070026;
        public static final int information_layout=0x7f070003;
        public static final int iv_bat_info=0x7f070005;
        public static final int linearLayout1=0x7f070008;
        public static final int linearLayout11=0x7f07001b;
        public static final int linearLayout14=0x7f07002a;
        public static final int linearLayout143=0x7f07002d;
        public static final int linearLayout15=0x7f07002b;
        public static final int linearLayout153=0x7f07002e;
        public static final int linearLayout3=0x7f07000a;
        public static final int linearLayout5=0x7f07000e;
        public static final int linearLayout7=0x7f070013;
        public static final int linearLayout9=0x7f070017;
        public static final int ocen=0x7f070033;
        public static final int plug_tv=0x7f07001e;
        public static final int przyciskiLayout=0x7f070020;
        public static final int relativeLayout1=0x7f070004;
        public static final int scrollView1=0x7f070031;
        public static final int settings=0x7f070029;
        public static final int statusTv=0x7f07001a;
        public static final int status_value=0x7f07001d;
        public static final int tech_value=0x7f070019;
        public static final int technologyTv=0x7f070016;
        public static final int tempTv=0x7f07000d;
        public static final int temp_value=0x7f070010;
        public static final int temp_value_f=0x7f070011;
        public static final int textView10=0x7f07001c;
        public static final int textView2=0x7f07000b;
        public static final int textView4=0x7f07000f;
        public static final int textView6=0x7f070014;
        public static final int textView8=0x7f070018;
        public static final int voltageTv=0x7f070009;
        public static final int voltage_value=0x7f07000c;
        public static final int widgetLayout1x1=0x7f070034;
        public static final int widgetLayout1x2=0x7f070037;
        public static final int widgetLayout2x4=0x7f07003a;
        public static final int wifi_img=0x7f070023;
    }
    public static final class layout {
        public static final int activity_advert=0x7f030000;
        public static final int battery_info=0x7f030001;
        public static final int settings=0x7f030002;
        public static final int widget1x1=0x7f030003;
        public static final int widget1x2=0x7f030004;
        public static final int widget2x4=0x7f030005;
    }
    public static final class string {
        public static final int advert=0x7f060025;
        public static final int app_name=0x7f060000;
        public static final int ex_hp_cold=0x7f06000d;
        public static final int ex_hp_dead=0x7f06000e;
        public static final int ex_hp_fail=0x7f060012;
        public static final int ex_hp_good=0x7f06000c;
        public static final int ex_hp_overheat=0x7f06000f;
        public static final int ex_hp_overvoltage=0x7f060010;
        public static final int ex_hp_unknown=0x7f060011;
        public static final int ex_plug_ac=0x7f060013;
        public static final int ex_plug_charging=0x7f060017;
        public static final int ex_plug_discharging=0x7f060018;
        public static final int ex_plug_full=0x7f060015;
        public static final int ex_plug_not_charging=0x7f060016;
        public static final int ex_plug_usb=0x7f060014;
        public static final int health=0x7f06000a;
        public static final int info_about_battery=0x7f060004;
        public static final int informacje=0x7f060024;
        public static final int kup=0x7f06001c;
        public static final int lepsze_zarzadzenie_energia=0x7f06001f;
        public static final int level=0x7f060006;
        public static final int none=0x7f060019;
        public static final int ocen_google_play=0x7f060022;
        public static final int pozostale_ustawienia=0x7f060020;
        public static final int premium=0x7f06001d;
        public static final int settings=0x7f06001a;
        public static final int space=0x7f060005;
        public static final int status=0x7f060007;
        public static final int tech=0x7f06000b;
        public static final int temp=0x7f060009;
        public static final int ustawienia_powiadomien=0x7f06001b;
        public static final int ustawienia_premium=0x7f060021;
        public static final int voltage=0x7f060008;
        public static final int widget_large=0x7f060003;
        public static final int widget_medium=0x7f060002;
        public static final int widget_small=0x7f060001;
        public static final int wlacz_powiadomienia=0x7f06001e;
        public static final int zamknij=0x7f060026;
        public static final int zglos_blad=0x7f060023;
    }
    public static final class xml {
        public static final int appwidget_provider=0x7f040000;
        public static final int large_appwidget_provider=0x7f040001;
        public static final int medium_appwidget_provider=0x7f040002;
    }
}
