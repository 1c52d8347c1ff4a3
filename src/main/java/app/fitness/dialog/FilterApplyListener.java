/*
 * Builds comma-separated id lists from the selected entries of the exercise filter's static list,
 * keeping body-part filters apart from the others. It then reports both lists to the fragment's
 * listener and closes the dialog.
 */
package app.fitness.dialog;

import android.view.View;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;

import app.common.StringBuilderUtil;

public class FilterApplyListener implements View.OnClickListener {


    public final ExerciseFilterFragment filterFragment;

    public FilterApplyListener(ExerciseFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onClick(View v) {
        // Both strings stay empty when nothing is selected and are passed on empty.
        String exerciseIds = "", bodyPartIds = "";
        for (int i = 0; i < ExerciseFilterFragment.filterList.size(); i++) {
            AppFilterDO filter = ExerciseFilterFragment.filterList.get(i);
            if(filter.isSelected()){
                // The comma is left out only for the final entry of the whole list, not for the
                // last selected one. Selecting entries 0 and 2 of five gives "a,c,", and the
                // trimming below reduces that to "a,c".
                String comma = i == ExerciseFilterFragment.filterList.size() -1 ?  "" : ",";
                if(filter.isBodyPart()){
                    bodyPartIds = StringBuilderUtil.builderOf(bodyPartIds).append(filter.getValue()).append(comma).toString();
                } else {
                    exerciseIds = StringBuilderUtil.builderOf(exerciseIds).append(filter.getValue()).append(comma).toString();
                }
            }
        }

        // The regex ".$" matches the last character, so exactly one trailing comma is removed.
        if (exerciseIds.length() > 0 && exerciseIds.substring(exerciseIds.length() - 1).equals(",")) {
            exerciseIds = exerciseIds.replaceFirst(".$", "");
        }

        if (bodyPartIds.length() > 0 && bodyPartIds.substring(bodyPartIds.length() - 1).equals(",")) {
            bodyPartIds = bodyPartIds.replaceFirst(".$", "");
        }

        // The static flag decides which callback fires; onSingleSelected receives only the
        // exercise ids.
        if(ExerciseFilterFragment.isFilterApplied) {
            filterFragment.listener.onSelectionMade(exerciseIds, bodyPartIds);
        } else {
            filterFragment.listener.onSingleSelected(exerciseIds);
        }
        // The dialog is dismissed only after the callback has run.
        filterFragment.dismiss();
    }
}
