/*
 * Opens the diet plan screen for the tapped row of the days list. The row position in the view's
 * tag indexes both the adapter's days and dayNames lists to fill the intent extras.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

public class DietDayItemClickListener implements View.OnClickListener{
	public final DietDaysActivity.DietDayAdapter holder;

	public DietDayItemClickListener(DietDaysActivity.DietDayAdapter holder){
		this.holder=holder;
	}

	@Override
	public void onClick(View v){
		// The tag must hold an Integer; a null or non-Integer tag makes this unboxing cast throw.
		int pos=(int) v.getTag();
		Intent i=new Intent(this.holder.context, DietPlanActivity.class);
		i.putExtra("dayId", holder.days.get(pos).getDayId());
		i.putExtra("title", holder.days.get(pos).getDayName());
		i.putExtra("recordDate", holder.dayNames.get(pos));
		i.putExtra("psuedoDate", true);
		i.putExtra("note", holder.days.get(pos).getDayNotes());
		holder.context.startActivity(i);
	}
}
