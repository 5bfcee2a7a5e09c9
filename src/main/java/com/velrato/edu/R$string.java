package com.velrato.edu;

/**
 * Each constant is the resource ID that the Android build gives a string resource; code passes it
 * to getString or setText and never reads the number as text. The ID is fixed for this build only,
 * so any other code or stored data must refer to the field and never to the literal.
 */
public final class R$string {
    /**
     * String IDs in this class fall between 2131165184 and 2131165521. They share one package and
     * type prefix, and only the low bits tell one entry from another.
     */
    public static final int SDCard_not_exist = 2131165410;
    public static final int SDCard_space_lack = 2131165411;
    public static final int about_app = 2131165215;
    public static final int about_future = 2131165361;
    public static final int about_future_txt = 2131165389;
    public static final int account_settings = 2131165209;
    public static final int action_settings = 2131165194;
    public static final int add = 2131165201;
    public static final int add_baby = 2131165374;
    public static final int add_diary_success = 2131165312;
    public static final int add_fail = 2131165290;
    public static final int add_focuses = 2131165221;
    public static final int add_follow = 2131165366;
    public static final int add_follow_empty = 2131165368;
    public static final int add_follow_success = 2131165367;
    public static final int add_one_baby = 2131165227;
    public static final int add_success = 2131165289;
    public static final int add_task_success = 2131165512;
    public static final int agree_protocol = 2131165406;
    public static final int answer_empty = 2131165332;
    public static final int api_error = 2131165482;
    public static final int apk_down_fail = 2131165385;
    public static final int app_name = 2131165193;
    public static final int area = 2131165440;
    public static final int article_btn_desp_txt = 2131165478;
    public static final int article_btn_txt = 2131165477;
    public static final int article_introduce = 2131165510;
    public static final int authority = 2131165336;
    public static final int baby = 2131165433;
    public static final int baby_activities = 2131165375;
    public static final int baby_circle = 2131165489;
    public static final int baby_community = 2131165428;
    public static final int baby_empty = 2131165284;
    public static final int baby_info = 2131165216;
    public static final int baby_name = 2131165231;
    public static final int baby_nickname = 2131165230;
    public static final int baby_school = 2131165232;
    public static final int baby_show = 2131165229;
    public static final int back = 2131165207;
    /**
     * The base_url, pic_base_url and push_base_url IDs sit next to each other, so their strings
     * were declared together. This field only points at the URL, so changing the URL means editing
     * the string resource, never this number.
     */
    public static final int base_url = 2131165263;
    public static final int begin_task = 2131165204;
    public static final int begin_test = 2131165320;
    public static final int birthday = 2131165233;
    public static final int birthday_empty = 2131165286;
    public static final int blood_type = 2131165235;
    public static final int cancel = 2131165228;
    public static final int check_net_and_pull_refresh = 2131165504;
    public static final int check_net_and_refresh = 2131165505;
    public static final int check_new_version = 2131165380;
    public static final int check_rank = 2131165327;
    public static final int child_game_empty_txt1 = 2131165513;
    public static final int child_game_empty_txt2 = 2131165514;
    public static final int child_game_txt = 2131165481;
    public static final int choose_blood_type = 2131165241;
    public static final int choose_city = 2131165238;
    public static final int choose_date = 2131165239;
    public static final int choose_school_age = 2131165242;
    public static final int choose_sex = 2131165240;
    public static final int choose_task = 2131165205;
    public static final int clear_search_history = 2131165500;
    public static final int click_error = 2131165346;
    public static final int click_subject = 2131165292;
    public static final int close = 2131165423;
    /**
     * These IDs belong to strings that the Weibo SDK library brings in. They follow the same ID
     * rules as the app's own strings.
     */
    public static final int com_sina_weibo_sdk_login = 2131165185;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131165184;
    public static final int com_sina_weibo_sdk_logout = 2131165186;
    public static final int comment_diray = 2131165413;
    public static final int confirm = 2131165243;
    public static final int confirm_delete_comment = 2131165419;
    public static final int confirm_delete_diary = 2131165377;
    public static final int confirm_delete_task = 2131165378;
    public static final int confirm_pwd = 2131165251;
    public static final int confirm_pwd_empty = 2131165279;
    public static final int confirm_pwd_too_long = 2131165281;
    public static final int confirm_pwd_too_short = 2131165280;
    public static final int confirm_quit = 2131165347;
    public static final int confirm_quit_txt = 2131165349;
    public static final int count = 2131165494;
    /**
     * Only the ID is fixed here; what the message says comes from the resource it points to.
     */
    public static final int date_overflow = 2131165444;
    public static final int def_rank_num = 2131165434;
    public static final int def_rank_txt = 2131165435;
    public static final int del_diary_pic = 2131165244;
    public static final int delete = 2131165218;
    public static final int delete_success = 2131165370;
    public static final int diary = 2131165429;
    public static final int diary_empty = 2131165309;
    public static final int diary_hint = 2131165307;
    public static final int diary_no_change = 2131165311;
    public static final int diary_too_long = 2131165310;
    /**
     * This field holds the resource ID of a URL string and not the URL itself. Code must resolve
     * it through Resources before using it as a link.
     */
    public static final int down_wechat_url = 2131165469;
    public static final int edit = 2131165217;
    public static final int edu_vacation = 2131165519;
    public static final int ele_article = 2131165520;
    public static final int end_task = 2131165303;
    public static final int experience_at_once = 2131165387;
    public static final int feedback = 2131165446;
    /**
     * Only the numeric suffix tells this name apart from feedback. Each field is still its own
     * resource with its own ID.
     */
    public static final int feedback1 = 2131165447;
    public static final int feedback_contact_hint = 2131165451;
    public static final int feedback_contact_title = 2131165450;
    public static final int feedback_content_empty = 2131165453;
    public static final int feedback_content_hint = 2131165449;
    public static final int feedback_content_title = 2131165448;
    public static final int feedback_content_too_long = 2131165454;
    public static final int find = 2131165474;
    public static final int find_txt = 2131165488;
    public static final int finish = 2131165314;
    public static final int finish_task = 2131165208;
    public static final int finished_tasks = 2131165203;
    public static final int follow_empty_txt1 = 2131165408;
    public static final int follow_list = 2131165364;
    public static final int friend_circle = 2131165509;
    public static final int game_btn_desp_txt = 2131165476;
    public static final int game_btn_txt = 2131165475;
    public static final int game_steps = 2131165299;
    public static final int gender_empty = 2131165287;
    public static final int get_photo_fail = 2131165274;
    public static final int go_visit_txt = 2131165473;
    public static final int goto_register = 2131165485;
    public static final int have_account = 2131165252;
    /**
     * The suffixes 1 to 3 give separate resources with consecutive IDs (2131165253 to 2131165255).
     * Code that builds the label must pick each one by name and not do arithmetic on the IDs.
     */
    public static final int have_account1 = 2131165253;
    public static final int have_account2 = 2131165254;
    public static final int have_account3 = 2131165255;
    public static final int hello_world = 2131165195;
    /**
     * The help_txt1 to help_txt4 IDs happen to run one after another, from 2131165390 to
     * 2131165393. The build does not promise this order, so code that steps through the texts by
     * adding to an ID breaks as soon as a string is added or removed.
     */
    public static final int help_txt1 = 2131165390;
    public static final int help_txt2 = 2131165391;
    public static final int help_txt3 = 2131165392;
    public static final int help_txt4 = 2131165393;
    public static final int hotkey_txt = 2131165498;
    public static final int input = 2131165439;
    public static final int input_article_keywords = 2131165492;
    public static final int input_follow_name = 2131165369;
    public static final int input_name = 2131165271;
    public static final int input_nick = 2131165438;
    public static final int input_nickname = 2131165270;
    public static final int input_school = 2131165272;
    public static final int input_task_keywords = 2131165491;
    public static final int install_apk = 2131165384;
    public static final int introduce_app = 2131165445;
    public static final int invent_follow = 2131165483;
    public static final int is_now_loading = 2131165379;
    public static final int jiaoyujia_login_txt = 2131165472;
    public static final int join_num = 2131165296;
    public static final int last_subject = 2131165322;
    public static final int later_register = 2131165487;
    public static final int live_city = 2131165249;
    public static final int live_city_empty = 2131165278;
    public static final int loading = 2131165277;
    public static final int login = 2131165246;
    public static final int main_guide = 2131165196;
    public static final int main_help = 2131165198;
    public static final int main_settings = 2131165197;
    public static final int message = 2131165425;
    public static final int modify = 2131165376;
    public static final int modify_baby_info = 2131165226;
    public static final int modify_city = 2131165214;
    public static final int modify_city_success = 2131165359;
    public static final int modify_pwd = 2131165220;
    public static final int modify_pwd_success = 2131165357;
    public static final int my_babies = 2131165211;
    public static final int my_focuses = 2131165212;
    public static final int my_observers = 2131165213;
    public static final int mydiary = 2131165306;
    public static final int name_empty = 2131165283;
    public static final int net_error = 2131165267;
    public static final int net_not_connect = 2131165503;
    public static final int new_account = 2131165248;
    public static final int new_pwd = 2131165224;
    public static final int new_pwd_again = 2131165225;
    public static final int new_pwd_again_empty = 2131165354;
    public static final int new_pwd_empty = 2131165351;
    public static final int new_pwd_too_long = 2131165353;
    public static final int new_pwd_too_short = 2131165352;
    public static final int next_subject = 2131165323;
    public static final int nick = 2131165437;
    public static final int no_baby_activities = 2131165294;
    public static final int no_children = 2131165405;
    public static final int no_community_txt = 2131165431;
    public static final int no_community_txt1 = 2131165432;
    public static final int no_finished_tasks = 2131165293;
    public static final int no_net = 2131165266;
    public static final int no_now_tasks = 2131165291;
    public static final int no_operate_permission = 2131165404;
    public static final int no_result = 2131165518;
    /**
     * The no_task_school_age_1 to _5 IDs run from 2131165398 to 2131165402. Code that maps a
     * school age to one of these must look it up by field, because the build can renumber them.
     */
    public static final int no_task_school_age_1 = 2131165398;
    public static final int no_task_school_age_2 = 2131165399;
    public static final int no_task_school_age_3 = 2131165400;
    public static final int no_task_school_age_4 = 2131165401;
    public static final int no_task_school_age_5 = 2131165402;
    public static final int now_down_apk = 2131165383;
    public static final int now_register = 2131165486;
    public static final int now_tasks = 2131165202;
    public static final int now_version_is_new = 2131165381;
    public static final int observation_points = 2131165301;
    public static final int observer_empty_txt1 = 2131165409;
    public static final int observer_list = 2131165365;
    public static final int ok_i_know = 2131165256;
    public static final int old_pwd = 2131165223;
    public static final int old_pwd_empty = 2131165350;
    public static final int open_album_title = 2131165276;
    public static final int parse_json_error = 2131165416;
    public static final int password = 2131165245;
    public static final int pay_attention = 2131165300;
    public static final int pic_base_url = 2131165264;
    public static final int pic_record = 2131165305;
    public static final int pick_from_album = 2131165268;
    public static final int please_choose_school_age = 2131165484;
    /**
     * This is the resource ID of the protocol URL string. Callers must resolve it before loading
     * it.
     */
    public static final int protocol_url = 2131165407;
    public static final int publish = 2131165308;
    /**
     * These strings are used by the pull-to-refresh views, and those views look them up by these
     * fields.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165190;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165192;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165191;
    public static final int pull_to_refresh_pull_label = 2131165187;
    public static final int pull_to_refresh_refreshing_label = 2131165189;
    public static final int pull_to_refresh_release_label = 2131165188;
    public static final int push_base_url = 2131165265;
    public static final int pwd_empty = 2131165260;
    public static final int pwd_not_equals = 2131165282;
    public static final int pwd_too_long = 2131165262;
    public static final int pwd_too_short = 2131165261;
    public static final int quit = 2131165348;
    /**
     * read_comment_base_url and write_comment_base_url (2131165417) are two separate URL
     * resources. Swapping the two IDs would send reads and writes to the wrong endpoint.
     */
    public static final int read_comment_base_url = 2131165418;
    public static final int read_comments = 2131165414;
    public static final int rec_vacations = 2131165521;
    public static final int recommend_content = 2131165427;
    public static final int recommend_places = 2131165302;
    public static final int recommend_title = 2131165426;
    public static final int recommend_to_friends = 2131165421;
    public static final int refresh = 2131165506;
    public static final int reg = 2131165247;
    public static final int reg_pwd = 2131165250;
    public static final int related_article = 2131165507;
    public static final int related_article_empty_txt = 2131165515;
    public static final int related_task = 2131165508;
    public static final int related_task_empty_txt = 2131165517;
    public static final int related_test = 2131165511;
    public static final int related_test_empty_txt = 2131165516;
    public static final int relationship = 2131165237;
    public static final int repeat_add_task = 2131165334;
    public static final int repeat_test = 2131165326;
    public static final int request_net = 2131165273;
    public static final int required_fill = 2131165430;
    public static final int save = 2131165222;
    public static final int scale_photo_fail = 2131165275;
    public static final int scene = 2131165495;
    public static final int school_age = 2131165236;
    public static final int school_age_empty = 2131165285;
    public static final int search = 2131165501;
    public static final int search_article = 2131165497;
    public static final int search_empty = 2131165502;
    public static final int search_game = 2131165496;
    public static final int search_history = 2131165499;
    public static final int select_new_area = 2131165358;
    public static final int send = 2131165415;
    public static final int send_feedback_fail = 2131165455;
    public static final int send_feedback_success = 2131165456;
    public static final int service_agreement = 2131165422;
    public static final int sex = 2131165234;
    public static final int share = 2131165206;
    public static final int share_cancel = 2131165395;
    public static final int share_deny = 2131165396;
    public static final int share_result = 2131165328;
    public static final int share_success = 2131165394;
    public static final int share_test = 2131165329;
    public static final int share_title = 2131165371;
    public static final int share_unknown = 2131165397;
    public static final int social_article = 2131165335;
    public static final int social_article_say = 2131165330;
    public static final int strategy = 2131165318;
    public static final int strategy_share_fail = 2131165345;
    public static final int strategy_share_success = 2131165344;
    /**
     * This is the resource ID of the strategy URL string, not the address itself.
     */
    public static final int strategy_url = 2131165372;
    public static final int subject = 2131165493;
    public static final int submit = 2131165324;
    public static final int suit_age = 2131165295;
    public static final int take_photo = 2131165269;
    public static final int task_desp = 2131165403;
    public static final int task_detail = 2131165337;
    public static final int task_empty = 2131165333;
    public static final int task_list = 2131165331;
    public static final int test = 2131165199;
    public static final int test_btn_desp_txt = 2131165480;
    public static final int test_btn_txt = 2131165479;
    public static final int test_desp = 2131165321;
    public static final int test_evaluation = 2131165325;
    public static final int test_first_empty_txt = 2131165443;
    public static final int test_txt = 2131165200;
    public static final int text_prompt = 2131165257;
    public static final int thanks_your_feedback = 2131165452;
    public static final int time = 2131165297;
    public static final int token_expired = 2131165420;
    public static final int tool = 2131165298;
    public static final int topic = 2131165319;
    public static final int two_pwds_different = 2131165356;
    public static final int two_pwds_same = 2131165355;
    public static final int txt_record = 2131165304;
    public static final int up_diary = 2131165412;
    public static final int update_diary_success = 2131165313;
    public static final int update_fail = 2131165363;
    public static final int update_info_empty = 2131165360;
    public static final int update_success = 2131165362;
    public static final int upgrade_desc = 2131165382;
    public static final int upload_photo_fail = 2131165288;
    public static final int use_wechat_share = 2131165339;
    public static final int user_info = 2131165210;
    public static final int user_info_empty = 2131165441;
    public static final int user_info_update_empty = 2131165442;
    public static final int user_name = 2131165219;
    public static final int user_pic = 2131165436;
    public static final int username_empty = 2131165259;
    public static final int username_existed = 2131165386;
    public static final int username_pwd_error = 2131165258;
    public static final int wechat = 2131165315;
    public static final int wechat_auth_denied = 2131165466;
    /**
     * The base URL for WeChat requests is also a resource ID, and it has to be resolved through
     * Resources first.
     */
    public static final int wechat_base_url = 2131165468;
    public static final int wechat_circle = 2131165424;
    public static final int wechat_friends = 2131165316;
    public static final int wechat_login_txt = 2131165470;
    public static final int wechat_share_fail = 2131165340;
    public static final int wechat_share_success = 2131165338;
    public static final int wechat_shop = 2131165490;
    public static final int wechat_user_cancel = 2131165467;
    public static final int wechat_version_low = 2131165341;
    public static final int weibo = 2131165317;
    public static final int weibo_login_txt = 2131165471;
    public static final int weibo_no_install = 2131165343;
    public static final int weibo_share_success = 2131165342;
    /**
     * Strings with the weibosdk_demo prefix are for toasts and token messages that the Weibo
     * sharing and login code uses. They are still ordinary resource IDs.
     */
    public static final int weibosdk_demo_cancel_download_weibo = 2131165462;
    public static final int weibosdk_demo_toast_auth_canceled = 2131165461;
    public static final int weibosdk_demo_toast_auth_failed = 2131165460;
    public static final int weibosdk_demo_toast_auth_success = 2131165459;
    public static final int weibosdk_demo_toast_share_canceled = 2131165465;
    public static final int weibosdk_demo_toast_share_failed = 2131165464;
    public static final int weibosdk_demo_toast_share_success = 2131165463;
    public static final int weibosdk_demo_token_has_existed = 2131165458;
    /**
     * The _format_1 suffix means the string has a format placeholder. It has to be filled through
     * getString(id, args) and not shown as it is.
     */
    public static final int weibosdk_demo_token_to_string_format_1 = 2131165457;
    public static final int welcome_join = 2131165388;
    public static final int write_comment_base_url = 2131165417;
    public static final int write_diray = 2131165373;
}
