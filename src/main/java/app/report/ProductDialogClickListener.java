/*
 * Dismisses the dialog and then asks the product screen to load again through its static retry
 * method, whichever button was pressed.
 */
package app.report;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.campaign.ProductDetailsActivity;

public class ProductDialogClickListener implements DialogInterface.OnClickListener {
  public final ProductDetailsActivity activity;

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ProductDetailsActivity.retryLoad(activity);
  }

  public ProductDialogClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }
}
