/*
 * Opens TotalCheckInsActivity for a tapped body part, but only when the adapter's analysis type,
 * trimmed and compared without case, is "wtAnalysis"; for any other type the tap does nothing. The
 * row position comes from the view's tag. The body part's ID and name travel as the "bodyPartId"
 * and "displayName" extras.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class BodyPartClickListener implements View.OnClickListener {

    public final BodyPartAdapter adapter;

    public BodyPartClickListener(BodyPartAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        if (adapter.analysisType.trim().equalsIgnoreCase("wtAnalysis")) {
            Intent intent = new Intent(adapter.context, TotalCheckInsActivity.class);
            intent.putExtra("bodyPartId", adapter.sessions.get(position).getBodyPartId());
            intent.putExtra("displayName", adapter.sessions.get(position).getBodyPartName());
            adapter.context.startActivity(intent);
        }
    }
}
