/*
 * Delete button handler for a measurement row. It passes the row's displayed measurement id, plus
 * the "delete" action string, to the adapter's callback.
 */
package app.dashboard.listeners.measurement;

import android.view.View;

public class MeasurementDeleteClickListener implements View.OnClickListener {

    private final MeasurementAdapter outer;
    private final MeasurementAdapter.MeasurementViewHolder holder;

    public MeasurementDeleteClickListener(MeasurementAdapter outer, MeasurementAdapter.MeasurementViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id is read from the holder's text view at click time, so it follows whatever row the
        // holder is bound to at that moment.
        this.outer.callback.onRowText(view, holder.measuredId.getText().toString(), "delete");
    }
}
