/*
 * Moves the diet calendar view to a day chosen in a date picker. The shared calendar is set to
 * that day, which then becomes both the selected date and the shown month of the owner activity's
 * calendar view.
 */
package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietCalendarActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DietCalendarDateListener implements DatePickerDialog.OnDateSetListener{

	public final DietCalendarActivity.DateClickListener owner;
	public final Calendar calendar;

	public DietCalendarDateListener(DietCalendarActivity.DateClickListener owner, Calendar calendar){
		this.owner=owner;
		this.calendar=calendar;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
		// The picker's monthOfYear is 0-based like Calendar.MONTH, so it is stored unchanged; for
		// example, the third month arrives as 2 and is set as 2.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		String myFormat="yyyy-MM-dd";

		SimpleDateFormat sdf=new SimpleDateFormat(myFormat);
		String date1=sdf.format(calendar.getTime());
		owner.activity.calendarView.setSelected(true);
		// months are 0-based in Calendar and 1-based in the calendar view
		owner.activity.calendarView.setSelectedDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar
				.get(Calendar.DAY_OF_MONTH)));
		// Selecting a day only marks it; setting the current date also moves the view to the month
		// that holds the chosen day.
		owner.activity.calendarView.setCurrentDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar
				.DAY_OF_MONTH)));
	}
}
