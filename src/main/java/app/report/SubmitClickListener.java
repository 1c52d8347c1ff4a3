/*
 * Checks the report sheet's date fields and sends the range to the host. A start date is required.
 * A missing end date is filled with today. An end date before the start is rejected with a toast
 * and a field error. On success the trimmed field texts go to the listener and the sheet closes.
 */
package app.report;

import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class SubmitClickListener implements View.OnClickListener {
  public final ReportFragment fragment;

  @Override public void onClick(View v) {
    if (!StringBuilderUtil.textEquals(fragment.startDateInput, "")) {
      String selectedStartDate =
          UiHelper.reformatDate(fragment.startDateInput.getText().toString().trim(), "yyyy-MM-dd");
      if (!StringBuilderUtil.textEquals(fragment.endDateInput, "")) {
        String selectedEndDate =
            UiHelper.reformatDate(fragment.endDateInput.getText().toString().trim(), "yyyy-MM-dd");
        // Dates are compared as Date values, and before() is strict, so equal start and end dates
        // pass.
        Date startDate = UiHelper.parseDate(selectedStartDate, "yyyy-MM-dd");
        Date endDate = UiHelper.parseDate(selectedEndDate, "yyyy-MM-dd");
        if (endDate.before(startDate)) {
          Toast.makeText(fragment.rootView.getContext(), "Select appropriate End Date",
              Toast.LENGTH_SHORT).show();
          fragment.endDateInput.setError("Select appropriate End Date");
          return;
        }
      } else {
        // Today is written into the field so that the end value sent below is read from the field
        // in both branches.
        String currentDateString =
            new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        fragment.endDateInput.setText(currentDateString);
      }
      // The trimmed field texts are sent, not the reformatted strings made above.
      fragment.listener.onRangeSelected(StringBuilderUtil.trimmedText(fragment.startDateInput),
          fragment.endDateInput.getText().toString().trim(), true);
      fragment.dismiss();
    } else {
      fragment.startDateInput.setError("Select start date");
      Toast.makeText(fragment.rootView.getContext(), "Select start date", Toast.LENGTH_SHORT)
          .show();
      // Clears any old end-date error so that only the missing start date is flagged.
      fragment.endDateInput.setError(null);
    }
  }

  public SubmitClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }
}
