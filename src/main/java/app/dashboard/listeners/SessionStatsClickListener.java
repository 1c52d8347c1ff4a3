package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;

/**
 * Click handler for session count rows. It opens the total check-ins screen for the tapped row's
 * category, passing the title twice, once as title and once as displayName.
 */
public class SessionStatsClickListener implements View.OnClickListener {
    private final ProfileStatisticsActivity.SessionCountAdapter adapter;

    public SessionStatsClickListener(ProfileStatisticsActivity.SessionCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row position comes from the view's tag, which must hold an Integer.
        int position = (Integer) view.getTag();
        SessionStatsDO ssdo = adapter.sessions.get(position);
        Intent intent = new Intent(adapter.context, TotalCheckInsActivity.class);
        intent.putExtra("title", ssdo.getTitle());
        intent.putExtra("catId", ssdo.getCategoryId());
        // Sessions with an empty category id stop here, so the intent built above is discarded and
        // nothing opens.
        if (ssdo.getCategoryId().equals("")) {
            return;
        }
        intent.putExtra("displayName", ssdo.getTitle());
        adapter.activity.startActivity(intent);
    }
}
