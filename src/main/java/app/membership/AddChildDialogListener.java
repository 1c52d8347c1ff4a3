/*
 * Reacts to the button press on the alert raised by CategoryItemClickListener and opens
 * AddChildFormActivity. It reaches the adapter's context through the two owner links.
 */
package app.membership;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

public class AddChildDialogListener implements DialogInterface.OnClickListener {
    public final CategoryItemClickListener owner;

    public AddChildDialogListener(CategoryItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing here, so only the positive button leads to the form.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.owner.context.startActivity(new Intent(owner.owner.context, AddChildFormActivity.class));
        }
    }
}
