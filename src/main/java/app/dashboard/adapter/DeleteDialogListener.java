/*
 * Acts on the answer to the weight-entry delete confirmation. On the positive button it reads the
 * row position from the tapped delete icon's tag, which WeightListAdapter sets on bind. It then
 * reports that measurement's ID with the action "delete" through the adapter's ItemActionListener.
 * Any other button dismisses the dialog.
 */
package app.dashboard.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;

public class DeleteDialogListener implements DialogInterface.OnClickListener {

    public final WeightDeleteClickListener parent;
    public final View view;

    public DeleteDialogListener(WeightDeleteClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        if (i == DialogInterface.BUTTON_POSITIVE) {
            int position = (int) view.getTag();
            CustomerWeightListDO.ClientMeasurement clientMeasurement = parent.adapter.items.get(position);
            parent.adapter.listener.onRowText(view, clientMeasurement.getMeasurementId(), "delete");
        } else {
            dialogInterface.dismiss();
        }
    }
}
