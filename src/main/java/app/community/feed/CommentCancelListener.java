package app.community.feed;

import android.view.View;

/**
 * Cancel button handler for AddSubCommentFragment that dismisses the sheet without calling its
 * listener, so the typed text is never submitted.
 */
public class CommentCancelListener implements View.OnClickListener {
    public final AddSubCommentFragment fragment;

    public CommentCancelListener(AddSubCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
