/*
 * Stand-in for Baidu Frontia's com.baidu.frontia.FrontiaApplication (the SDK is served by no
 * registry). initFrontiaApplication has nothing to set up here, so it does nothing.
 */
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {

	public static void initFrontiaApplication(Context context) {
	}
}
