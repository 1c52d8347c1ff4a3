/*
 * Binds personal report entries to RecyclerView rows in the same row layout as the record list.
 * The holder caches views and fonts once per inflated row, and onBindViewHolder fills it from the
 * report at its position. A missing rep count or weight shows a zero placeholder, while a missing
 * body part, exercise, date or message hides its view. The body part label is tinted by body part
 * name from a fixed colour table, with CHEST's colour as the fallback.
 */
package app.personal.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.personalReport.PersonalReportDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;
import app.util.AppLog;

public class PersonalReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by onCreateViewHolder for inflation and by the inner holder for fonts.
     */
    public Context context;
    /**
     * Stored as given; changes to this list reach the screen only after the adapter is notified.
     */
    public List<PersonalReportDO> reports;
    public PersonalReportAdapter(Context context,List<PersonalReportDO> reports) {
        this.context=context;
        this.reports=reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A single layout serves every row, so viewType is not consulted; RecyclerView attaches
        // the row, hence attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.personal_report_list_raw, parent, false);
        return new PersonalReportViewHolder(view);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only PersonalReportViewHolder instances are ever created, so this cast matches
        // onCreateViewHolder.
        PersonalReportViewHolder goalViewHolder = (PersonalReportViewHolder) holder;
        // Any exception during binding is caught and logged, and fields after the failing step
        // keep the values from the holder's previous row.
        try {

            PersonalReportDO report = reports.get(position);

            /**
             * Set Rep Count
             * */
            if (report.getTotalRm() == null || report.getTotalRm().equalsIgnoreCase("")) {
                // Unlike the record list's dash, missing values read as "0 RM" and "0 Kg"; these
                // two fields are always set, so they are never hidden.
                goalViewHolder.repCountText.setText("0 RM");
            } else {
                goalViewHolder.repCountText.setText(report.getTotalRm().trim());
            }
            /**
             * Set Weight
             * */
            if (report.getTotalKg() == null || report.getTotalKg().equalsIgnoreCase("")) {
                goalViewHolder.weightText.setText("0 Kg");
            } else {
                goalViewHolder.weightText.setText(report.getTotalKg().trim());
            }
            /**
             * Set Body Part
             * */
            if (report.getBodyPart() == null || report.getBodyPart().equalsIgnoreCase("")) {
                // Hidden views are made visible again below, since holders are recycled.
                UiHelper.hideViews(goalViewHolder.bodyPartText);
            } else {
                goalViewHolder.bodyPartText.setVisibility(View.VISIBLE);
                goalViewHolder.bodyPartText.setText(report.getBodyPart().trim());
                // Reapplying the background each bind gives the tint below a rounded shape to
                // colour; the 20 px padding is set afterwards because a new background can
                // overwrite existing padding.
                goalViewHolder.bodyPartText.setBackgroundResource(R.drawable.rounded_corners);
                goalViewHolder.bodyPartText.setPadding(20, 20, 20, 20);
                //color by body part
                GradientDrawable drawable = (GradientDrawable) goalViewHolder.bodyPartText.getBackground();
                // toUpperCase makes the match case-insensitive, so "back" and "Back" both hit
                // BACK. getBackground must be a GradientDrawable here, or the cast throws into the
                // catch below.
                switch (report.getBodyPart().toUpperCase()) {
                    case "CHEST":
                        drawable.setColor(Color.parseColor("#FF9A88"));
                        break;
                    case "SHOULDER":
                        drawable.setColor(Color.parseColor("#F27CB3"));
                        break;
                    case "TRICEPS":
                        drawable.setColor(Color.parseColor("#FF8181"));
                        break;
                    case "BACK":
                        drawable.setColor(Color.parseColor("#2F4858"));
                        break;
                    case "BICEPS":
                        drawable.setColor(Color.parseColor("#62557D"));
                        break;
                    case "FULL LEGS":
                        drawable.setColor(Color.parseColor("#41506E"));
                        break;
                    case "QUADRICEPS":
                        drawable.setColor(Color.parseColor("#008FAD"));
                        break;
                    case "CALVES":
                        drawable.setColor(Color.parseColor("#C25E6B"));
                        break;
                    case "HAMSTRINGS":
                        drawable.setColor(Color.parseColor("#C65261"));
                        break;
                    case "CARDIO":
                        drawable.setColor(Color.parseColor("#00D3DC"));
                        break;
                    case "ABS":
                        drawable.setColor(Color.parseColor("#AB47BC"));
                        break;
                    // Unknown names, for example "Forearms", fall back to CHEST's tint.
                    default:
                        drawable.setColor(Color.parseColor("#FF9A88"));
                }
            }

            /**
             * Set Excercise Name
             * */
            if (report.getExerciseName() == null || report.getExerciseName().equalsIgnoreCase("")) {
                UiHelper.hideViews(goalViewHolder.exerciseText);
            } else {
                goalViewHolder.exerciseText.setVisibility(View.VISIBLE);
                goalViewHolder.exerciseText.setText(report.getExerciseName().trim());
            }
            /**
             * Set Date
             * */
            if (report.getDate() == null || report.getDate().equalsIgnoreCase("")) {
                UiHelper.hideViews(goalViewHolder.dateText);
            } else {
                goalViewHolder.dateText.setVisibility(View.VISIBLE);
                goalViewHolder.dateText.setText(report.getDate().trim());
            }

            /**
             * Set Achivements
             * */
            if (report.getMessage() == null || report.getMessage().equalsIgnoreCase("")) {
                // The message case hides the entire messageLayout, but text goes only into
                // messageText when present.
                UiHelper.hideViews(goalViewHolder.messageLayout);
            } else {
                goalViewHolder.messageLayout.setVisibility(View.VISIBLE);
                goalViewHolder.messageText.setText((report.getMessage().trim()));

            }


        } catch (Exception e) {
            // Logs just the exception's localized message; the failing position is not recorded.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView requests positions 0 to size - 1 from this count.
        return reports.size();
    }
    /**
     * Non-static so its constructor can read the adapter's context when applying fonts; views are
     * found once here and reused on every bind.
     */
    public class PersonalReportViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView bodyPartText;
        public TextView exerciseText;
        public ImageView rightImage;
        public TextView dateText;
        public TextView weightLabel;
        public TextView repCountText;
        public TextView weightText;
        public RelativeLayout messageLayout;
        public ImageView achievementImage;
        public TextView messageText;

        public PersonalReportViewHolder(View v) {
            super(v);
            // IDs resolve against personal_report_list_raw, the layout inflated in
            // onCreateViewHolder.
            container = (LinearLayout) v.findViewById(R.id.container);
            bodyPartText = (TextView) v.findViewById(R.id.txtBodyPartName);
            exerciseText = (TextView) v.findViewById(R.id.txtExerciseName);
            rightImage = (ImageView) v.findViewById(R.id.imgRight);
            dateText = (TextView) v.findViewById(R.id.txtDate);
            weightLabel = (TextView) v.findViewById(R.id.lblWeight);
            repCountText = (TextView) v.findViewById(R.id.txtRepCount);
            weightText = (TextView) v.findViewById(R.id.txtweight);
            messageLayout = (RelativeLayout) v.findViewById(R.id.msgLayout);
            achievementImage = (ImageView) v.findViewById(R.id.achievementImg);
            messageText = (TextView) v.findViewById(R.id.txtMessage);

            // Fonts differ from the record list: body part and exercise are bold here, and
            // weightText is given no font.
            UiHelper.applyBoldFont(context, exerciseText,bodyPartText);
            UiHelper.applyLightFont(context, weightLabel, dateText);
            UiHelper.applySemiBoldFont(context, repCountText, messageText);
        }

    }
}
