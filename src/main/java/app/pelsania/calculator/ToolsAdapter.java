/*
 * Shows the calculator tools as a list, one row per title with a matching icon. Each bind maps the
 * title to a type from 0 to 3 using the same label matching as ToolItemClickListener and loads
 * that type's icon. It then tags the row with its position so a tap reaches the right tool through
 * ToolItemClickListener.
 */
package app.pelsania.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class ToolsAdapter extends RecyclerView.Adapter {


    /**
     * Shared with ToolItemClickListener, which starts the tool screens from this context; rows are
     * also inflated and icons loaded with it.
     */
    Context context;

    List<String> titles;

    public ToolsAdapter(List<String> titles, Context context) {
        this.titles = titles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pelsania_list_raw, parent, false);
        RecyclerView.ViewHolder holder = new ToolViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ToolViewHolder viewholder = (ToolViewHolder) holder;
        try {
            viewholder.title.setText(titles.get(position));

            int type = -1;
            String labelTitle = titles.get(position);
            // A title matching none of the four labels keeps type -1 and gets no icon loaded,
            // though its text is still shown and the row still gets a click listener.
            switch (labelTitle){
                case "Basal Metabolic Rate (BMR)":
                    type = 0;
                    break;
                case "Body Mass Index (BMI)":
                    type = 1;
                    break;
                case "Calorie Intake":
                    type  = 2;
                    break;
                case "Ideal Weight":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    //BMR
                    UiHelper.loadImageResource(context, viewholder.icon, R.drawable.bmr_icon);
                    break;
                case 1:
                    //BMI
                    UiHelper.loadImageResource(context, viewholder.icon, R.drawable.bmi_icon);
                    break;
                case 2:
                    //Calorie Intake
                    UiHelper.loadImageResource(context, viewholder.icon, R.drawable.calorie_calculator);
                    break;
                case 3:
                    //Ideal Weight
                    UiHelper.loadImageResource(context, viewholder.icon, R.drawable.calorie_calculator);
                    break;
            }

            // The tag is the index ToolItemClickListener uses to read the title back from titles.
            viewholder.container.setTag(position);
            viewholder.container.setOnClickListener(new ToolItemClickListener(this));

        } catch (Exception e) {
            // A bind failure is only logged, so a row can end up showing its title with no click
            // listener attached.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    public class ToolViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView title;
        ImageView icon;

        public ToolViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.container);
            icon = (ImageView) itemView.findViewById(R.id.pelsaNiaImg);
            title = (TextView) itemView.findViewById(R.id.txtPelsaNiaTitle);
            UiHelper.applyBoldFont(context, title);

        }
    }
}
