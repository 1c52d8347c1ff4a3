/*
 * Opens the trainer profile screen for the trainer of the tapped live session, passing only the
 * trainer id as the TrainerId extra, without the picture and name that LiveTrainerClickListener
 * also sends.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class TrainerProfileClickListener implements View.OnClickListener {
    public final LiveSessionAdapter adapter;

    public TrainerProfileClickListener(LiveSessionAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Intent profile = new Intent(adapter.context, TrainerProfileActivity.class);
        profile.putExtra("TrainerId", adapter.sessions.get(position).getTrainerId());
        adapter.context.startActivity(profile);
    }
}
