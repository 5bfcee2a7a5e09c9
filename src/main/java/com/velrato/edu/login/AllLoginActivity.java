/*
 * Entry screen that offers WeChat, Weibo, password login and registration. onCreate first runs
 * autoLogin, then attaches a listener to each button, and every listener holds this activity.
 * WeChat and Weibo identities come back through the LoginResultListener methods, which pass them
 * to LoginManager.loginUser with a WechatLoginCallback or WeiboLoginCallback. The Weibo
 * single-sign-on result arrives in onActivityResult and goes to the WeiboLogin helper kept in
 * authHelper. The static instance field lets later success callbacks finish this screen.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.MainTabActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.WechatUserinfoBean;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.request.LoginResultDispatcher;
import com.velrato.edu.request.LoginResultListener;
import com.velrato.edu.request.WeiboLogin;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 微信微博登陆画面
 */
public class AllLoginActivity extends BaseActivity implements LoginResultListener{

    /**
     * Set by OpenLoginClickListener and OpenSchoolAgeClickListener. LoginSuccessCallback and
     * RegSuccessCallback finish it when it is non-null.
     */
    public static AllLoginActivity instance;

    private RelativeLayout wechatLayout;
    private RelativeLayout weiboLayout;
    private Button registerButton;
    private Button loginButton;
    /**
     * Created by WeiboAuthClickListener on each tap and null until the first one, which
     * onActivityResult checks for.
     */
    WeiboLogin authHelper;

    public static final String TAG = AllLoginActivity.class.getName();

    /**
     * 自动登陆
     */
    private void autoLogin() {

        // A non-blank "Current_Login_User" preference skips this screen and goes straight to
        // MainTabActivity.
        String lastLoginUser = PreferenceUtil.getString(this, "Current_Login_User");

        if(!StringUtils.isBlank(lastLoginUser)) {
            Intent intent = new Intent(AllLoginActivity.this, MainTabActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 微信登陆回调
     * @param response 微信用户信息
     */
    @Override
    public void onWechatLogin(WechatUserinfoBean response) {

        String headimgurl = "";

        if(!StringUtils.isBlank(response.getHeadimgurl())) {
            headimgurl = response.getHeadimgurl();
        }

        // The openid fills the account slot. With a ",weixin" suffix it also fills the slot where
        // the password form passes the password, so "abc" becomes "abc,weixin". The flag true, the
        // nickname, the avatar and "weixin" mark a third-party login, and a blank avatar URL is
        // sent as an empty string.
        LoginManager.loginUser(response.getOpenid(), response.getOpenid() + ",weixin", new WechatLoginCallback(this), this, true, response.getNickname(), headimgurl, "weixin");
    }

    /**
     * 微博登陆回调
     * @param response 微博用户信息
     */
    @Override
    public void onWeiboLogin(User response) {

        String headimgurl = "";

        if(!StringUtils.isBlank(response.profile_image_url)) {
            headimgurl = response.profile_image_url;
        }

        // Same shape as the WeChat path, using the Weibo id with a ",weibo" suffix and the screen
        // name.
        LoginManager.loginUser(response.id, response.id + ",weibo", new WeiboLoginCallback(this), this, true, response.name, headimgurl, "weibo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode ,resultCode ,data);

        // authHelper stays null until the Weibo button is tapped, and its SSO handler may also be
        // missing, so both are checked before the result is forwarded.
        if (authHelper != null && authHelper.getSsoHandler() != null) {
            authHelper.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 判断是否有已保存的用户登陆信息
        autoLogin();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_all);

        // 微博登陆按钮
        weiboLayout = (RelativeLayout) findViewById(R.id.relativelayout_login_weibo);
        weiboLayout.setOnClickListener(new WeiboAuthClickListener(this));

        // 微信登陆按钮
        wechatLayout = (RelativeLayout) findViewById(R.id.relativelayout_login_wx);
        wechatLayout.setOnClickListener(new WechatLoginClickListener(this));

        // 登录按钮
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new OpenLoginClickListener(this));

        // 打开学龄选择画面按钮
        registerButton = (Button) findViewById(R.id.btn_register);
        registerButton.setOnClickListener(new OpenSchoolAgeClickListener(this));

        // 参数监听设置
        LoginResultDispatcher.setListener(this);
    }
}
