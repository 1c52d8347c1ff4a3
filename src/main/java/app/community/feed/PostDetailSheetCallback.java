package app.community.feed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet callback that forwards state changes to CommunityFragment's
 * FeedInteractionListener, together with the fragment's bottomSheetBehavior. States 1 to 5
 * (dragging, settling, expanded, collapsed and hidden in BottomSheetBehavior) are all forwarded
 * the same way. Any other value, such as half-expanded, is dropped.
 */
public class PostDetailSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CommunityFragment fragment;

    public PostDetailSheetCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheetView, int newState) {
        // Both fields are read again at each change, so replacing fragment.listener or
        // bottomSheetBehavior takes effect on the next state change.
        CommunityFragment.FeedInteractionListener feedInteractionListener;
        BottomSheetBehavior sheetBehavior;
        // Every branch reads the same two fields; the nesting only filters out values outside 1 to
        // 5.
        if (newState != 1) {
            if (newState != 2) {
                if (newState != 3) {
                    if (newState != 4) {
                        if (newState != 5) {
                            return;
                        }
                        CommunityFragment fragment = this.fragment;
                        feedInteractionListener = fragment.listener;
                        sheetBehavior = fragment.bottomSheetBehavior;
                    } else {
                        CommunityFragment fragment = this.fragment;
                        feedInteractionListener = fragment.listener;
                        sheetBehavior = fragment.bottomSheetBehavior;
                    }
                } else {
                    CommunityFragment fragment = this.fragment;
                    feedInteractionListener = fragment.listener;
                    sheetBehavior = fragment.bottomSheetBehavior;
                }
            } else {
                CommunityFragment fragment = this.fragment;
                feedInteractionListener = fragment.listener;
                sheetBehavior = fragment.bottomSheetBehavior;
            }
        } else {
            CommunityFragment fragment = this.fragment;
            feedInteractionListener = fragment.listener;
            sheetBehavior = fragment.bottomSheetBehavior;
        }
        // Passes the behavior's current state, not newState, along with the behavior itself.
        feedInteractionListener.onSheetStateChanged(sheetBehavior.getState(), sheetBehavior);
    }

    /**
     * Slide offsets are ignored; only discrete state changes reach the listener.
     */
    @Override
    public void onSlide(View bottomSheetView, float slideOffset) {
    }
}
