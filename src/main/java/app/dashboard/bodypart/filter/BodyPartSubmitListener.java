/*
 * Submit handler: rebuilds the selected ids and names from the ticked body parts, joins the ids
 * into one text, passes all three to the listener and closes the dialog.
 */
package app.dashboard.bodypart.filter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;

public class BodyPartSubmitListener implements View.OnClickListener {

    public final BodyPartFilterFragment fragment;

    public BodyPartSubmitListener(BodyPartFilterFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        // The lists are cleared first so entries from an earlier submit or reset are not carried
        // into this one.
        fragment.selectedIds.clear();
        fragment.selectedNames.clear();
        for(int i = 0; i< BodyPartFilterFragment.bodyParts.size(); i++) {
            BodyPartDO b = BodyPartFilterFragment.bodyParts.get(i);
            if (b.isBodyPartSelected()) {
                fragment.selectedIds.add(b.getBodyPartId());
                fragment.selectedNames.add(b.getBodyPartName());
            }
        }

        // With nothing ticked, the text is set to an empty string rather than keeping the value
        // from the last submit.
        if(fragment.selectedIds.size()>0) {
            // ArrayList.toString gives "[3, 7]" for the ids "3" and "7", and removing the brackets
            // leaves "3, 7", separated by a comma and a space.
            fragment.selectedIdsText = fragment.selectedIds.toString();
            fragment.selectedIdsText = fragment.selectedIdsText.replace("[", "");
            fragment.selectedIdsText = fragment.selectedIdsText.replace("]", "");
        } else fragment.selectedIdsText="";

        // update activity list of bodypartIDs
        fragment.listener.onBodyPartsSelected(fragment.selectedIdsText,
                fragment.selectedIds, fragment.selectedNames);
        fragment.dismiss();
    }
}
