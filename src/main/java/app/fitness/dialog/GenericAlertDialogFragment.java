/*
 * Shows a full-screen alert with a title, an HTML description and a submit button that can be
 * hidden, and reports the outcome to a host. onAttach resolves the host as the parent fragment or
 * else the activity; it must implement GenericAlertListener and is cleared in onDetach. The submit
 * and dismiss buttons go to GenericAlertSubmitListener and GenericAlertCancelListener, which
 * dismiss the dialog and then call the host. A system cancel reaches the host through onCancel.
 */
package app.fitness.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppLog;
import app.util.UiHelper;
import com.ydl.nutrivibes.R;
import androidx.fragment.app.DialogFragment;

public class GenericAlertDialogFragment extends DialogFragment {

    public GenericAlertListener host;
    public TextView titleText, descriptionText, dismissButton, submitButton;


    /**
     * Always sets showButtons to true, so dialogs made here show the submit button. A null
     * buttonTxt leaves the layout's default label.
     */
    public static GenericAlertDialogFragment newInstance(String title, String description, String buttonTxt) {
        GenericAlertDialogFragment fragment = new GenericAlertDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putBoolean("showButtons", true);
        args.putString("buttonTxt", buttonTxt);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // Throws ClassCastException if the parent fragment or activity does not implement the
            // listener.
            this.host = (GenericAlertListener) parentFragment;
        } else {
            this.host = (GenericAlertListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for back presses and outside taps, but not for the dismiss button, because
        // dismiss() does not trigger onCancel; that button calls onCancelled itself.
        host.onCancelled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with the full-screen theme
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogSample);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_alert_fragment_item, container, false);

        submitButton = rootView.findViewById(R.id.btnSubmit);
        dismissButton = rootView.findViewById(R.id.btnDismiss);

        descriptionText = rootView.findViewById(R.id.descriptionTxt);
        titleText = rootView.findViewById(R.id.titleTxt);

        // Any exception while filling the views is logged and the view is still returned, possibly
        // without button listeners attached.
        try {
            titleText.setText(getArguments().getString("title"));

            // The flags overload of Html.fromHtml exists only from API level N, so older versions
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionText.setText(Html.fromHtml(getArguments().getString("description"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionText.setText(Html.fromHtml(getArguments().getString("description")));
            }

            // getBoolean returns false when the key is absent, and then the submit button is
            // hidden.
            if (getArguments().getBoolean("showButtons")) {
                if(getArguments().getString("buttonTxt") !=null){
                    submitButton.setText(getArguments().getString("buttonTxt"));
                }
                UiHelper.showViews(submitButton);
                submitButton.setOnClickListener(new GenericAlertSubmitListener(GenericAlertDialogFragment.this));
            } else {
                UiHelper.hideViews(submitButton);
            }

            // The dismiss button is wired whatever showButtons says.
            dismissButton.setOnClickListener(new GenericAlertCancelListener(GenericAlertDialogFragment.this));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return rootView;
    }


    @Override
    public void onDetach() {
        // Clearing the field drops the reference to the old host, so a callback after detach finds
        // null.
        this.host = null;
        super.onDetach();
    }


    public interface GenericAlertListener {
        void onCancelled();

        void onSubmitted();
    }
}
