/*
 * On each tick, hands the owning UpgradeService to AppUpgradeManager.startBackgroundUpdate as its
 * context.
 */
package com.velrato.edu.service;

import com.velrato.edu.request.AppUpgradeManager;

import java.util.TimerTask;

class UpgradeCheckTask extends TimerTask {

	final UpgradeService service;
	
	UpgradeCheckTask(UpgradeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		AppUpgradeManager.startBackgroundUpdate(service);
	}

}
