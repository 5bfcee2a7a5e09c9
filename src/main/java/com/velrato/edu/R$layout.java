package com.velrato.edu;

/**
 * Layout ids use type byte 0x03 under the same 0x7f package. Entries run without gaps from 0x0000
 * (about_app_activity) to 0x0070 (webview_activity), which is 113 layouts, in string order of the
 * names. These values are passed to calls such as setContentView or LayoutInflater.inflate and
 * resolved against the resource table.
 */
public final class R$layout {
    /**
     * Like every field in these classes, this is a compile-time constant that gets inlined into
     * callers. A layout can be renamed or removed only together with every class that uses it, or
     * those classes keep stale numbers.
     */
    public static final int about_app_activity=0x7f030000;
    public static final int about_us_activity=0x7f030001;
    public static final int account_settings_activity=0x7f030002;
    public static final int ad_page=0x7f030003;
    public static final int add_follow_activity=0x7f030004;
    public static final int alert_dialog=0x7f030005;
    public static final int all_login_activity=0x7f030006;
    public static final int article_introduce_activity=0x7f030007;
    public static final int article_list_activity=0x7f030008;
    public static final int article_list_item=0x7f030009;
    public static final int baby_gallery_item=0x7f03000a;
    public static final int baby_list_activity=0x7f03000b;
    public static final int baby_list_item=0x7f03000c;
    public static final int child_game_item=0x7f03000d;
    public static final int choose_school_age_activity=0x7f03000e;
    public static final int choose_school_age_item=0x7f03000f;
    public static final int choose_task_activity=0x7f030010;
    public static final int choose_task_item=0x7f030011;
    public static final int comment_item=0x7f030012;
    public static final int comment_up_item=0x7f030013;
    public static final int confirm_dialog=0x7f030014;
    public static final int content_empty_page=0x7f030015;
    public static final int dialog_activity=0x7f030016;
    public static final int diary_comment_activity=0x7f030017;
    public static final int diary_pic_preview_activity=0x7f030018;
    public static final int diary_popup=0x7f030019;
    public static final int down_notification=0x7f03001a;
    public static final int edu_vacation_activity=0x7f03001b;
    public static final int ele_article_activity=0x7f03001c;
    public static final int empty_page=0x7f03001d;
    public static final int feedback_activity=0x7f03001e;
    public static final int filter_dialog_activity=0x7f03001f;
    public static final int filter_item=0x7f030020;
    public static final int find_activity=0x7f030021;
    public static final int finished_tasks_item=0x7f030022;
    public static final int follow_list_activity=0x7f030023;
    public static final int follow_list_item=0x7f030024;
    public static final int friend_circle_activity=0x7f030025;
    public static final int friend_circle_header=0x7f030026;
    public static final int friend_circle_item=0x7f030027;
    public static final int grid_child_item=0x7f030028;
    public static final int guide_activity=0x7f030029;
    public static final int guide_footer=0x7f03002a;
    public static final int guide_fresh_activity=0x7f03002b;
    public static final int guide_item=0x7f03002c;
    public static final int guide_tab=0x7f03002d;
    public static final int help_activity=0x7f03002e;
    /**
     * landing_page and landing_page_activity are separate entries (0x2f and 0x30) with separate
     * ids. Inflating one never yields the other.
     */
    public static final int landing_page=0x7f03002f;
    public static final int landing_page_activity=0x7f030030;
    public static final int list_group_item=0x7f030031;
    public static final int login_activity=0x7f030032;
    public static final int main_tab_activity=0x7f030033;
    public static final int modify_baby_info_activity=0x7f030034;
    public static final int modify_city_activity=0x7f030035;
    public static final int modify_pwd_activity=0x7f030036;
    public static final int mydiary_activity=0x7f030037;
    public static final int no_activity_layout=0x7f030038;
    public static final int no_community_layout=0x7f030039;
    public static final int no_diary_layout=0x7f03003a;
    public static final int no_task_layout=0x7f03003b;
    public static final int now_tasks_item=0x7f03003c;
    public static final int observer_list_activity=0x7f03003d;
    public static final int open_album=0x7f03003e;
    public static final int plus_dialog_activity=0x7f03003f;
    public static final int prepare_diary_activity=0x7f030040;
    public static final int progress_hud=0x7f030041;
    public static final int prompt_dialog=0x7f030042;
    public static final int prompt_list_item=0x7f030043;
    /**
     * The pull_to_refresh_header ids sit in the same 0x7f03 space as the app's screens. Code that
     * inflates headers by name relies on these entries staying present under exactly these names.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f030044;
    public static final int pull_to_refresh_header_vertical=0x7f030045;
    public static final int read_article_activity=0x7f030046;
    public static final int read_authority_activity=0x7f030047;
    public static final int read_authority_item=0x7f030048;
    public static final int reg_activity=0x7f030049;
    public static final int related_article=0x7f03004a;
    public static final int related_task=0x7f03004b;
    public static final int related_test=0x7f03004c;
    public static final int search_history_item=0x7f03004d;
    public static final int search_task_activity=0x7f03004e;
    public static final int search_task_footer=0x7f03004f;
    public static final int search_task_header=0x7f030050;
    public static final int select_address_dialog=0x7f030051;
    public static final int select_date_dialog=0x7f030052;
    public static final int select_single_data_dialog=0x7f030053;
    public static final int settings_activity=0x7f030054;
    public static final int share_dialog=0x7f030055;
    public static final int share_with_msg_dialog=0x7f030056;
    public static final int show_image_activity=0x7f030057;
    public static final int splash_activity=0x7f030058;
    public static final int star_layout=0x7f030059;
    public static final int subject_activity=0x7f03005a;
    public static final int task_and_test_dialog=0x7f03005b;
    public static final int task_desp_activity=0x7f03005c;
    public static final int task_detail_activity=0x7f03005d;
    public static final int task_detail_item=0x7f03005e;
    public static final int task_detail_propose_item=0x7f03005f;
    public static final int task_detail_propose_item_with_line=0x7f030060;
    public static final int task_detail_webview_item=0x7f030061;
    public static final int task_list_activity=0x7f030062;
    public static final int task_pic_preview_activity=0x7f030063;
    public static final int test_activity=0x7f030064;
    public static final int test_desp_activity=0x7f030065;
    public static final int test_evaluation_activity=0x7f030066;
    public static final int test_first_activity=0x7f030067;
    public static final int test_first_item=0x7f030068;
    public static final int test_item=0x7f030069;
    public static final int test_rank_activity=0x7f03006a;
    public static final int test_second_item=0x7f03006b;
    public static final int up_item=0x7f03006c;
    public static final int upgrade_dialog=0x7f03006d;
    public static final int user_info_activity=0x7f03006e;
    public static final int vacation_list_item=0x7f03006f;
    /**
     * This is the highest layout index, 0x70. The next unused entry in this type would be 0x71.
     */
    public static final int webview_activity=0x7f030070;
}
