/*
 * Checks the weight typed into the sheet. When it is present and not "0", it is passed with
 * today's date to the sheet's listener and the sheet closes.
 */
package app.fitness.dialog;

import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.common.StringBuilderUtil;

public class WeightSubmitClickListener implements View.OnClickListener {
    public final WeightAddFragment owner;

    public WeightSubmitClickListener(WeightAddFragment weightAddFragment) {
        this.owner = weightAddFragment;
    }

    @Override
    public void onClick(View view) {
        Date currentDate = Calendar.getInstance().getTime();
        // The date uses the device's default time zone and the dd/MM/yyyy pattern, unlike the
        // yyyy-MM-dd text used by the report dialog.
        String currentDate1 = new SimpleDateFormat("dd/MM/yyyy").format(currentDate);
        // Checks run in order. An empty field shows "Enter Weight" and a "0" entry shows its own
        // error; in both cases the sheet stays open.
        if (!StringBuilderUtil.isTextEqual(this.owner.weightEdit, "")) {
            if (!StringBuilderUtil.isTextEqual(this.owner.weightEdit, "0")) {
                if (!currentDate1.equalsIgnoreCase("")) {
                    WeightAddFragment weightAddFragment = this.owner;
                    weightAddFragment.listener.onWeightAdded(weightAddFragment.weightEdit.getText().toString().trim(), currentDate1);
                    this.owner.dismiss();
                    return;
                }
                Toast.makeText(view.getContext(), "Something went wrong...", Toast.LENGTH_SHORT).show();
                return;
            }
            this.owner.weightEdit.setError("Weight Not conatins 0");
            return;
        }
        this.owner.weightEdit.setError("Enter Weight");
    }
}
