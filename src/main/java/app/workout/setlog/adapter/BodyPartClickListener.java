/*
 * Toggles one body part in the adapter's selection when its card is tapped and updates the tick
 * icon in place without rebinding. It then reports the new joined selection to the adapter's
 * listener.
 */
package app.workout.setlog.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.ydl.nutrivibes.R;

public class BodyPartClickListener implements View.OnClickListener {
    public final BodyPartAdapter adapter;
    public final BodyPartAdapter.BodyPartViewHolder holder;

    public BodyPartClickListener(BodyPartAdapter adapter, BodyPartAdapter.BodyPartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This is the position tag set in onBindViewHolder. The cast fails if the card has no tag.
        int position = (int) v.getTag();

        BodyPartDO bodyPart = this.adapter.items.get(position);

        // The icon is looked up under the tapped card. If it is not found, only the tint on the
        // holder's icon changes.
        ImageView icon = (ImageView) v.findViewById(R.id.disclosureIndicator);
        if (this.adapter.selectedIds.contains(bodyPart.getBodyPartId())) {

            // The id and the name are each removed by their first match from indexOf, so every
            // list loses one entry.
            this.adapter.selectedIds.remove(this.adapter.selectedIds.indexOf(bodyPart.getBodyPartId()));
            this.adapter.selectedNames.remove(this.adapter.selectedNames.indexOf(bodyPart.getBodyPartName()));

            if(icon != null)
                icon.setImageResource(R.drawable.circle_outline);


            ImageViewCompat.setImageTintList(this.holder.disclosureIcon, ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, R.color.lightBgGray)));



        }
        else {
            this.adapter.selectedIds.add(bodyPart.getBodyPartId());
            this.adapter.selectedNames.add(bodyPart.getBodyPartName());

            if(icon != null)
                icon.setImageResource(R.drawable.checkin_success);

            ImageViewCompat.setImageTintList(this.holder.disclosureIcon, ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context,
                    R.color.colorPrimary)));



        }
        // Fires on both select and deselect. For example, selecting id 3 and then id 7 reports
        // "3,7".
        this.adapter.listener.onSelectionChanged(TextUtils.join(",", this.adapter.selectedIds), TextUtils.join(",", this.adapter.selectedNames));
    }
}
