/*
 * Dismisses the dialog given at construction whenever the view this listener is attached to is
 * clicked.
 */
package app.diet.listeners;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietCalendarActivity;

public class DialogDismissListener implements View.OnClickListener{
	public final Dialog dialog;
	public final DietCalendarActivity activity;

	public DialogDismissListener(DietCalendarActivity activity,Dialog dialog){
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v){
		dialog.dismiss();
	}
}
