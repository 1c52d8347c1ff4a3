/*
 * Reset handler: clears the selection flag on every ticked body part, sends an empty selection to
 * the fragment's listener and closes the dialog.
 */
package app.dashboard.bodypart.filter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;

public class BodyPartResetListener implements View.OnClickListener  {

    public final BodyPartFilterFragment fragment;

    public BodyPartResetListener(BodyPartFilterFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        // The first pass appends the ids and names of the ticked parts to the fragment's lists
        // without clearing them first.
        for(int i = 0; i< BodyPartFilterFragment.bodyParts.size(); i++) {
            BodyPartDO b = BodyPartFilterFragment.bodyParts.get(i);
            if (b.isBodyPartSelected()) {
                fragment.selectedIds.add(b.getBodyPartId());
                fragment.selectedNames.add(b.getBodyPartName());
            }
        }

        if(fragment.selectedIds.size()>0) {
            // The second pass unticks each part whose id was collected. The lists are then
            // cleared, so in either branch the listener gets empty lists and an empty id text.
            for(int i = 0; i< BodyPartFilterFragment.bodyParts.size(); i++) {
                BodyPartDO b = BodyPartFilterFragment.bodyParts.get(i);
                if (fragment.selectedIds.contains(b.getBodyPartId())) {
                    b.setBodyPartSelected(false);
                }
            }
            fragment.selectedIds.clear();
            fragment.selectedNames.clear();
        }
        // update activity list of bodypartIDs
        fragment.listener.onBodyPartsSelected("",
                fragment.selectedIds, fragment.selectedNames);
        fragment.dismiss();
    }
}
