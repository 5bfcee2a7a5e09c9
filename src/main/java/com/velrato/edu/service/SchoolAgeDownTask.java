/*
 * Daily timer task scheduled by ScheduleDownService alongside CityDownTask, keeping a reference to
 * that service.
 */
package com.velrato.edu.service;

import java.util.TimerTask;

class SchoolAgeDownTask extends TimerTask {

	final ScheduleDownService service;
	
	SchoolAgeDownTask(ScheduleDownService service) {
		this.service = service;
	}

	@Override
	public void run() {
	}

}
