/*
 * On submit, gathers the selected days from the sheet's static list in list order. It warns when
 * none are picked; otherwise it sends them to the host as a comma-joined string, together with
 * their count, and closes the sheet.
 */
package ui.workdays;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;

import java.util.ArrayList;

import app.util.UiHelper;

public class DaysSubmitListener implements View.OnClickListener {
    public final DaysBottomSheet dayFragment;

    public DaysSubmitListener(DaysBottomSheet dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override
    public void onClick(View view) {
        // collect the three-letter abbreviations of the selected days
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < DaysBottomSheet.days.size(); i++) {
            AppFilterDO filterDO = DaysBottomSheet.days.get(i);
            if (filterDO.isSelected()) {
                list.add(filterDO.getTitle().substring(0, 3));
            }
        }
        if (list.size() <= 0) {
            UiHelper.showSuccessToast(dayFragment.getContext(), "Please select your workout days",
                    Toast.LENGTH_LONG);
        } else {
            String daysSelected = "";
            // For example, with Monday and Friday selected this builds "Mon,Fri" and the count
            // sent is 2. No comma follows the last item.
            for (int i = 0; i < list.size(); i++) {
                String comma = (i == list.size() - 1) ? "" : ",";
                daysSelected += list.get(i) + comma;
            }
            // The listener is called before dismissing, because onDetach clears it.
            dayFragment.listener.onDaysSelected(daysSelected, list.size());
            dayFragment.dismiss();
        }
    }
}
