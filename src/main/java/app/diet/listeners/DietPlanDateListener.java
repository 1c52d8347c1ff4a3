/*
 * Reloads the diet plan for a day chosen in the picker. The shared calendar is set to that day,
 * kept on the activity as a yyyy-MM-dd record date, shown as dd MMM yyyy, and then passed to
 * loadDietPlan.
 */
package app.diet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DietPlanDateListener implements DatePickerDialog.OnDateSetListener{

	public final Calendar calendar;
	public final DietPlanActivity.DateClickListener owner;

	public DietPlanDateListener(DietPlanActivity.DateClickListener owner, Calendar calendar){
		this.owner=owner;
		this.calendar=calendar;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		String myFormat="yyyy-MM-dd";
		SimpleDateFormat sdf=new SimpleDateFormat(myFormat);
		// recordDate is written before loadDietPlan receives it as its argument, so the stored
		// date and the loaded plan stay in step.
		owner.activity.recordDate=sdf.format(calendar.getTime());
		String myFormat1="dd MMM yyyy";
		String date1=UiHelper.formatDate(calendar.getTime(), myFormat1);
		owner.activity.dateText.setText(date1);
		DietPlanActivity activity=owner.activity;
		activity.loadDietPlan(activity.recordDate);
	}
}
