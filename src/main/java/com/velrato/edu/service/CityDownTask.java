/*
 * Daily timer task scheduled by ScheduleDownService, keeping a reference to that service.
 */
package com.velrato.edu.service;

import java.util.TimerTask;

class CityDownTask extends TimerTask {

	final ScheduleDownService service;
	
	CityDownTask(ScheduleDownService service) {
		this.service = service;
	}

	@Override
	public void run() {
	}

}
