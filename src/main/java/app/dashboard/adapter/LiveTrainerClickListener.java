/*
 * Opens the trainer profile screen for the tapped trainer, passing the trainer id and the trimmed
 * picture URL and name as the TrainerId, Image and Name extras.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class LiveTrainerClickListener implements View.OnClickListener {
    public final LiveTrainerAdapter adapter;

    public LiveTrainerClickListener(LiveTrainerAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        LiveTrainerDO ltdo = adapter.trainers.get(position);
        Intent profile = new Intent(adapter.context, TrainerProfileActivity.class);
        profile.putExtra("TrainerId",ltdo.getTrainerId());
        // No placeholder check is made here, unlike in the adapter, so an empty picture is passed
        // on as an empty string.
        profile.putExtra("Image",ltdo.getTrainerProfilePic().trim());
        profile.putExtra("Name",ltdo.getTrainerName().trim());
        adapter.context.startActivity(profile);
    }
}
