package app.ui.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common base of the app's own bottom sheets (AddExerciseSheet, CardioSelectUnitSheet and
 * LogMealItemSheet); they get the bottom-sheet dialog and show(FragmentManager, String) from here.
 */
public class SheetBaseFragment extends BottomSheetDialogFragment {
}
