/*
 * Draws one line chart per volume graph, each row showing a title, an optional personal-record
 * line and the logged points of that graph. For every point the bind step fills parallel lists in
 * the same order: the chart entry, a formatted date label, a prefix, a suffix and a blank x-axis
 * label. The dates, prefixes and suffixes go to a StepMarkerView, so they appear only in the
 * marker shown when a point is tapped, not on the axis.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.StepMarkerView;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

import java.util.ArrayList;
import java.util.List;

public class VolumeGraphAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs;
    /**
     * Title used for any graph whose name is null.
     */
    public String defaultName;

    public VolumeGraphAdapter(Context context, List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs, String defaultName) {
        this.context = context;
        this.volumeGraphs = volumeGraphs;
        this.defaultName = defaultName;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, viewGroup, false);
        return new VolumeGraphHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        VolumeGraphHolder holder = (VolumeGraphHolder) viewHolder;
        try {
            // An empty name is shown as is; only null falls back to defaultName.
            holder.measurementLabel.setText(volumeGraphs.get(position).getName() == null ? defaultName : volumeGraphs.get(position).getName());

            UiHelper.hideViews(holder.noDataLabel);

            // A non-empty PR turns on the record line, for example "Personal record - 100" for a
            // PR of 100; a null or empty one hides it so a recycled row does not keep an old
            // record.
            if (volumeGraphs.get(position).getPr() != null && !volumeGraphs.get(position).getPr().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.prLabel);
                holder.prLabel.setText("Personal record - " + volumeGraphs.get(position).getPr());
            } else {
                UiHelper.hideViews(holder.prLabel);
            }

            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<String> suffixes = new ArrayList<>();
            ArrayList<String> xAxisValues = new ArrayList<>();
            ArrayList<String> prefixes = new ArrayList<>();

            // Only the exact string "1" marks a body-weight graph; null or any other value leaves
            // it false.
            Boolean isBodyWeight = false;
            if (volumeGraphs.get(position).getIsBodyWeight() != null && volumeGraphs.get(position).getIsBodyWeight().equals("1"))
                isBodyWeight = true;

            // Point i goes into every list at index i, so all five lists end the loop with the
            // same length and the marker can look up text by the point's index.
            for (int i = 0; i < volumeGraphs.get(position).getVolumeGraphValues().size(); i++) {
                WorkoutVolumeGraphDO.VolumeGraph.VolumeGraphValues graphValue = volumeGraphs.get(position).getVolumeGraphValues().get(i);
                Entry entry;
                // For body weight the plotted value is the reps and the weight moves into the
                // suffix: a value of 20 gives " RM x 20 Kg PR", a null or zero value gives " RM
                // PR", and the prefix is empty.
                if (isBodyWeight) {
                    entry = new Entry(graphValue.getReps(), i);
                    prefixes.add("");
                    suffixes.add(graphValue.getValue() != null && graphValue.getValue() > 0 ? " RM x " + graphValue.getValue() + " Kg PR" : " RM PR");
                } else {
                    // Otherwise the weight is plotted and the suffix is always " Kg PR"; reps of
                    // "5" give the prefix "5 RM x ", and null or empty reps give an empty prefix.
                    entry = new Entry(graphValue.getValue(), i);
                    suffixes.add(" Kg PR");
                    if (graphValue.getReps() != null && !graphValue.getReps().equals(""))
                        prefixes.add(graphValue.getReps() + " RM x ");
                    else
                        prefixes.add("");
                }
                values.add(entry);
                // Record dates must arrive as dd/MM/yyyy; they are reparsed and shown as day,
                // short month name and year.
                labels.add(UiHelper.formatDate(UiHelper.parseDate(graphValue.getRecordDate(), "dd/MM/yyyy"), "dd MMM yyyy"));
                xAxisValues.add("");
            }

            LineDataSet dataSet = new LineDataSet(values, "Measurement");
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawHorizontalHighlightIndicator(true);
            dataSet.setDrawValues(false);
            dataSet.setColor(context.getResources().getColor(R.color.colorPrimary));
            ArrayList<Integer> colors = new ArrayList<>();
            dataSet.setCircleColors(colors);
            colors.add(context.getResources().getColor(R.color.colorAccent));
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawCircleHole(false);
            dataSet.setFillAlpha(65);
            dataSet.setValueTextSize(10f);
            dataSet.setValueTypeface(Typeface.DEFAULT);
            dataSet.setFillColor(Color.RED);

            // The x labels list and the data set share the point index, which each Entry takes as
            // its second argument.
            LineData lineData = new LineData(xAxisValues, dataSet);

            Legend legend = holder.chart.getLegend();
            legend.setEnabled(false);

            holder.chart.setTouchEnabled(true);
            holder.chart.setClickable(true);
            holder.chart.setPinchZoom(false);
            holder.chart.setDoubleTapToZoomEnabled(false);
            holder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            holder.chart.getAxisRight().setEnabled(false);
            holder.chart.setDescription("");
            holder.chart.getXAxis().setDrawGridLines(false);
            holder.chart.setData(lineData);
            holder.chart.getXAxis().setAvoidFirstLastClipping(true);
            holder.chart.setExtraLeftOffset(4f);
            holder.chart.setExtraTopOffset(0f);
            holder.chart.setExtraRightOffset(4f);
            holder.chart.setExtraBottomOffset(1f);
            holder.chart.animateXY(1000, 1000);
            holder.chart.setHighlightPerTapEnabled(true);

            // A new marker is built per bind so it holds only this graph's labels, suffixes and
            // prefixes.
            StepMarkerView stepMarkerView = new StepMarkerView(context, R.layout.custom_chart_marker);
            stepMarkerView.setLables(labels);
            stepMarkerView.setSuffixes(suffixes);
            stepMarkerView.setPrefix(prefixes);
            holder.chart.setMarkerView(stepMarkerView);
            // The current and last log labels are hidden on every row; only the title, PR line and
            // chart are shown.
            UiHelper.hideViews(holder.currentLogLabel, holder.lastLogLabel);
        } catch (Exception e) {
            // Any exception while building the chart is logged with a fixed message, leaving the
            // row as far as it got.
            StringBuilderUtil.log(e, StringBuilderUtil.create("voulme graph list adapter error: "));
        }
    }

    public int getItemCount() {
        return volumeGraphs.size();
    }

    public class VolumeGraphHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView measurementLabel, noDataLabel, currentLogLabel, lastLogLabel, prLabel;
        public LineChart chart;

        public VolumeGraphHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.container);
            measurementLabel = (TextView) v.findViewById(R.id.measurementLbl);
            chart = (LineChart) v.findViewById(R.id.chart);
            noDataLabel = (TextView) v.findViewById(R.id.noDataLbl);
            currentLogLabel = (TextView) v.findViewById(R.id.currentLogLbl);
            lastLogLabel = (TextView) v.findViewById(R.id.lastLogLbl);
            prLabel = (TextView) v.findViewById(R.id.prL);
            UiHelper.applyTitleFont(context, measurementLabel);
            UiHelper.applyRegularFont(context, noDataLabel, prLabel);
        }
    }

}
