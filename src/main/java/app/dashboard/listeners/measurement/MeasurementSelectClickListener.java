package app.dashboard.listeners.measurement;

import android.view.View;

/**
 * Row tap handler that expands or collapses measurement rows. It stores the selected position on
 * the adapter, then asks the adapter to rebind every row.
 */
public class MeasurementSelectClickListener implements View.OnClickListener {

    private final MeasurementAdapter outer;
    private final MeasurementAdapter.MeasurementViewHolder holder;

    public MeasurementSelectClickListener(MeasurementAdapter outer, MeasurementAdapter.MeasurementViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // 0 is View.VISIBLE. If this row is already expanded, the selection is set to 999999999
        // instead of the row's position, which collapses it.
        if (holder.mainLayout.getVisibility() == 0) {
            this.outer.selectedPosition = 999999999;
        } else {
            this.outer.selectedPosition = position;
        }
        // Redraw the rows so only the newly selected one is expanded.
        this.outer.notifyDataSetChanged();
    }
}
