/*
 * Closes the current screen on click. The context is cast to Activity and finished; if that
 * throws, for example because the context is not an Activity, the shared UiHelper.dialog is
 * dismissed instead.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener
{
    public final Context context;
    
    public FinishClickListener(final Context context) {
        this.context = context;
    }
    
    @Override
    public void onClick(final View view) {
        try {
            ((Activity)this.context).finish();
        }
        catch (Exception ex) {
            UiHelper.dialog.dismiss();
        }
    }
}
