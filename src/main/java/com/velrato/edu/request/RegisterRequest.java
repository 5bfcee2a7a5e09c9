/*
 * Sends one GET to the given URL off the calling thread and ignores the response.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.util.HttpUtils;

final class RegisterRequest implements Runnable{

    final Context context;
    final String url;

    RegisterRequest(Context context,String url){
        this.context=context;
        this.url=url;
    }
    @Override
    public void run() {
        HttpUtils.requestGet(context, url);
    }
}
