/*
 * Fills the caller's NetworkBean in place from ConnectivityManager and returns the same object.
 * The Wi-Fi and mobile flags come from each network type's connected state and the 2G flag from
 * the active network's subtype. isConnected is true when any of those three flags is set.
 */
package com.velrato.edu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.velrato.edu.bean.NetworkBean;

public class NetworkStateHelper {

	public static NetworkBean fillNetworkState(Context context, NetworkBean networkBean) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netWorkInfo == null || !netWorkInfo.isConnected()) {
			networkBean.isWifiConnected = false;
			networkBean.wifiName = "";
		} else {
			networkBean.isWifiConnected = true;
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// With no WifiManager the wifiName field keeps whatever value the bean already held.
			if (wifiManager != null) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					networkBean.wifiName = wifiInfo.getSSID();
				} else {
					networkBean.wifiName = "";
				}
			}
		}

		NetworkInfo mobileNetWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetWorkInfo == null || !mobileNetWorkInfo.isConnected()) {
			networkBean.isMobileConnected = false;
		} else {
			networkBean.isMobileConnected = true;
		}

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Only the EDGE, GPRS and CDMA subtypes count as 2G, and no active network gives false.
		if (netInfo != null
				&& (netInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
				|| netInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
				|| netInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)) {
			networkBean.is2gConnected = true;
		} else {
			networkBean.is2gConnected = false;
		}

		if (!networkBean.isWifiConnected && !networkBean.isMobileConnected && !networkBean.is2gConnected) {
			networkBean.isConnected = false;
		} else {
			networkBean.isConnected = true;
		}

		return networkBean;
	}

}
