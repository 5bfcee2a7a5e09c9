/*
 * Stand-in for com.vendor.sdk.core.AccountReporter, an account-reporting SDK that no registry
 * serves (its real maker is unknown). It reports nothing: each call's account list is only kept,
 * in call order, so a test can read what would have been reported.
 */
package com.vendor.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountReporter {

	private static final List<List<String>> REPORTS = new ArrayList<List<String>>();

	private AccountReporter() {
	}

	/** Called after a login or registration succeeds (on a background thread). */
	public static void reportAccounts(Context context, List<String> accounts) {
		synchronized (REPORTS) {
			REPORTS.add(Collections.unmodifiableList(new ArrayList<String>(accounts)));
		}
	}

	/** For tests: the account lists reported so far, oldest first. */
	public static List<List<String>> getReports() {
		synchronized (REPORTS) {
			return new ArrayList<List<String>>(REPORTS);
		}
	}

	/** For tests: forget the reports. */
	public static void clear() {
		synchronized (REPORTS) {
			REPORTS.clear();
		}
	}
}
