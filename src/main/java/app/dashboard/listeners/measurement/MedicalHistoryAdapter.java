/*
 * Shows medical history entries as selectable rows and tracks which ones are chosen. The caller
 * supplies the entries, a list of selected ids and a listener. onBindViewHolder draws each row's
 * text and a checked or outline indicator from that list, then attaches a
 * MedicalHistoryClickListener. That listener edits the same list in place and reports the new
 * selection. Because the list is shared, the caller's list and the row indicators read the same
 * state without copying.
 */
package app.dashboard.listeners.measurement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class MedicalHistoryAdapter extends RecyclerView.Adapter {

    public List<MedicalHistoryDO.MedicalHistoryPointer> pointers;

    /**
     * Ids of the chosen entries. MedicalHistoryClickListener adds and removes ids here directly,
     * so this must be a modifiable list, and the caller sees every change.
     */
    public List<String> selectedIds;
    public MedicalHistoryListener listener;
    public Context context;

    public MedicalHistoryAdapter(Context ctx, List<MedicalHistoryDO.MedicalHistoryPointer> pts,
                                 List<String> selectedIds, MedicalHistoryListener ln) {

        this.context = ctx;
        this.pointers = pts;
        this.selectedIds = selectedIds;
        this.listener = ln;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent's context with attachToRoot false, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.medical_history_list_item, parent, false);

        MedicalHistoryViewHolder vh = new MedicalHistoryViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {

        return pointers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MedicalHistoryViewHolder h = (MedicalHistoryViewHolder) holder;

        try {

            MedicalHistoryDO.MedicalHistoryPointer pt = pointers.get(position);


            // An empty or null title hides the view; a title makes it visible again, so a
            // recycled row is shown correctly.
            if (pt.getTitle() != null &&
                    !pt.getTitle().equalsIgnoreCase("")) {
                // The first letter is upper-cased and the rest kept as is, so "diabetes type 2"
                // shows as "Diabetes type 2". The empty check above keeps substring(0, 1) from
                // failing on a zero-length title.
                h.titleText.setText(pt.getTitle().substring(0, 1).toUpperCase() + pt.getTitle().substring(1));
                h.titleText.setVisibility(View.VISIBLE);

            } else
                h.titleText.setVisibility(View.GONE);

            if (pt.getDescription() != null &&
                    !pt.getDescription().equalsIgnoreCase("")) {
                // The description gets the same first-letter capitalisation and the same
                // hide-on-empty rule as the title.
                h.descriptionText.setText(pt.getDescription().substring(0, 1).toUpperCase() + pt.getDescription().substring(1));
                h.descriptionText.setVisibility(View.VISIBLE);
            } else
                h.descriptionText.setVisibility(View.GONE);

            if (pt.getIsSelected() != null &&
                    pt.getIsSelected().equalsIgnoreCase("1")) {

                h.indicator.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(h.indicator,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                h.indicator.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(h.indicator,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightBgGray)));

            }
            // Whether the entry's id is in selectedIds sets the final indicator image and tint for
            // this row. This matches what the click listener draws when it toggles the same id.
            if (selectedIds.contains(pt.getId())) {
                h.indicator.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(h.indicator,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                h.indicator.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(h.indicator,
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightBgGray)));
            }

            // The position is stored as the tag so the click listener can find the entry. It is
            // reset on each bind, so a recycled row points at its new entry.
            h.container.setTag(position);

            // A new listener is created on each bind and given this holder, whose indicator it
            // tints when clicked.
            h.container.setOnClickListener(new MedicalHistoryClickListener(this, h));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Receives the whole selection as one comma-joined string of ids after every toggle.
     */
    public interface MedicalHistoryListener {

        void onSelectionChange(String selectedIds);
    }

    public class MedicalHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText;
        public ImageView indicator;
        public RelativeLayout container;


        /**
         * Looks up the row views and applies fonts once, when the holder is created. As an inner
         * class it uses the adapter's context.
         */
        public MedicalHistoryViewHolder(View v) {
            super(v);

            indicator = (ImageView) v.findViewById(R.id.disclosureIndicator);

            descriptionText = (TextView) v.findViewById(R.id.descriptionTxt);

            titleText = (TextView) v.findViewById(R.id.titleTxt);

            container = (RelativeLayout) v.findViewById(R.id.container);

            UiHelper.applyRegularFont(context, descriptionText);
            UiHelper.applyBoldFont(context, titleText);

        }
    }
}
