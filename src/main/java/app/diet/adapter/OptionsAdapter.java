/*
 * Shows a list of string options, each with an optional "more" icon. A tap on an option's text
 * reports that option's value and id, with the adapter title, to the DietPlanActions callback.
 * values, ids and flags are parallel lists read by the same index.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.DietPlanActions;
import app.util.UiHelper;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    /**
     * Defines the row count; ids and flags must be at least this long or the lookup for a row
     * throws.
     */
    public ArrayList<String> values;
    /**
     * A "1" entry, in any letter case, marks the row's more icon to be shown.
     */
    public ArrayList<String> flags;
    /**
     * Sent to the callback together with the value of the same index.
     */
    public ArrayList<String> ids;
    public Context context;
    public String title;
    public DietPlanActions callback;

    public OptionsAdapter(Context context1, ArrayList<String> values1, ArrayList<String> ids1, String t, ArrayList<String> f, DietPlanActions c) {
        context = context1;
        values = values1;
        ids = ids1;
        title = t;
        flags = f;
        callback = c;
    }
    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_options_list_raw, viewGroup, false);
        return new OptionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder viewHolder, final int i) {
        // An exception here, such as a null flag, is caught and logged, leaving that row partly
        // bound.
        try {
            viewHolder.value.setText(values.get(i));
            if (flags.get(i).equalsIgnoreCase("1")) {
                UiHelper.showViews(viewHolder.more);
            } else {
                UiHelper.hideViews(viewHolder.more);
            }
            viewHolder.more.setVisibility(View.GONE);
            // The tag carries the row index that OptionClickListener uses to read values and ids.
            viewHolder.value.setTag(i);
            viewHolder.value.setOnClickListener(new OptionClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView value;
        public ImageView more;

        /**
         * Inner class so it can use the adapter's context for the font.
         */
        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            value = (TextView) itemView.findViewById(R.id.txtValue);
            UiHelper.applyRegularFont(context, value);
            more = (ImageView) itemView.findViewById(R.id.moreImg);
        }
    }
}
