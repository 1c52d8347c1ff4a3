/*
 * Binds one list row per body-part session, showing the part's name, a count of check-ins or
 * sessions, and a color swatch. Each bound row carries its position as the container tag and gets
 * a BodyPartClickListener built on this adapter, so the listener can map a tapped view back to an
 * entry in sessions.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class BodyPartAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<WorkoutReportDO.BodyPartSession> sessions;
    /**
     * Compared case-insensitively against "wtAnalysis" and "cardioAnalysis" to pick the count
     * wording and whether the right-hand image is hidden.
     */
    public String analysisType;

    public BodyPartAdapter(Context context, ArrayList<WorkoutReportDO.BodyPartSession> sessions, String type, String analysisType) {
        this.context = context;
        this.sessions = sessions;
        this.analysisType = analysisType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.body_part_analysis_list_raw, viewGroup, false);
        return new BodyPartHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BodyPartHolder holder = (BodyPartHolder) viewHolder;
        try {
            holder.bodyPartLabel.setText(sessions.get(position).getBodyPartName());

            // Only the weight analysis says check-ins and any other type says sessions, so 4
            // sessions read "4 Check-Ins" under "wtAnalysis" and "4 Sessions" otherwise.
            if (analysisType.trim().equalsIgnoreCase("wtAnalysis")) {
                holder.checkInsLabel.setText(String.valueOf(sessions.get(position).getCustomerSessions()) + " Check-Ins");
            } else {
                holder.checkInsLabel.setText(String.valueOf(sessions.get(position).getCustomerSessions()) + " Sessions");
            }

            // A color code of 0 is treated as unset and replaced by opaque black.
            if (sessions.get(position).getColorCode() != 0) {
                holder.colorImage.setBackgroundColor(sessions.get(position).getColorCode());
            } else {
                holder.colorImage.setBackgroundColor(Color.parseColor("#000000"));
            }
            if (analysisType.equalsIgnoreCase("cardioAnalysis")) {
                UiHelper.hideViews(holder.rightImage);
            }
            holder.container.setTag(position);
            holder.container.setOnClickListener(new BodyPartClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public class BodyPartHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView checkInsLabel, bodyPartLabel;
        public ImageView colorImage, rightImage;

        /**
         * Fonts are applied once per inflated row, using the adapter's context reached through
         * this inner class.
         */
        public BodyPartHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.container);
            colorImage = (ImageView) v.findViewById(R.id.colorImg);
            bodyPartLabel = (TextView) v.findViewById(R.id.txtBodyPart);
            checkInsLabel = (TextView) v.findViewById(R.id.txtCheckIns);
            rightImage = (ImageView) v.findViewById(R.id.rightImg);
            UiHelper.applyBoldFont(context, bodyPartLabel);
            UiHelper.applyFontToViews(context, checkInsLabel);
        }
    }

}
