/*
 * Binds a list of client measurement records to expandable RecyclerView rows. onCreateViewHolder
 * inflates one row layout, and MeasurementViewHolder looks up its views once and applies fonts
 * through UiHelper. onBindViewHolder fills those views from the record at the given position: it
 * formats the date and height, and converts circumference values from centimetres when the
 * record's unit is "in". The shared selectedPosition field decides which single row shows its
 * detail section. Click listeners built from this adapter and the holder are attached to the date
 * header, the edit control and the delete control.
 */
package app.dashboard.listeners.measurement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.ydl.nutrivibes.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.ItemActionListener;
import app.util.UiHelper;

public class MeasurementAdapter extends
        RecyclerView.Adapter {
    /**
     * Used to inflate rows, to apply fonts inside each view holder and to load weekly images. The
     * constructor sets it, so it is in place before RecyclerView asks for any holder.
     */
    public Context context;
    /**
     * This is the same list object the caller passed in, not a copy. The row count and every bind
     * read it directly, so after changing it the caller has to notify the adapter for the rows to
     * match.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public ItemActionListener callback;
    public Intent intent;
    // position of the expanded row; the initial value matches no row
    public int selectedPosition = 99999999;

    /**
     * Holders are recycled across positions, so each branch below sets its view both ways (shown
     * or hidden, one text or another). Dropping an else would leave the previous row's state
     * visible on the new row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder always returning a MeasurementViewHolder, since
        // this adapter has a single row type.
        MeasurementViewHolder holder = (MeasurementViewHolder) viewHolder;
        holder.measuredId.setText(measurements.get(position).getMeasurementId());

        // Because of the trim, a whitespace-only name counts as missing. The label is then hidden
        // rather than showing the prefix with nothing after it.
        if (measurements.get(position).getRecordedBy() != null && !measurements.get(position).getRecordedBy().trim().equalsIgnoreCase("")) {
            holder.recordedByText.setVisibility(View.VISIBLE);
            holder.recordedByText.setText("Recorded By: " + measurements.get(position).getRecordedBy());
        } else {
            holder.recordedByText.setVisibility(View.GONE);
        }

        // Record dates arrive as day/month/year and are shown with an abbreviated month name from
        // the default locale. For example, day 05 and month 03 become "05 Mar" followed by the
        // year. Both formatters are built anew on every bind.
        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(measurements.get(position).getRecordDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the stack trace was printed and date stayed null, so the raw string
        // from the record is shown unchanged instead of a blank.
        String outputText = date != null ? outputFormat.format(date) : measurements.get(position).getRecordDate();
        holder.measuredDate.setText(outputText);

        //set hight
        if ((!measurements.get(position).getHeightFeet().equalsIgnoreCase("")) && (!measurements.get(position).getHeightInch().equalsIgnoreCase("")) && (!measurements.get(position).getHeightFeet().equalsIgnoreCase("--")) && (!measurements.get(position).getHeightInch().equalsIgnoreCase("--"))) {
            // Reached when both feet and inches hold real values, which are joined with a dot:
            // feet 5 and inches 7 give 5.7. The branches below cover the rest. Both "--" gives
            // "--". Feet empty or "--" gives 0 plus inches, so feet "--" and inches 7 give 0.7.
            // Otherwise inches was empty or "--", so feet 5 gives 5.0.
            holder.heightText.setText(measurements.get(position).getHeightFeet() + "." + measurements.get(position).getHeightInch());
        } else if (measurements.get(position).getHeightFeet().equalsIgnoreCase("--") && measurements.get(position).getHeightInch().equalsIgnoreCase("--")) {
            holder.heightText.setText("--");
        } else if (measurements.get(position).getHeightFeet().equalsIgnoreCase("") || measurements.get(position).getHeightFeet().equalsIgnoreCase("--")) {
            holder.heightText.setText("0." + measurements.get(position).getHeightInch());

        } else {
            holder.heightText.setText(measurements.get(position).getHeightFeet() + ".0");
        }

        //set Note
        if (measurements.get(position).getDeviationNote() != null && !measurements.get(position).getDeviationNote().equalsIgnoreCase("") && !measurements.get(position).getDeviationNote().equalsIgnoreCase("--")) {
            // Shown only when the deviation note is non-null, non-empty and not the "--"
            // placeholder. Any other value hides the view, so a recycled row cannot keep an old
            // note.
            UiHelper.showViews(holder.noteText);
            holder.noteText.setText(measurements.get(position).getDeviationNote());
        } else {
            UiHelper.hideViews(holder.noteText);
        }

        if (measurements.get(position).getWeeklyImage() != null && !measurements.get(position).getWeeklyImage().equalsIgnoreCase("")) {

            // A value equal to the fixed media base address, or to the "--" placeholder, is
            // treated as no image and hides the view. Only other values are handed to
            // UiHelper.loadImage with the adapter's context.
            if (!measurements.get(position).getWeeklyImage().equalsIgnoreCase("https://www.media-cdn.example/static/") && !measurements.get(position).getWeeklyImage().equalsIgnoreCase("--")) {
                UiHelper.showViews(holder.weeklyImage);
                UiHelper.loadImage(context, holder.weeklyImage, measurements.get(position).getWeeklyImage());
            } else {
                UiHelper.hideViews(holder.weeklyImage);
            }

        } else {
            UiHelper.hideViews(holder.weeklyImage);
        }

        //set other fields
        holder.weightText.setText(measurements.get(position).getWeightKG());

        // Like weight just above, these values are shown exactly as stored on the record, with no
        // unit handling and no placeholder check.
        holder.heartRateText.setText(measurements.get(position).getHeartRate());
        holder.bodyFatText.setText(measurements.get(position).getBodyFat());

        holder.bloodPressureText.setText(measurements.get(position).getBloodPressure());

        holder.bmiText.setText(measurements.get(position).getbMI());
        holder.bmrText.setText(measurements.get(position).getbMR());
        holder.visceralFatText.setText(measurements.get(position).getVisceralFat());
        holder.subCutaneousFatText.setText(measurements.get(position).getSubCutaneousFat());
        holder.bodyMetabolicAgeText.setText(measurements.get(position).getBodyMetabolicAge());
        holder.muscleMassText.setText(measurements.get(position).getMuscleMass());

        // Only a unit of "in", compared case-insensitively, switches the labels and values to
        // inches. A null unit or any other unit falls to the centimetre branch, which shows the
        // stored values untouched.
        if (measurements.get(position).getMeasureUnit() != null && measurements.get(position).getMeasureUnit().equalsIgnoreCase("in")) {
            holder.bustLabel.setText("Bust in inches");
            holder.chestLabel.setText("Chest in inches");
            holder.waistLabel.setText("Waist in inches");
            holder.hipsLabel.setText("Hips in inches");
            holder.midwayLabel.setText("Midway in inches");
            holder.thighsLabel.setText("Thighs in inches");
            holder.kneesLabel.setText("Knees in inches");
            holder.calvesLabel.setText("Calves in inches");
            holder.upperArmLabel.setText("Upper Arm in inches");
            holder.forearmLabel.setText("Fore Arm in inches");
            holder.neckLabel.setText("Neck in inches");
            holder.shoulderLabel.setText("Shoulder in inches");
            holder.wristLabel.setText("Wrist in inches");
            holder.upperAbdomenLabel.setText("Upper Abdomen in inches");
            holder.lowerAbdomenLabel.setText("Lower Abdomen in inches");

            // A "--" placeholder is passed through unchanged. Any other value goes through
            // convertCmToInches, which returns an empty string for text that is not a whole
            // number.
            holder.bustText.setText(!measurements.get(position).getBust().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getBust()) : measurements.get(position).getBust());
            holder.chestText.setText(!measurements.get(position).getChest().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getChest()) : measurements.get(position).getChest());
            holder.waistText.setText(!measurements.get(position).getWaist().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getWaist()) : measurements.get(position).getWaist());
            holder.hipsText.setText(!measurements.get(position).getHips().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getHips()) : measurements.get(position).getHips());
            holder.midwayText.setText(!measurements.get(position).getMidway().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getMidway()) : measurements.get(position).getMidway());
            holder.thighsText.setText(!measurements.get(position).getThighs().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getThighs()) : measurements.get(position).getThighs());
            holder.kneesText.setText(!measurements.get(position).getKnees().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getKnees()) : measurements.get(position).getKnees());
            holder.calvesText.setText(!measurements.get(position).getCalves().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getCalves()) : measurements.get(position).getCalves());
            holder.upperArmText.setText(!measurements.get(position).getUpperArm().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getUpperArm()) : measurements.get(position).getUpperArm());
            holder.forearmText.setText(!measurements.get(position).getForearm().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getForearm()) : measurements.get(position).getForearm());
            holder.neckText.setText(!measurements.get(position).getNeck().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getNeck()) : measurements.get(position).getNeck());
            holder.shoulderText.setText(!measurements.get(position).getShoulder().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getShoulder()) : measurements.get(position).getShoulder());
            holder.wristText.setText(!measurements.get(position).getWrist().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getWrist()) : measurements.get(position).getWrist());
            holder.upperAbdomenText.setText(!measurements.get(position).getUpperAbdomen().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getUpperAbdomen()) : measurements.get(position).getUpperAbdomen());
            holder.lowerAbdomenText.setText(!measurements.get(position).getLowerAbdomen().equalsIgnoreCase("--") ? convertCmToInches(measurements.get(position).getLowerAbdomen()) : measurements.get(position).getLowerAbdomen());

        } else {
            // Labels are reset here as well as in the inch branch, because a recycled holder may
            // still carry inch labels from an earlier row.
            holder.bustLabel.setText("Bust in cm");
            holder.chestLabel.setText("Chest in cm");
            holder.waistLabel.setText("Waist in cm");
            holder.hipsLabel.setText("Hips in cm");
            holder.midwayLabel.setText("Midway in cm");
            holder.thighsLabel.setText("Thighs in cm");
            holder.kneesLabel.setText("Knees in cm");
            holder.calvesLabel.setText("Calves in cm");
            holder.upperArmLabel.setText("Upper Arm in cm");
            holder.forearmLabel.setText("Fore Arm in cm");
            holder.neckLabel.setText("Neck in cm");
            holder.shoulderLabel.setText("Shoulder in cm");
            holder.wristLabel.setText("Wrist in cm");
            holder.upperAbdomenLabel.setText("Upper Abdomen in cm");
            holder.lowerAbdomenLabel.setText("Lower Abdomen in cm");

            holder.bustText.setText(measurements.get(position).getBust());
            holder.chestText.setText(measurements.get(position).getChest());
            holder.waistText.setText(measurements.get(position).getWaist());
            holder.hipsText.setText(measurements.get(position).getHips());
            holder.midwayText.setText(measurements.get(position).getMidway());
            holder.thighsText.setText(measurements.get(position).getThighs());
            holder.kneesText.setText(measurements.get(position).getKnees());
            holder.calvesText.setText(measurements.get(position).getCalves());
            holder.upperArmText.setText(measurements.get(position).getUpperArm());
            holder.forearmText.setText(measurements.get(position).getForearm());
            holder.neckText.setText(measurements.get(position).getNeck());
            holder.shoulderText.setText(measurements.get(position).getShoulder());
            holder.wristText.setText(measurements.get(position).getWrist());
            holder.upperAbdomenText.setText(measurements.get(position).getUpperAbdomen());
            holder.lowerAbdomenText.setText(measurements.get(position).getLowerAbdomen());
        }

        //set allowed edit nad delete
        if (measurements.get(position).getIsAllowed().trim().equalsIgnoreCase("1")) {
            // The edit and delete controls appear only when isAllowed, after trimming, equals "1".
            // Any other value hides them.
            holder.editDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editDeleteLayout.setVisibility(View.GONE);
        }

        // The bound position is stored as the header's tag, so the tag changes whenever the holder
        // is rebound to another row. The listener is built with both this adapter and the holder.
        holder.dateLayout.setTag(position);
        holder.dateLayout.setOnClickListener(new MeasurementSelectClickListener(this,holder));

        // Because selectedPosition is one int, at most one row is expanded. The matching row gets
        // the up chevron and shows mainLayout; every other row gets the down chevron and hides it.
        // A new value of selectedPosition only appears on rows that are bound again.
        if (selectedPosition == position) {
            holder.statusImage.setImageResource(R.drawable.chevron_up_black1);
            UiHelper.showViews(holder.mainLayout);
        } else {
            holder.statusImage.setImageResource(R.drawable.chevron_down_black1);
            UiHelper.hideViews(holder.mainLayout);
        }

        // The edit button is tagged with the position just like the header. The delete button gets
        // no tag, and its listener receives the adapter and holder instead.
        holder.editButton.setTag(position);
        holder.editButton.setOnClickListener(new MeasurementEditClickListener(this,holder));
        holder.deleteButton.setOnClickListener(new MeasurementDeleteClickListener(this,holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's size parameters resolve against the list.
        View rowItem = LayoutInflater.from(context).inflate(R.layout.client_show_measurement_list, parent, false);

        MeasurementViewHolder measurementLayout = new MeasurementViewHolder(rowItem);
        return measurementLayout;
    }

    /**
     * This is a non-static inner class, so its constructor can use the adapter's context for
     * fonts. Every view is looked up once per holder rather than on each bind.
     */
    public class MeasurementViewHolder extends
            RecyclerView.ViewHolder {

        public TextView measuredId, measuredDate, heightText, weightText, heartRateText, waistText, forearmText,
                upperArmText, midwayText, bustText, bodyFatText, kneesText, bloodPressureText,
                calvesText, chestText, thighsText, hipsText, neckText, shoulderText, wristText, lowerAbdomenText,
                upperAbdomenText, bmiText, bmrText, visceralFatText, subCutaneousFatText, bodyMetabolicAgeText,
                muscleMassText, editButton, deleteButton, recordedByText, bustLabel, chestLabel, waistLabel,
                hipsLabel, midwayLabel, thighsLabel, kneesLabel, calvesLabel, upperArmLabel,
                forearmLabel, neckLabel, shoulderLabel, wristLabel, upperAbdomenLabel, lowerAbdomenLabel;

        public LinearLayout dateLayout, mainLayout, editDeleteLayout;

        public ImageView statusImage, weeklyImage;
        public TextView noteText;

        public MeasurementViewHolder(View itemView) {
            super(itemView);

            // Each lookup casts to the type the row layout is expected to declare for that id. A
            // mismatch fails with a ClassCastException when the holder is created, not later
            // during a bind.
            measuredId = (TextView) itemView.findViewById(R.id.txtMeasuredId);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.linearDate);
            measuredDate = (TextView) itemView
                    .findViewById(R.id.txtMeasuredDate);
            statusImage = (ImageView) itemView
                    .findViewById(R.id.imgStatus);

            recordedByText = (TextView) itemView
                    .findViewById(R.id.txtReordName);

            mainLayout = (LinearLayout) itemView
                    .findViewById(R.id.linearMain);
            heightText = (TextView) itemView.findViewById(R.id.txtClientHeight);
            weightText = (TextView) itemView.findViewById(R.id.txtClientWeight);
            heartRateText = (TextView) itemView.findViewById(R.id.txtHeartRate);
            waistText = (TextView) itemView.findViewById(R.id.txtWaist);
            forearmText = (TextView) itemView.findViewById(R.id.txtForeArm);
            upperArmText = (TextView) itemView.findViewById(R.id.txtUpperArm);
            midwayText = (TextView) itemView.findViewById(R.id.txtMidway);
            bustText = (TextView) itemView.findViewById(R.id.txtBust);
            bodyFatText = (TextView) itemView.findViewById(R.id.txtBodyFat);
            kneesText = (TextView) itemView.findViewById(R.id.txtKnees);
            bloodPressureText = (TextView) itemView.findViewById(R.id.txtBloodPressure);
            calvesText = (TextView) itemView.findViewById(R.id.txtCalves);
            chestText = (TextView) itemView.findViewById(R.id.txtChest);
            thighsText = (TextView) itemView.findViewById(R.id.txtThighs);
            hipsText = (TextView) itemView.findViewById(R.id.txtHips);
            neckText = (TextView) itemView.findViewById(R.id.txtNeck);
            shoulderText = (TextView) itemView.findViewById(R.id.txtShoulder);
            wristText = (TextView) itemView.findViewById(R.id.txtWrist);
            lowerAbdomenText = (TextView) itemView.findViewById(R.id.txtLowerAbdomen);
            upperAbdomenText = (TextView) itemView.findViewById(R.id.txtUpperAbdomen);
            bmiText = (TextView) itemView.findViewById(R.id.txtBmi);
            bmrText = (TextView) itemView.findViewById(R.id.txtBmr);
            visceralFatText = (TextView) itemView.findViewById(R.id.txtVisceral);
            subCutaneousFatText = (TextView) itemView.findViewById(R.id.txtSubCutaneous);
            bodyMetabolicAgeText = (TextView) itemView.findViewById(R.id.txtBma);
            muscleMassText = (TextView) itemView.findViewById(R.id.txtMuscleMass);
            editDeleteLayout = (LinearLayout) itemView.findViewById(R.id.linearEditDelete);
            editButton = (TextView) itemView.findViewById(R.id.txtEditMeasurement);
            deleteButton = (TextView) itemView.findViewById(R.id.txtDelete);

            bustLabel = (TextView) itemView.findViewById(R.id.lblBust);
            chestLabel = (TextView) itemView.findViewById(R.id.lblChest);
            waistLabel = (TextView) itemView.findViewById(R.id.lblWaist);
            hipsLabel = (TextView) itemView.findViewById(R.id.lblHips);
            midwayLabel = (TextView) itemView.findViewById(R.id.lblMidway);
            thighsLabel = (TextView) itemView.findViewById(R.id.lblThighs);
            kneesLabel = (TextView) itemView.findViewById(R.id.lblKnees);
            calvesLabel = (TextView) itemView.findViewById(R.id.lblCalves);
            upperArmLabel = (TextView) itemView.findViewById(R.id.lblUpperArm);
            forearmLabel = (TextView) itemView.findViewById(R.id.lblForeArm);
            neckLabel = (TextView) itemView.findViewById(R.id.lblNeck);
            shoulderLabel = (TextView) itemView.findViewById(R.id.lblShoulder);
            wristLabel = (TextView) itemView.findViewById(R.id.lblWrist);
            upperAbdomenLabel = (TextView) itemView.findViewById(R.id.lblUpperAbdomen);
            lowerAbdomenLabel = (TextView) itemView.findViewById(R.id.lblLowerAbdomen);

            weeklyImage = (ImageView) itemView.findViewById(R.id.weeklyImg);
            noteText = (TextView) itemView.findViewById(R.id.txtNote);

            // Fonts are applied once per holder when it is created, and binds never reapply them.
            // This reads the outer adapter's context, which the constructor set before
            // RecyclerView creates any holder.
            UiHelper.applyBoldFont(context, measuredDate, editButton, deleteButton);
            UiHelper.applyRegularFont(context,  noteText);
        }
    }

    /**
     * Stores the context, the list reference and the callback as given, with no copying.
     */
    public MeasurementAdapter(Context context, ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements, ItemActionListener callback) {
        this.context = context;
        this.measurements = measurements;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the shared list, so an item added to or removed
        // from that list changes it immediately.
        return measurements.size();
    }

    /**
     * Parses whole centimetres, multiplies by 0.393701 and formats to at most two decimals with
     * trailing zeros dropped, using the default locale's decimal separator. For example, 80 gives
     * 31.49608, shown as 31.5.
     */
    public String convertCmToInches(String centimeters) {
        try {
            // Integer.parseInt rejects text with a decimal point such as 80.5, as well as empty or
            // non-numeric text. The catch below then returns an empty string, so the row shows
            // nothing for that value.
            Double cm = Integer.parseInt(centimeters) * 0.393701;
            DecimalFormat df = new DecimalFormat("##.##");
            return String.valueOf(df.format(cm));
        } catch (Exception e) {
            return "";
        }
    }
}
