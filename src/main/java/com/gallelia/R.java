package com.gallelia;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int default_frame_color=0x7f060000;
        public static final int default_frame_off_color=0x7f060001;
        public static final int default_transparent_color=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int default_image_size=0x7f040002;
    }
    public static final class drawable {
        public static final int best_of_alibi=0x7f020000;
        public static final int best_of_baylist=0x7f020001;
        public static final int best_of_bob=0x7f020002;
        public static final int best_of_east_bay=0x7f020003;
        public static final int best_of_fort_worth=0x7f020004;
        public static final int best_of_localiq=0x7f020005;
        public static final int best_of_san_antonio=0x7f020006;
        public static final int best_of_san_francisco=0x7f020007;
        public static final int best_of_snr=0x7f020008;
        public static final int best_of_sobrante=0x7f020009;
        public static final int ic_action_search=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int left_arrow_red=0x7f02000c;
        public static final int left_arrow_white=0x7f02000d;
        public static final int location_row_background=0x7f02000e;
        public static final int loginbackground2=0x7f02000f;
        public static final int main_list_4000_products=0x7f020010;
        public static final int main_list_arrow=0x7f020011;
        public static final int main_list_background=0x7f020012;
        public static final int navigation_header_logo=0x7f020013;
        public static final int rounded_corner_button=0x7f020014;
        public static final int rounded_corner_button_green=0x7f020015;
        public static final int thrift_logo=0x7f020016;
        public static final int thrift_super_shopper_coupon_resized=0x7f020017;
    }
    public static final class id {
        public static final int Button01=0x7f09002a;
        public static final int ScrollView01=0x7f090003;
        public static final int TextView02=0x7f090024;
        public static final int action_settings=0x7f090046;
        public static final int address=0x7f09003f;
        public static final int back_button=0x7f090001;
        public static final int city=0x7f09003e;
        public static final int continue_wo_login=0x7f090022;
        public static final int distance=0x7f090042;
        public static final int donation_call_title=0x7f090006;
        public static final int donation_call_today=0x7f090007;
        public static final int donation_find_donation_stations_btn=0x7f09000b;
        public static final int donation_find_partners_btn=0x7f090008;
        public static final int donation_text=0x7f090005;
        public static final int donation_title=0x7f090004;
        public static final int donation_wait_to_donate_text=0x7f09000a;
        public static final int donation_wait_to_donate_title=0x7f090009;
        public static final int editProfileButton=0x7f090029;
        public static final int email=0x7f090010;
        public static final int firstName=0x7f09000e;
        public static final int gender=0x7f090025;
        public static final int homeStore=0x7f090028;
        public static final int image=0x7f09003c;
        public static final int imageView=0x7f090044;
        public static final int image_frame=0x7f09003b;
        public static final int lastName=0x7f09000f;
        public static final int left_arrow=0x7f090043;
        public static final int listView=0x7f090017;
        public static final int location_call_store_btn=0x7f09001d;
        public static final int location_deail_main_image=0x7f090018;
        public static final int location_detail_desc=0x7f09001a;
        public static final int location_detail_directions_btn=0x7f09001e;
        public static final int location_detail_hours=0x7f09001c;
        public static final int location_detail_hours_title=0x7f09001b;
        public static final int location_detail_store_title=0x7f090019;
        public static final int location_thumb=0x7f09003d;
        public static final int loginForm=0x7f09000d;
        public static final int logo_coupon=0x7f09002c;
        public static final int logo_header=0x7f09001f;
        public static final int mini_desc=0x7f090041;
        public static final int my_horizontal_image_scroller=0x7f090015;
        public static final int password=0x7f090026;
        public static final int phone=0x7f090012;
        public static final int pointsText=0x7f09002b;
        public static final int products_banner=0x7f090000;
        public static final int products_banner2=0x7f090016;
        public static final int registerButton=0x7f090013;
        public static final int register_now_sign_in=0x7f090020;
        public static final int relativeLayout1=0x7f09000c;
        public static final int state_zip=0x7f090040;
        public static final int tags_desc=0x7f09002f;
        public static final int tags_desc1a=0x7f090030;
        public static final int tags_desc2=0x7f090031;
        public static final int tags_title=0x7f09002e;
        public static final int tags_weekly_tag_image=0x7f09002d;
        public static final int textView=0x7f090045;
        public static final int textView1=0x7f090014;
        public static final int textView2=0x7f090023;
        public static final int textView3=0x7f090027;
        public static final int vip_benefits_bullet1=0x7f090035;
        public static final int vip_benefits_bullet2=0x7f090036;
        public static final int vip_benefits_bullet3=0x7f090037;
        public static final int vip_benefits_bullet4=0x7f090038;
        public static final int vip_benefits_title=0x7f090034;
        public static final int vip_fine_print=0x7f09003a;
        public static final int vip_highlight=0x7f090033;
        public static final int vip_register_btn=0x7f090039;
        public static final int vip_title=0x7f090032;
        public static final int webView1=0x7f090002;
        public static final int why_be_vip=0x7f090021;
        public static final int zip=0x7f090011;
    }
    public static final class layout {
        public static final int activity_contest=0x7f030000;
        public static final int activity_donation=0x7f030001;
        public static final int activity_edit_account=0x7f030002;
        public static final int activity_find_gallery=0x7f030003;
        public static final int activity_home=0x7f030004;
        public static final int activity_location=0x7f030005;
        public static final int activity_location_detail=0x7f030006;
        public static final int activity_main=0x7f030007;
        public static final int activity_register=0x7f030008;
        public static final int activity_rewards_center=0x7f030009;
        public static final int activity_sign_in=0x7f03000a;
        public static final int activity_super_shopper=0x7f03000b;
        public static final int activity_tags=0x7f03000c;
        public static final int activity_vip=0x7f03000d;
        public static final int horizontal_image_scroller_item=0x7f03000e;
        public static final int location_row=0x7f03000f;
        public static final int row=0x7f030010;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f070000;
        public static final int api_location=0x7f070001;
        public static final int app_name=0x7f070002;
        public static final int continue_wo_login=0x7f070003;
        public static final int donation_call_title=0x7f070004;
        public static final int donation_call_today=0x7f070005;
        public static final int donation_find_donation_stations_btn=0x7f070006;
        public static final int donation_find_partners_btn=0x7f070007;
        public static final int donation_text=0x7f070008;
        public static final int donation_title=0x7f070009;
        public static final int donation_wait_to_donate_text=0x7f07000a;
        public static final int donation_wait_to_donate_title=0x7f07000b;
        public static final int email_hint=0x7f07000c;
        public static final int first_name_hint=0x7f07000d;
        public static final int gps_detecting_location=0x7f07000e;
        public static final int gps_not_found_message=0x7f07000f;
        public static final int gps_not_found_title=0x7f070010;
        public static final int last_name_hint=0x7f070011;
        public static final int location_detail_directions_btn=0x7f070012;
        public static final int location_detail_hours_title=0x7f070013;
        public static final int login_header=0x7f070014;
        public static final int prefs_file=0x7f070015;
        public static final int register_benefits_title=0x7f070016;
        public static final int register_btn=0x7f070017;
        public static final int register_home_store=0x7f070018;
        public static final int register_title=0x7f070019;
        public static final int register_vip_highlight=0x7f07001a;
        public static final int sign_in=0x7f07001b;
        public static final int super_shopper_text=0x7f07001c;
        public static final int tags_desc=0x7f07001d;
        public static final int tags_desc1a=0x7f07001e;
        public static final int tags_desc2=0x7f07001f;
        public static final int vip_benefits_bullet1=0x7f070020;
        public static final int vip_benefits_bullet2=0x7f070021;
        public static final int vip_benefits_bullet3=0x7f070022;
        public static final int vip_benefits_bullet4=0x7f070023;
        public static final int vip_benefits_title=0x7f070024;
        public static final int vip_fine_print=0x7f070025;
        public static final int vip_highlight=0x7f070026;
        public static final int vip_register_btn=0x7f070027;
        public static final int vip_title=0x7f070028;
        public static final int why_be_vip=0x7f070029;
        public static final int zip_hint=0x7f07002a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
