/*
 * Handles the WeChat SDK callback to this activity. A successful login response has its auth code
 * traded through WechatManager for user info, which goes to LoginResultDispatcher. The activity
 * finishes on any other response, or once that request reports back.
 */
package com.velrato.edu.wxapi;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.bean.WechatUserinfoBean;
import com.velrato.edu.request.LoginResultDispatcher;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.request.WechatManager;

/**
 * 微信授权结果回调画面：用授权码换取微信用户信息，交给登录画面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, ResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launching intent and calls back onReq or onResp on this
        // activity.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            WechatManager.getInstance().requestAccessToken(this, ((SendAuth.Resp) resp).code, this);
        } else {
            finish();
        }
    }

    @Override
    public void onResult(Object result) {
        // A null result notifies no login, but the activity still closes.
        if (result != null) {
            LoginResultDispatcher.notifyWechatLogin((WechatUserinfoBean) result);
        }
        finish();
    }
}
