/*
 * Flips the selection flag of the body part whose position is stored in the clicked row's tag,
 * then redraws the list so the tick icon matches.
 */
package app.dashboard.bodypart.filter;

import android.view.View;

public class BodyPartToggleListener implements View.OnClickListener {
    public final BodyPartAdapter adapter;

    public BodyPartToggleListener(BodyPartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in BodyPartAdapter.onBindViewHolder.
        int pos = (Integer)view.getTag();
        adapter.bodyParts.get(pos).setBodyPartSelected(
                !adapter.bodyParts.get(pos).isBodyPartSelected());
        // notifyDataSetChanged rebinds every visible row, not just the clicked one.
        adapter.fragment.bodyPartList.getAdapter().notifyDataSetChanged();
    }
}
