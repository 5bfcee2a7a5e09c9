package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.velrato.edu.R;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.wheel.OnEndFlingListener;
import com.velrato.edu.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker: three wheels for year, month and day. Confirming reports the
 * date as "yyyy-MM-dd" with widget id 0, which the profile screens take as the birthday.
 */
public class SelectDateDialog extends Dialog {

	/** The first year on the year wheel, unless the preset date is earlier. */
	private static final int FIRST_YEAR = 1950;

	ResultCallback callback;

	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;

	private Button confirmButton;
	private Context context;

	/** The year shown in the year wheel's first row. */
	private int firstYear;

	/** The preset date, month 1 to 12. It is today unless setSelectedValue gets a date. */
	private int initYear;
	private int initMonth;
	private int initDay;

	private OnEndFlingListener scrollListener = new DateWheelScrollListener(this);

	/**
	 * flag is taken as the callers pass it (true for the user's own birthday, false for a child's);
	 * the picker works the same for both.
	 */
	public SelectDateDialog(Context context, int themeResId, boolean flag) {
		super(context, themeResId);
		this.context = context;
		Calendar today = Calendar.getInstance();
		initYear = today.get(Calendar.YEAR);
		// Calendar months run 0 to 11, so +1 gives 1 to 12.
		initMonth = today.get(Calendar.MONTH) + 1;
		initDay = today.get(Calendar.DAY_OF_MONTH);
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Presets the wheels from "y-m-d" text, e.g. "2012-03-05". Blank text, or text that is not such a
	 * date (the label's placeholder), is ignored and the wheels start at today. Call before show(),
	 * since onCreate reads it.
	 */
	public void setSelectedValue(String value) {
		if (StringUtils.isBlank(value)) {
			return;
		}
		// Parts after the third are ignored, e.g. in "2012-03-05-x".
		String[] parts = value.trim().split("-");
		if (parts.length < 3) {
			return;
		}
		try {
			int year = Integer.parseInt(parts[0].trim());
			int month = Integer.parseInt(parts[1].trim());
			int day = Integer.parseInt(parts[2].trim());
			// 31 is accepted for any month; onCreate caps the day at the month's length, e.g.
			// 2013-02-31 shows 28.
			if (year > 0 && month >= 1 && month <= 12 && day >= 1 && day <= 31) {
				initYear = year;
				initMonth = month;
				initDay = day;
			}
		} catch (NumberFormatException e) {
			// Not a date: today stays the preset.
		}
	}

	/**
	 * The date on the wheels as "yyyy-MM-dd", e.g. "2012-03-05".
	 */
	String getInputText() {
		// Positions map back through firstYear, e.g. position 62 with firstYear 1950 is 2012.
		int year = firstYear + yearWheel.getSelectedItemPosition();
		int month = monthWheel.getSelectedItemPosition() + 1;
		int day = dayWheel.getSelectedItemPosition() + 1;
		// Locale.US keeps ASCII digits whatever the device locale.
		return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
	}

	/**
	 * Refills the day wheel with the days of the year and month on the other two wheels. A day past
	 * the new month's end moves to its last day.
	 */
	final void updateDays() {
		int year = firstYear + yearWheel.getSelectedItemPosition();
		int month = monthWheel.getSelectedItemPosition() + 1;
		OptionAdapter dayAdapter = (OptionAdapter) dayWheel.getAdapter();
		int days = daysInMonth(year, month);
		// Refills only when the count differs, e.g. going from March (31) to April (30).
		if (dayAdapter.getCount() != days) {
			dayAdapter.setItems(numberItems(1, days, true));
		}
	}

	private static int daysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the time and other fields before set(); getActualMaximum then gives 28 or
		// 29 for February depending on the year.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** One row per number from first to last; twoDigits gives "03" instead of "3". */
	private ArrayList<OptionItem> numberItems(int first, int last, boolean twoDigits) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		for (int i = first; i <= last; i++) {
			String text = twoDigits ? String.format(Locale.US, "%02d", i) : String.valueOf(i);
			// Passed i - first, the row's index, e.g. 0 for the first number.
			items.add(new OptionItem(this, i - first, text, false));
		}
		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_date_dialog);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		monthWheel = (WheelView) findViewById(R.id.month_wheel);
		dayWheel = (WheelView) findViewById(R.id.day_wheel);
		// Only year and month change the day list; the day wheel is read when confirming.
		yearWheel.setOnEndFlingListener(scrollListener);
		monthWheel.setOnEndFlingListener(scrollListener);
		// Each wheel has its own adapter, so refilling the days leaves the other two wheels
		// unchanged.
		yearWheel.setAdapter(new OptionAdapter(this, context));
		monthWheel.setAdapter(new OptionAdapter(this, context));
		dayWheel.setAdapter(new OptionAdapter(this, context));

		// The years run up to this year; a later preset year is kept on the wheel, and the screens
		// reject it when it is confirmed.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// A preset before 1950 moves the first row back, e.g. 1940, so the preset year is always
		// on the wheel.
		firstYear = Math.min(FIRST_YEAR, initYear);
		int lastYear = Math.max(thisYear, initYear);
		((OptionAdapter) yearWheel.getAdapter()).setItems(numberItems(firstYear, lastYear, false));
		// Position is year - firstYear, e.g. 2012 - 1950 = 62.
		yearWheel.setSelection(initYear - firstYear);
		((OptionAdapter) monthWheel.getAdapter()).setItems(numberItems(1, 12, true));
		monthWheel.setSelection(initMonth - 1);
		int days = daysInMonth(initYear, initMonth);
		((OptionAdapter) dayWheel.getAdapter()).setItems(numberItems(1, days, true));
		// A preset day past the month's end shows its last day, e.g. 31 in April becomes 30
		// (position 29).
		dayWheel.setSelection(Math.min(initDay, days) - 1);

		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new SendClickListener(this));
	}
}
