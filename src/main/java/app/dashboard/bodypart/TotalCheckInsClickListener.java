/*
 * Click listener for the fragment's last workout card. It starts TotalCheckInsActivity from the
 * fragment, passing an empty "title" extra and a "type" extra of RECORDED_WORKOUTS.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class TotalCheckInsClickListener implements View.OnClickListener {
    public final FitnessTabFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), TotalCheckInsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        this.fragment.startActivity(intent);
    }

    public TotalCheckInsClickListener(FitnessTabFragment fitnessTabFragment) {
        this.fragment = fitnessTabFragment;
    }
}
