package com.velrato.edu;

/**
 * Each constant is an Android resource id of the form 0xPPTTEEEE. PP is the package (0x7f here),
 * TT is the resource type (0x02 for every drawable in this class), and EEEE is the entry index.
 * For example, arrow=0x7f02000d means package 0x7f, type 0x02, entry 13. The runtime resolves
 * these exact ints against the packaged resource table, so an id that does not match that table
 * loads the wrong drawable or throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The fields are static final int literals, so javac copies each value into every class that
     * reads it instead of reading this field at runtime. Any class compiled against an older copy
     * keeps the old number until it is rebuilt. For that reason ids must change together with the
     * resource table and all callers, never by hand in one place.
     */
    public static final int about_us_logo=0x7f020000;
    public static final int add_baby=0x7f020001;
    public static final int add_baby_click=0x7f020002;
    public static final int add_baby_selector=0x7f020003;
    public static final int add_follow_logo=0x7f020004;
    public static final int add_task=0x7f020005;
    public static final int add_task_hover=0x7f020006;
    public static final int add_task_selector=0x7f020007;
    public static final int ai_comment_img=0x7f020008;
    public static final int ai_more_img=0x7f020009;
    public static final int ai_share_img=0x7f02000a;
    public static final int ai_up_img=0x7f02000b;
    public static final int ai_up_red_img=0x7f02000c;
    public static final int arrow=0x7f02000d;
    public static final int article_btn_img=0x7f02000e;
    public static final int article_comment_img=0x7f02000f;
    public static final int article_up_img=0x7f020010;
    public static final int article_up_red_img=0x7f020011;
    public static final int baby_type_icon=0x7f020012;
    public static final int bottom_left_corner_grey_bg=0x7f020013;
    public static final int bottom_left_corner_white_bg=0x7f020014;
    public static final int bottom_right_corner_grey_bg=0x7f020015;
    public static final int bottom_right_corner_white_bg=0x7f020016;
    public static final int btn_black12_blue5_txt_font=0x7f020017;
    public static final int btn_black6_txt_font=0x7f020018;
    public static final int btn_black_txt_font=0x7f020019;
    public static final int btn_blue_txt_font=0x7f02001a;
    public static final int btn_radio_txt_font=0x7f02001b;
    public static final int btn_red_txt_font=0x7f02001c;
    public static final int btn_white_txt_font=0x7f02001d;
    public static final int check_rank=0x7f02001e;
    public static final int choose_task_select=0x7f02001f;
    public static final int choose_task_state=0x7f020020;
    /**
     * Entries prefixed com_sina_weibo_sdk and ic_com_sina_weibo_sdk share the same 0x7f02 id space
     * as the app's own drawables. Renaming or removing one shifts nothing else here, but any code
     * that looks it up by this name stops compiling.
     */
    public static final int com_sina_weibo_sdk_button_blue=0x7f020021;
    public static final int com_sina_weibo_sdk_button_grey=0x7f020022;
    public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020023;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020024;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020025;
    public static final int comment_diray=0x7f020026;
    public static final int content_empty_img=0x7f020027;
    public static final int corner_blue10_bg=0x7f020028;
    public static final int corner_blue_bg=0x7f020029;
    public static final int corner_blue_top_bg=0x7f02002a;
    public static final int corner_bottom=0x7f02002b;
    public static final int corner_comment_bg=0x7f02002c;
    public static final int corner_login_btn_bg=0x7f02002d;
    public static final int corner_rank_txt_bg=0x7f02002e;
    public static final int corner_red_btn_bg=0x7f02002f;
    public static final int corner_refresh_btn_bg=0x7f020030;
    public static final int corner_transparent_bg=0x7f020031;
    public static final int corner_transparent_light_bg=0x7f020032;
    public static final int corner_wechat_login_bg=0x7f020033;
    public static final int corner_wechat_login_hover_bg=0x7f020034;
    public static final int corner_weibo_login_bg=0x7f020035;
    public static final int corner_weibo_login_hover_bg=0x7f020036;
    public static final int corner_white_bg=0x7f020037;
    public static final int corner_white_no_stroke_bg=0x7f020038;
    public static final int corner_white_top_bg=0x7f020039;
    public static final int def_ad_img=0x7f02003a;
    public static final int def_article_list_iten_img=0x7f02003b;
    public static final int def_user_pic=0x7f02003c;
    public static final int default_baby_img=0x7f02003d;
    public static final int default_ptr_flip=0x7f02003e;
    public static final int default_ptr_rotate=0x7f02003f;
    public static final int default_vertical_img=0x7f020040;
    public static final int delete_diary=0x7f020041;
    public static final int delete_diary_bg_selector=0x7f020042;
    public static final int diary_default_img=0x7f020043;
    public static final int diary_img_icon=0x7f020044;
    public static final int diary_more_selector=0x7f020045;
    public static final int diary_popup_bg=0x7f020046;
    public static final int diray_def_pic=0x7f020047;
    public static final int down_arrow=0x7f020048;
    public static final int edit_del_img=0x7f020049;
    public static final int fc_title_bg=0x7f02004a;
    public static final int finished_task_logo=0x7f02004b;
    public static final int friend_circle_title_bg=0x7f02004c;
    public static final int friends_sends_pictures_no=0x7f02004d;
    public static final int game_btn_img=0x7f02004e;
    public static final int game_related_article_click_img=0x7f02004f;
    public static final int game_related_article_img=0x7f020050;
    public static final int game_related_test_click_img=0x7f020051;
    public static final int game_related_test_img=0x7f020052;
    public static final int go_main=0x7f020053;
    public static final int go_main_hover=0x7f020054;
    public static final int go_main_selector=0x7f020055;
    public static final int go_test=0x7f020056;
    public static final int grey14_with_stroke_bg=0x7f020057;
    public static final int grey44_bg_selector=0x7f020058;
    public static final int grey47_bg_selector=0x7f020059;
    public static final int grey_bg_selector=0x7f02005a;
    public static final int group_arrow_ico=0x7f02005b;
    public static final int group_img_line=0x7f02005c;
    public static final int guid_triangle=0x7f02005d;
    public static final int guide_dot_black=0x7f02005e;
    public static final int guide_dot_white=0x7f02005f;
    public static final int guide_round=0x7f020060;
    public static final int guide_title_bg=0x7f020061;
    public static final int help1=0x7f020062;
    public static final int help2=0x7f020063;
    public static final int help3=0x7f020064;
    public static final int hg_item_def_img=0x7f020065;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f020066;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020067;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020068;
    public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020069;
    public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f02006a;
    public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f02006b;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f02006c;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f02006d;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f02006e;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f02006f;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f020070;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f020071;
    public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f020072;
    public static final int ic_com_sina_weibo_sdk_logo=0x7f020073;
    public static final int ic_launcher=0x7f020074;
    public static final int icon_big_border=0x7f020075;
    public static final int index_btn_bg_selector=0x7f020076;
    public static final int index_def_icon=0x7f020077;
    public static final int index_icon_border=0x7f020078;
    public static final int indicator_arrow=0x7f020079;
    public static final int indicator_bg_bottom=0x7f02007a;
    public static final int indicator_bg_top=0x7f02007b;
    public static final int login_btn_selector=0x7f02007c;
    public static final int login_txt_log=0x7f02007d;
    public static final int logo=0x7f02007e;
    public static final int logo48=0x7f02007f;
    public static final int maintab_toolbar_bg=0x7f020080;
    public static final int modify_diary=0x7f020081;
    public static final int modify_diary_bg_selector=0x7f020082;
    public static final int more_diary=0x7f020083;
    public static final int more_diary_hover=0x7f020084;
    public static final int my_progressbar=0x7f020085;
    public static final int no_follow_img=0x7f020086;
    public static final int no_observer_img=0x7f020087;
    public static final int no_wifi_img=0x7f020088;
    public static final int operate_diary_bg_selector=0x7f020089;
    public static final int operating_floating_layer_bg=0x7f02008a;
    public static final int page_1=0x7f02008b;
    public static final int page_2=0x7f02008c;
    public static final int page_3=0x7f02008d;
    public static final int pic_record_bg=0x7f02008e;
    public static final int pic_record_hover=0x7f02008f;
    public static final int pic_record_selector=0x7f020090;
    public static final int plus_btn_selector=0x7f020091;
    public static final int plus_click_img=0x7f020092;
    public static final int plus_dialog_bg=0x7f020093;
    public static final int plus_img=0x7f020094;
    public static final int prepare_diary_desp_bg=0x7f020095;
    public static final int progress=0x7f020096;
    public static final int progress_bg=0x7f020097;
    public static final int progress_hud_bg=0x7f020098;
    public static final int radio_bg=0x7f020099;
    public static final int radio_button_check=0x7f02009a;
    public static final int radio_button_check_selector=0x7f02009b;
    public static final int radio_button_sel=0x7f02009c;
    public static final int radio_button_selector=0x7f02009d;
    public static final int radio_button_unsel=0x7f02009e;
    public static final int radio_select_bg=0x7f02009f;
    public static final int rank_bar=0x7f0200a0;
    public static final int rank_bg=0x7f0200a1;
    public static final int rank_img=0x7f0200a2;
    public static final int rank_img_focus=0x7f0200a3;
    public static final int rank_inset=0x7f0200a4;
    public static final int reg_bg=0x7f0200a5;
    public static final int related_article_selector=0x7f0200a6;
    public static final int related_task_img=0x7f0200a7;
    public static final int related_test_img=0x7f0200a8;
    public static final int related_test_selector=0x7f0200a9;
    public static final int required_logo=0x7f0200aa;
    public static final int right_arrow=0x7f0200ab;
    public static final int school_age_bg=0x7f0200ac;
    public static final int search_img=0x7f0200ad;
    public static final int setting_def_icon=0x7f0200ae;
    public static final int share_bg=0x7f0200af;
    public static final int share_diary=0x7f0200b0;
    public static final int share_diary_bg_selector=0x7f0200b1;
    public static final int share_friends=0x7f0200b2;
    public static final int share_hover=0x7f0200b3;
    public static final int share_msg=0x7f0200b4;
    public static final int share_result=0x7f0200b5;
    public static final int share_result_unclick=0x7f0200b6;
    public static final int share_selector=0x7f0200b7;
    public static final int share_strategy=0x7f0200b8;
    public static final int share_wechat=0x7f0200b9;
    public static final int share_weibo=0x7f0200ba;
    public static final int social_article_img=0x7f0200bb;
    /**
     * Entry indices follow string order of the names, not numeric order. That is why spinner_10
     * (0x7f0200be) and spinner_11 (0x7f0200bf) sit between spinner_1 and spinner_2. Code that
     * steps through spinner frames by adding to spinner_0 would therefore go 0, 1, 10, 11, 2
     * rather than 0 to 11.
     */
    public static final int spinner_0=0x7f0200bc;
    public static final int spinner_1=0x7f0200bd;
    public static final int spinner_10=0x7f0200be;
    public static final int spinner_11=0x7f0200bf;
    public static final int spinner_2=0x7f0200c0;
    public static final int spinner_3=0x7f0200c1;
    public static final int spinner_4=0x7f0200c2;
    public static final int spinner_5=0x7f0200c3;
    public static final int spinner_6=0x7f0200c4;
    public static final int spinner_7=0x7f0200c5;
    public static final int spinner_8=0x7f0200c6;
    public static final int spinner_9=0x7f0200c7;
    public static final int splash_img=0x7f0200c8;
    public static final int star=0x7f0200c9;
    public static final int star_with_shadow=0x7f0200ca;
    public static final int started_task_logo=0x7f0200cb;
    public static final int tab_diary=0x7f0200cc;
    public static final int tab_diary_click=0x7f0200cd;
    public static final int tab_diary_img_selector=0x7f0200ce;
    public static final int tab_guide=0x7f0200cf;
    public static final int tab_guide_click=0x7f0200d0;
    public static final int tab_guide_img_selector=0x7f0200d1;
    public static final int tab_help=0x7f0200d2;
    public static final int tab_help_click=0x7f0200d3;
    public static final int tab_help_img_selector=0x7f0200d4;
    public static final int tab_settings=0x7f0200d5;
    public static final int tab_settings_click=0x7f0200d6;
    public static final int tab_settings_img_selector=0x7f0200d7;
    public static final int tab_test=0x7f0200d8;
    public static final int tab_test_click=0x7f0200d9;
    public static final int tab_test_img_selector=0x7f0200da;
    public static final int tab_txt_selector=0x7f0200db;
    public static final int task_begin_state=0x7f0200dc;
    public static final int task_header_bg=0x7f0200dd;
    public static final int tasks_bg=0x7f0200de;
    public static final int test_btn_img=0x7f0200df;
    public static final int test_finished_img=0x7f0200e0;
    public static final int test_rank_baby_img_border=0x7f0200e1;
    public static final int test_state_img=0x7f0200e2;
    public static final int test_subject_count=0x7f0200e3;
    /**
     * This entry breaks the sorted sequence. Its index 0xfb is one past write_diray (0xfa), the
     * highest index used by any other drawable, while transparent_black13_bg_selector just below
     * it takes 0xe4. Ids must stay unique within the type, so a new drawable needs an index not
     * already taken here, not just the next one in name order.
     */
    public static final int transparent=0x7f0200fb;
    public static final int transparent_black13_bg_selector=0x7f0200e4;
    public static final int txt_record_bg=0x7f0200e5;
    public static final int txt_record_hover=0x7f0200e6;
    public static final int txt_record_selector=0x7f0200e7;
    public static final int up_arrow=0x7f0200e8;
    public static final int up_diary=0x7f0200e9;
    public static final int up_diary_red=0x7f0200ea;
    public static final int upload_icon=0x7f0200eb;
    public static final int wechat_login_bg_selector=0x7f0200ec;
    public static final int wechat_logo=0x7f0200ed;
    public static final int weibo_login_bg_selector=0x7f0200ee;
    public static final int weibo_logo=0x7f0200ef;
    public static final int wheel_bg=0x7f0200f0;
    public static final int wheel_test=0x7f0200f1;
    public static final int wheel_val=0x7f0200f2;
    public static final int white_bg_selector=0x7f0200f3;
    public static final int white_blue_bg_selector=0x7f0200f4;
    public static final int white_grey28_bg_selector=0x7f0200f5;
    public static final int white_triangle=0x7f0200f6;
    public static final int white_with_stroke_bg=0x7f0200f7;
    public static final int white_with_stroke_selector=0x7f0200f8;
    public static final int write_diary_logo=0x7f0200f9;
    /**
     * This is the last name alphabetically, yet its index 0xfa is not the maximum for this type,
     * because transparent holds 0xfb. The drawable table therefore spans entries 0x00 through
     * 0xfb, 252 in all.
     */
    public static final int write_diray=0x7f0200fa;
}
