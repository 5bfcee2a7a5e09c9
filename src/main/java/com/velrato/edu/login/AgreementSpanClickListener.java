/*
 * Clickable span for the agreement text on the registration screen. A tap starts WebViewActivity
 * from the owning RegActivity and passes the agreement URL string resource under the "Load_Url"
 * extra.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.webview.WebViewActivity;

/**
 * 打开服务条例画面的事件实现
 */
class AgreementSpanClickListener extends ClickableSpan {

    final RegActivity owner;

    AgreementSpanClickListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(owner, WebViewActivity.class);
        intent.putExtra("Load_Url", owner.getResources().getString(R.string.agreement_url));
        owner.startActivity(intent);
    }
}
