/*
 * Dismisses the date-range sheet without reporting any range to its listener.
 */
package app.report;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
  public final ReportFragment fragment;

  @Override public void onClick(View v) {
    fragment.dismiss();
  }

  public CancelClickListener(ReportFragment fragment) {
    this.fragment = fragment;
  }
}
