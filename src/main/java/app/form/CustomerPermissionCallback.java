package app.form;

import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;

import java.util.ArrayList;

import app.util.UiHelper;
import k.p.a.c.e.v.e;
import k.r.a.b;

/**
 * Permission result callback for the customer form. The argument form handles denial and the
 * no-argument form handles grant.
 */
public class CustomerPermissionCallback implements b {
  public final CustomerInformationFormActivity activity;

  @Override
  public void a(ArrayList<String> permissions) {
    // Denial only shows a message, and the form stays open.
    UiHelper.showSuccessToast(activity.mainContainer, "Permission denied!", Toast.LENGTH_SHORT);
  }

  @Override
  public void a() {
    e.a(activity);
  }

  public CustomerPermissionCallback(CustomerInformationFormActivity activity) {
    this.activity = activity;
  }
}
