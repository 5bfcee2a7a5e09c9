package com.velrato.edu;

/**
 * Each constant is the ID the build gives a style or theme resource. It is passed to setTheme,
 * Dialog constructors or window animation settings. The values are fixed for this build only, and
 * names keep their mixed case exactly as declared.
 */
public final class R$style {
    public static final int AnimBottom = 2131230727;
    /**
     * AppBaseTheme has the lowest ID in the block, 2131230720. Nothing in the ID shows that
     * AppTheme inherits from it; inheritance is set in the style resource itself.
     */
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    public static final int com_sina_weibo_sdk_loginview_default_style = 2131230722;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 2131230723;
    public static final int MyDialog = 2131230725;
    public static final int ProgressHUD = 2131230726;
    public static final int rankBar = 2131230729;
    public static final int subject_rg_btn_style = 2131230728;
    public static final int cricleBottomAnimation = 2131230730;
    public static final int main_tab_bottom = 2131230724;
    public static final int my_pb_style = 2131230731;
}
