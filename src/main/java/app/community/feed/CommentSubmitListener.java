package app.community.feed;

import android.view.View;

import app.common.StringBuilderUtil;

/**
 * Submit button handler for AddSubCommentFragment.
 */
public class CommentSubmitListener implements View.OnClickListener {
    public final AddSubCommentFragment fragment;

    public CommentSubmitListener(AddSubCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When the helper reports no match against an empty string, the trimmed text goes to the
        // listener and the sheet closes; otherwise the field shows an error and the sheet stays
        // open.
        if (!StringBuilderUtil.matches(fragment.commentInput, "")) {
            AddSubCommentFragment sheet = fragment;
            sheet.listener.submitComment(sheet.commentInput.getText().toString().trim());
            this.fragment.dismiss();
        } else {
            this.fragment.commentInput.setError("Enter Comment");
        }
    }
}
