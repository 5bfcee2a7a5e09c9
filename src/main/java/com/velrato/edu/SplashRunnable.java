package com.velrato.edu;

/**
 * Calls back into the splash screen to check the version and navigate.
 */
class SplashRunnable implements Runnable {
	/**
	 * Posted by the splash screen; runs the version check when it fires.
	 */
	final SplashActivity activity;

	SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkVersionAndNavigate();
	}
}
