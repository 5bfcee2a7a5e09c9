/*
 * Public flags for the connection state plus the Wi-Fi name.
 */
package com.velrato.edu.bean;

public class NetworkBean {
	public boolean isConnected;

	public boolean isWifiConnected;

	public boolean isMobileConnected;

	public boolean is2gConnected;

	public String wifiName;
}
