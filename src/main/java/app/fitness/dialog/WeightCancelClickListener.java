/*
 * Closes the weight entry sheet on cancel. Nothing is passed to the listener, so no weight is
 * recorded.
 */
package app.fitness.dialog;

import android.view.View;

public class WeightCancelClickListener implements View.OnClickListener {
    public final WeightAddFragment owner;

    public WeightCancelClickListener(WeightAddFragment weightAddFragment) {
        this.owner = weightAddFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
