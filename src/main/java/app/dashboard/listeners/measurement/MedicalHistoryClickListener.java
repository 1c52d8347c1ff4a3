/*
 * Toggles one medical history entry's selection when its row is tapped. It reads the row position
 * from the view tag set during MedicalHistoryAdapter's bind. It then adds or removes that entry's
 * id in the adapter's shared selectedIds list, updates the indicator image and tint, and passes
 * the whole selection to the adapter's listener.
 */
package app.dashboard.listeners.measurement;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.ydl.nutrivibes.R;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class MedicalHistoryClickListener implements View.OnClickListener {

    public final MedicalHistoryAdapter adapter;
    public final MedicalHistoryAdapter.MedicalHistoryViewHolder holder;

    public MedicalHistoryClickListener(MedicalHistoryAdapter adapter, MedicalHistoryAdapter.MedicalHistoryViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {

        // The tag must be the Integer position set during bind, and the entry is looked up from it
        // at click time.
        int selPos = (Integer) view.getTag();

        MedicalHistoryDO.MedicalHistoryPointer p = adapter.pointers.get(selPos);
        ImageView accessoryImage = (ImageView) view.findViewById(R.id.disclosureIndicator);
        if (adapter.selectedIds.contains(p.getId())) {

            // indexOf yields an int, so this calls remove by index and drops the first matching
            // id.
            adapter.selectedIds.remove((adapter.selectedIds.indexOf(p.getId())));
            if (accessoryImage != null)
                accessoryImage.setImageResource(R.drawable.circle_outline);
            ImageViewCompat.setImageTintList(holder.indicator,
                    ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.lightBgGray)));

        } else {

            adapter.selectedIds.add(p.getId());
            if (accessoryImage != null)

                accessoryImage.setImageResource(R.drawable.checkin_success);

            ImageViewCompat.setImageTintList(holder.indicator,
                    ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.colorPrimary)));

        }

        // The ids are joined with commas, so a selection of "3" and "7" is sent as "3,7", and an
        // empty selection sends an empty string.
        adapter.listener.onSelectionChange(TextUtils.join(",", adapter.selectedIds).trim());
    }
}
