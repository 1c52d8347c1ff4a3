/*
 * Binds a list of personal records to RecyclerView rows, one row per record. onCreateViewHolder
 * inflates the row layout and the inner holder caches its views and fonts once; onBindViewHolder
 * then fills each recycled holder from the record at its position. A missing rep count or weight
 * shows a dash, while a missing body part, exercise, date or message hides its view. The body part
 * label gets a rounded background tinted from a fixed table of body part names.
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

import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;
import app.util.AppLog;

public class PersonalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and, through the inner holder, to apply fonts.
     */
    public Context context;
    /**
     * Kept by reference as passed in; getItemCount reads its size on each call, so the adapter
     * must be notified after the list changes.
     */
    public List<PersonalRecordDO.RecordsDO> records;
    public PersonalRecordAdapter(Context context,List<PersonalRecordDO.RecordsDO> records) {
        this.context=context;
        this.records=records;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.personal_report_list_raw, parent, false);
        return new PersonalRecordViewHolder(view);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates PersonalRecordViewHolder.
        PersonalRecordViewHolder goalViewHolder = (PersonalRecordViewHolder) holder;
        // An exception while binding is logged and stops the remaining fields of this row from
        // being set, so they keep what the recycled holder last showed.
        try {

            PersonalRecordDO.RecordsDO record = records.get(position);

            /**
             * Set Rep Count
             * */
            if (record.getTotalRm() == null || record.getTotalRm().equalsIgnoreCase("")) {
                // Rep count and weight are always set, to the trimmed value or to "--", so their
                // visibility never needs restoring. A whitespace-only value such as "  " is not
                // empty here and shows as blank text after trim.
                goalViewHolder.repCountText.setText("--");
            } else {
                goalViewHolder.repCountText.setText(record.getTotalRm().trim());
            }
            /**
             * Set Weight
             * */
            if (record.getTotalKg() == null || record.getTotalKg().equalsIgnoreCase("")) {
                goalViewHolder.weightText.setText("--");
            } else {
                goalViewHolder.weightText.setText(record.getTotalKg().trim());
            }
            /**
             * Set Body Part
             * */
            if (record.getBodyPart() == null || record.getBodyPart().equalsIgnoreCase("")) {
                // Views are hidden when the value is missing and shown again when it is present,
                // so a recycled holder matches the row it is bound to.
                UiHelper.hideViews(goalViewHolder.bodyPartText);
            } else {
                goalViewHolder.bodyPartText.setVisibility(View.VISIBLE);
                goalViewHolder.bodyPartText.setText(record.getBodyPart().trim());
                // The background is set again on each bind so the tint below lands on the rounded
                // shape; padding follows it because setting a background can replace the view's
                // padding with the drawable's own.
                goalViewHolder.bodyPartText.setBackgroundResource(R.drawable.rounded_corners);
                goalViewHolder.bodyPartText.setPadding(20, 20, 20, 20);
                //color by body part
                GradientDrawable drawable = (GradientDrawable) goalViewHolder.bodyPartText.getBackground();
                // Matching ignores case through toUpperCase, so "Chest" and "chest" both match
                // CHEST. The getBackground cast needs rounded_corners to load as a
                // GradientDrawable, or the catch below ends binding.
                switch (record.getBodyPart().toUpperCase()) {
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
                    // Any unlisted body part, such as "Forearms", gets the same tint as CHEST.
                    default:
                        drawable.setColor(Color.parseColor("#FF9A88"));
                }
            }

            /**
             * Set Excercise Name
             * */
            if (record.getExerciseName() == null || record.getExerciseName().equalsIgnoreCase("")) {
                UiHelper.hideViews(goalViewHolder.exerciseText);
            } else {
                goalViewHolder.exerciseText.setVisibility(View.VISIBLE);
                goalViewHolder.exerciseText.setText(record.getExerciseName().trim());
            }
            /**
             * Set Date
             * */
            if (record.getDate() == null || record.getDate().equalsIgnoreCase("")) {
                UiHelper.hideViews(goalViewHolder.dateText);
            } else {
                goalViewHolder.dateText.setVisibility(View.VISIBLE);
                goalViewHolder.dateText.setText(record.getDate().trim());
            }

            /**
             * Set Achivements
             * */
            if (record.getMessage() == null || record.getMessage().equalsIgnoreCase("")) {
                // With no message the whole messageLayout is hidden; with one, only messageText
                // receives the text.
                UiHelper.hideViews(goalViewHolder.messageLayout);
            } else {
                goalViewHolder.messageLayout.setVisibility(View.VISIBLE);
                goalViewHolder.messageText.setText((record.getMessage().trim()));

            }


        } catch (Exception e) {
            // Only the exception's localized message is logged, not the row position.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Sets how many rows RecyclerView asks for; bound positions run from 0 to size - 1.
        return records.size();
    }
    /**
     * Inner, non-static class so its constructor can use the adapter's context for fonts; it looks
     * each row view up once, so binding needs no repeated findViewById calls.
     */
    public class PersonalRecordViewHolder extends RecyclerView.ViewHolder {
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

        public PersonalRecordViewHolder(View v) {
            super(v);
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

            // Fonts are applied once per holder rather than on every bind, since they do not
            // depend on the record.
            UiHelper.applyRegularFont(context, bodyPartText);
            UiHelper.applyBoldFont(context, exerciseText);
            UiHelper.applyLightFont(context, weightLabel, dateText);
            UiHelper.applySemiBoldFont(context, repCountText, messageText, weightText);
        }

    }
}
