/*
 * Edit button handler for a measurement row. It builds an intent for the measurement editor,
 * choosing the screen by the app flavour flag. It then starts that screen with the row's id, date,
 * measurement object and "editMeasurement" mode.
 */
package app.dashboard.listeners.measurement;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.OTMeasurementActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.AddMeasurementActivity;

public class MeasurementEditClickListener implements View.OnClickListener {

    private final MeasurementAdapter outer;
    private final MeasurementAdapter.MeasurementViewHolder holder;

    public MeasurementEditClickListener(MeasurementAdapter outer, MeasurementAdapter.MeasurementViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The view tag must hold the row's Integer position. It is used to pick the measurement
        // object from the adapter's list.
        int position = (Integer) view.getTag();
        if (AppApplication.isBleedFitApp) {
            // When isBleedFitApp is set, the OT measurement screen handles editing. Otherwise the
            // add-measurement screen is reused in edit mode.
            this.outer.intent = new Intent(this.outer.context, OTMeasurementActivity.class);
        } else {
            this.outer.intent = new Intent(this.outer.context, AddMeasurementActivity.class);
        }
        // The intent is stored on the adapter and replaced on every click. The id and date are
        // passed as the text views' CharSequence values.
        this.outer.intent.putExtra("measurementId", holder.measuredId.getText());
        this.outer.intent.putExtra("measureDate", holder.measuredDate.getText());
        this.outer.intent.putExtra("measurementData", this.outer.measurements.get(position));
        this.outer.intent.putExtra("mode", "editMeasurement");
        this.outer.context.startActivity(this.outer.intent);
    }
}
