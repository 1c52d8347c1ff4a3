/*
 * Checks the start and end dates entered in the workout report dialog, then asks the dialog's host
 * for a report and closes the dialog. Each failed check marks the field with an error, shows a
 * short toast and returns, which leaves the dialog open for correction.
 */
package app.fitness.dialog;

import android.view.View;
import android.widget.Toast;

import app.util.UiHelper;

import app.common.StringBuilderUtil;

public class DateRangeSubmitListener implements View.OnClickListener {
    public final WorkoutReportFragment owner;

    public DateRangeSubmitListener(WorkoutReportFragment workoutReportFragment) {
        this.owner = workoutReportFragment;
    }

    @Override
    public void onClick(View view) {
        // When both fields are empty the start-date branch wins. Only one error shows at a time,
        // and the other field's stale error is cleared.
        if (StringBuilderUtil.isTextEqual(this.owner.startDateInput, "") || StringBuilderUtil.isTextEqual(this.owner.endDateInput, "")) {
            if (StringBuilderUtil.isTextEqual(this.owner.startDateInput, "")) {
                this.owner.startDateInput.setError("Select start date");
                Toast.makeText(this.owner.rootView.getContext(), "Select start date", Toast.LENGTH_SHORT).show();
                this.owner.endDateInput.setError((CharSequence) null);
                return;
            }
            this.owner.endDateInput.setError("Select end date");
            Toast.makeText(this.owner.rootView.getContext(), "Select end date", Toast.LENGTH_SHORT).show();
            this.owner.startDateInput.setError((CharSequence) null);
            return;
        }
        String reformatDate = UiHelper.reformatDate(this.owner.startDateInput.getText().toString().trim(), "yyyy-MM-dd");
        String reformatDate2 = UiHelper.reformatDate(this.owner.endDateInput.getText().toString().trim(), "yyyy-MM-dd");
        // Both texts are normalised to yyyy-MM-dd and parsed before they are compared. before() is
        // strict, so an end date equal to the start date passes.
        if (UiHelper.parseDate(reformatDate2, "yyyy-MM-dd").before(UiHelper.parseDate(reformatDate, "yyyy-MM-dd"))) {
            Toast.makeText(this.owner.rootView.getContext(), "Select appropriate End Date", Toast.LENGTH_SHORT).show();
            this.owner.endDateInput.setError("Select appropriate End Date");
            return;
        }
        WorkoutReportFragment workoutReportFragment = this.owner;
        // The host receives the text as entered, not the reformatted strings, with true as the
        // last argument.
        workoutReportFragment.host.onReportRequested(StringBuilderUtil.getText(workoutReportFragment.startDateInput), this.owner.endDateInput.getText().toString().trim(), true);
        this.owner.dismiss();
    }
}
