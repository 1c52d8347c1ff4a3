/*
 * Opens TrainersListActivity for the tapped category: the tag gives the row index, and that
 * index's id string goes out as "filterId" and its title as "filterValue", both read from the
 * owning FitnessCategoryAdapter.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

public class TrainerFilterClickListener implements View.OnClickListener{

    final FitnessCategoryAdapter adapter;

    public TrainerFilterClickListener(FitnessCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (Integer) view.getTag();
        Intent intent = new Intent(adapter.context, TrainersListActivity.class);
        intent.putExtra("filterId", adapter.ids.get(pos));
        intent.putExtra("filterValue", adapter.titles.get(pos));
        adapter.context.startActivity(intent);
    }
}
