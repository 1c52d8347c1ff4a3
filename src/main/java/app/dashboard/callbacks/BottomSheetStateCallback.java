/*
 * A bottom-sheet callback that ignores the fragment it is given and does nothing on state changes
 * or slides; it only fills the BottomSheetBehavior listener slot.
 */
package app.dashboard.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public BottomSheetStateCallback(HomeFragment homeFragment) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View view, int i) {
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View view, float f) {
    }
}
