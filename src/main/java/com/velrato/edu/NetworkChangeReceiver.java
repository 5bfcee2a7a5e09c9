package com.velrato.edu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velrato.edu.bean.NetworkBean;
import com.velrato.edu.util.NetworkStateHelper;
import com.velrato.edu.util.StringUtils;

/**
 * Network change receiver, registered by the application
 * to follow network connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	private static final String TAG = NetworkChangeReceiver.class.getName();

	/**
	 * When the network state changes, saves the current
	 * network state information in the application.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignores null intents and anything other than a connectivity change.
		if (null != intent) {
			String action = intent.getAction();
			if (!StringUtils.isBlank(action)
					&& action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Updates the application's shared bean in place and stores it back, so every
				// reader sees the latest state; needs the application instance to be set.
				NetworkBean networkBean = TripEducationApplication.instance.getNetworkBean();
				NetworkStateHelper.fillNetworkState(context, networkBean);
				TripEducationApplication.instance.setNetworkBean(networkBean);
			}
		}
	}

}
