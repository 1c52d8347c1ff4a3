/*
 * Shows each body part as a text row, with a tick drawable on the right when it is selected, and
 * gives every row a toggle listener. The adapter keeps the same list object the fragment passes
 * in. The toggle listener flips flags on that shared list, and the fragment's submit and reset
 * listeners later read those same flags.
 */
package app.dashboard.bodypart.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

/**
 * This is a raw adapter type, so onBindViewHolder receives the base ViewHolder and casts it. The
 * cast holds only because onCreateViewHolder never creates any other holder type.
 */
public class BodyPartAdapter extends RecyclerView.Adapter {
    public final BodyPartFilterFragment fragment;
    public List<BodyPartDO> bodyParts;

    public BodyPartAdapter(BodyPartFilterFragment fragment, List bodyParts) {
        this.fragment = fragment;
        this.bodyParts = bodyParts;
    }

    @Override
    public BodyPartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.days_bottom_sheet_list_item, parent, false);
        return new BodyPartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyPartViewHolder)holder).label.setText(bodyParts.get(position).getBodyPartName());
        // Both branches set the drawables because a recycled row may still show the tick from the
        // position it held before.
        if(bodyParts.get(position).isBodyPartSelected()) {
            ((BodyPartViewHolder)holder).label.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.tick_icon,0);
        }else {
            ((BodyPartViewHolder)holder).label.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        ((BodyPartViewHolder)holder).label.setTag(position);
        ((BodyPartViewHolder)holder).label.setOnClickListener(new BodyPartToggleListener(this));
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }

    public class BodyPartViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public BodyPartViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text);

            // The inner class reads the outer adapter's fragment to get a Context, so holders are
            // created only while that fragment is available.
            UiHelper.applyRegularFont(fragment.getContext(), label);
        }
    }
}
