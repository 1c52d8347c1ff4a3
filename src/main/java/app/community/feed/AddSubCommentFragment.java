package app.community.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.UiHelper;

import com.ydl.nutrivibes.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that collects a reply comment and passes it to its host. onAttach picks the
 * listener: the parent fragment if there is one, otherwise the context. onCreateView inflates the
 * layout and wires CommentSubmitListener and CommentCancelListener to the buttons, and onDetach
 * clears the listener. The host must implement AddSubCommentListener, or the cast in onAttach
 * throws a ClassCastException.
 */
public class AddSubCommentFragment extends BottomSheetDialogFragment {
    /**
     * Receives the trimmed comment text from CommentSubmitListener just before the sheet
     * dismisses.
     */
    public interface AddSubCommentListener {
        void submitComment(String comment);
    }

    public View rootView;
    public Button cancelButton;
    public RelativeLayout container;
    public Button submitButton;
    public EditText commentInput;
    public TextView titleText;
    /**
     * Set in onAttach and cleared in onDetach, so it can be used only while the sheet is attached.
     */
    public AddSubCommentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (AddSubCommentListener) parent;
        } else {
            listener = (AddSubCommentListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.add_sub_comment, container, false);
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        commentInput = rootView.findViewById(R.id.etComment);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);
        submitButton.setOnClickListener(new CommentSubmitListener(this));
        cancelButton.setOnClickListener(new CommentCancelListener(this));
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
