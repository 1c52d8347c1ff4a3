/*
 * Handles the two buttons of a dialog that offers to add a child: the positive button (-1) opens
 * the add-child form from the context reached through the holder's adapter, and the negative
 * button (-2) only lets the dialog close.
 */
package app.dashboard.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

public class AddChildClickListener implements DialogInterface.OnClickListener {

    public final HomeFeatureClickListener holder;

    public AddChildClickListener(HomeFeatureClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case -1:
                Intent addChildIntent = new Intent(holder.adapter.context, AddChildFormActivity.class);
                holder.adapter.context.startActivity(addChildIntent);
                break;
            case -2:
                break;
        }
    }

}
