/*
 * Handles the buttons of the food item delete confirmation dialog. The positive button calls the
 * food item adapter's listener, reached through the menu listener that opened the dialog; any
 * other button dismisses the dialog.
 */
package app.diet.adapter;

import android.content.DialogInterface;

public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final DietListMenuClickListener holder;

    public DeleteConfirmClickListener(DietListMenuClickListener holder1) {
        holder = holder1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Reaches scheduleReminder through the menu listener, its item click parent and
                // the adapter, passing the chosen item's id, its row position and 0.
                holder.parent.adapter.listener.scheduleReminder(holder.parent.adapter.context,
                        holder.item.getItemId(), holder.position, 0);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
