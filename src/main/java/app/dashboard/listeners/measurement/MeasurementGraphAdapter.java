/*
 * Binds each measurement graph to a list row that shows its name, a line chart of its values and
 * text for the latest readings. onCreateViewHolder inflates the row, and MeasurementViewHolder
 * looks up its views and sets fonts once. onBindViewHolder then rebuilds the chart data and the
 * view visibility on every bind, because holders are recycled between positions. A graph with no
 * values swaps the chart and log labels for a no-data label. Any exception while binding is caught
 * and logged, and the row keeps whatever had been set up to that point.
 */
package app.dashboard.listeners.measurement;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;
import app.helpers.StepMarkerView;

import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class MeasurementGraphAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is held by reference, so changes
     * the caller makes appear after the adapter is notified.
     */
    public List<ShowMeasurementGraphDO.MeasurementGraph> graphs;

    public Context context;

    public MeasurementGraphAdapter(Context ctx, List<ShowMeasurementGraphDO.MeasurementGraph> graphs) {

        this.context = ctx;
        this.graphs = graphs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated with the adapter's stored context, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, parent, false);

        return new MeasurementViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return graphs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MeasurementViewHolder viewHolder = (MeasurementViewHolder) holder;

        try {
            // A missing name shows as an empty label, so a recycled row never keeps the previous
            // graph's name.
            viewHolder.measurementLabel.setText(graphs.get(position).getName() == null ? "" : graphs.get(position).getName());
            if (graphs.get(position).getGraphValues() != null && graphs.get(position).getGraphValues().size() > 0) {
                ArrayList<Entry> mv;
                ArrayList<String> xVals;
                ArrayList<String> recordDates;
                mv = new ArrayList<Entry>();
                recordDates = new ArrayList<>();
                xVals = new ArrayList<String>();
                // Each value becomes an entry whose x is its list index, so three values give x =
                // 0, 1, 2. A blank x label and the record date are added at the same index, which
                // keeps all three lists aligned.
                for (int i = 0; i < graphs.get(position).getGraphValues().size(); i++) {
                    mv.add(new Entry(graphs.get(position).getGraphValues().get(i).getValue(), i));
                    recordDates.add(graphs.get(position).getGraphValues().get(i).getRecordDate());
                    xVals.add("");
                }
               LineDataSet set1 = new LineDataSet(mv, "Measurement");
                set1.setDrawVerticalHighlightIndicator(true);
                set1.setDrawValues(false);
                set1.setColor(context.getResources().getColor(R.color.colorPrimary));
                // single circle colour
                ArrayList<Integer> circleColors = new ArrayList<>();
                set1.setCircleColors(circleColors);
                circleColors.add(context.getResources().getColor(R.color.colorAccent));
                set1.setLineWidth(1.0f);
                set1.setCircleRadius(3.0f);
                set1.setDrawHorizontalHighlightIndicator(true);
                set1.setDrawCircleHole(false);
                set1.setFillAlpha(65);
                set1.setFillColor(Color.RED);

                // The blank labels give the chart one x slot per entry without printing any text
                // under the axis.
                LineData data = new LineData(xVals, set1);
                viewHolder.chart.getLegend().setEnabled(false);
                viewHolder.chart.setTouchEnabled(true);
                viewHolder.chart.setClickable(true);
                viewHolder.chart.setPinchZoom(false);
                viewHolder.chart.setDoubleTapToZoomEnabled(false);
                viewHolder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                viewHolder.chart.getAxisRight().setEnabled(false);
                viewHolder.chart.setDescription("");
                viewHolder.chart.getXAxis().setDrawGridLines(false);
                viewHolder.chart.setData(data);
                viewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
                viewHolder.chart.setExtraOffsets(4, 0, 4, 1);
                // Both axes animate over one second each time a row is bound, including when a
                // recycled holder is rebound while scrolling.
                viewHolder.chart.animateXY(1000, 1000);
                viewHolder.chart.setHighlightPerTapEnabled(true);
                // A new marker is built on each bind and given the record dates in the same order
                // as the chart entries.
                StepMarkerView mv1 = new StepMarkerView(context, R.layout.custom_chart_marker);
                mv1.setLables(recordDates);
                viewHolder.chart.setMarkerView(mv1);

                // Both labels are hidden first; the branches below show the labels that get text.
                UiHelper.hideViews(viewHolder.lastLogLabel);
                UiHelper.hideViews(viewHolder.noDataLabel);
                UiHelper.showViews(viewHolder.chart);
                // With values 70, 72, 71, valueCount is 3, so the current log reads 71 and the
                // last log reads 72. A single value takes the else branch, since index valueCount
                // - 2 would be -1.
                int valueCount = graphs.get(position).getGraphValues().size();
                if (valueCount > 1) {
                    UiHelper.showViews(viewHolder.currentLogLabel);
                    UiHelper.showViews(viewHolder.lastLogLabel);
                    viewHolder.currentLogLabel.setText("Current Log : " + graphs.get(position).getGraphValues().get(valueCount - 1).getValue());
                    viewHolder.lastLogLabel.setText("Last Log : " + graphs.get(position).getGraphValues().get(valueCount - 2).getValue());

                } else {
                    UiHelper.showViews(viewHolder.currentLogLabel);
                    viewHolder.currentLogLabel.setText("Current Log : " + graphs.get(position).getGraphValues().get(valueCount - 1).getValue());
                    UiHelper.hideViews(viewHolder.lastLogLabel);

                }
            } else {
                // The chart is hidden here; the other branch shows it again for a recycled holder.
                UiHelper.showViews(viewHolder.noDataLabel);
                UiHelper.hideViews(viewHolder.chart,
                        viewHolder.currentLogLabel, viewHolder.lastLogLabel);

            }

        } catch (Exception e) {
            // Only the message is logged, and the row keeps whatever views were set before the
            // failure.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Non-static inner class, so it can reach the adapter's context for fonts. The view lookups
     * and font setup run once per created holder rather than on every bind.
     */
    public class MeasurementViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public TextView measurementLabel;

        public LineChart chart;

        public TextView noDataLabel, currentLogLabel, lastLogLabel;

        public MeasurementViewHolder(View v) {

            super(v);

            container = (LinearLayout) v.findViewById(R.id.container);

            measurementLabel = (TextView) v.findViewById(R.id.measurementLbl);

            chart = (LineChart) v.findViewById(R.id.chart);
            noDataLabel = (TextView) v.findViewById(R.id.noDataLbl);
            currentLogLabel = (TextView) v.findViewById(R.id.currentLogLbl);
            lastLogLabel = (TextView) v.findViewById(R.id.lastLogLbl);

            UiHelper.applyBoldFont(context, measurementLabel);

            UiHelper.applyRegularFont(context, noDataLabel);

        }
    }
}
