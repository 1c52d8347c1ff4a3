/*
 * Handles a date picked for the calorie goal by moving the shared calendar to that day. It then
 * writes the day to the owner activity's date field as dd/MM/yyyy and to the goal date text as dd
 * MMM yyyy, and logs both values.
 */
package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.Logger;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalorieGoalDateListener implements DatePickerDialog.OnDateSetListener{
	public final Calendar calendar;
	public final CalorieGoalActivity.GoalDateClickListener owner;

	public CalorieGoalDateListener(CalorieGoalActivity.GoalDateClickListener owner, Calendar calendar){
		this.owner=owner;
		this.calendar=calendar;
	}


	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
		// The calendar is shared with the owner, so these sets change its date in place.
		// monthOfYear comes 0-based from the picker, the same base Calendar.MONTH uses; for
		// example, the third month arrives as 2.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		String myFormat="dd/MM/yyyy";
		SimpleDateFormat sdf=new SimpleDateFormat(myFormat);
		owner.activity.dobLayout.setLabelValue(sdf.format(calendar.getTime()));
		SimpleDateFormat sdf1=new SimpleDateFormat("dd MMM yyyy");
		owner.activity.goalDateText.setText(sdf1.format(calendar.getTime()));
		Logger.logError("Data "+owner.activity.dobLayout.getLabelValue()+" "+owner.activity.goalDateText.getText().toString());
	}
}
