/*
 * Bottom sheet for entering a body weight. onAttach picks who receives the result, and
 * onCreateView inflates the form and wires submit and cancel. WeightSubmitClickListener checks the
 * entry and sends the weight with today's date to WeightListener before dismissing; cancel closes
 * without reporting.
 */
package app.fitness.dialog;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.nutrivibes.R;

public class WeightAddFragment extends BottomSheetDialogFragment {
    public Button cancelButton;
    public RelativeLayout container;
    public WeightListener listener;
    public TextView titleLabel;
    public Button submitButton;
    public EditText weightEdit;
    public TextView unitLabel;
    public View rootView;

    /**
     * Receives the trimmed weight text first and the date as dd/MM/yyyy second.
     */
    public interface WeightListener {
        void onWeightAdded(String str, String str2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Nested use reports to the parent fragment, otherwise to the activity. The receiver must
        // implement WeightListener, or the cast throws ClassCastException.
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null)
            this.listener = (WeightListener) parentFragment;
        else
            this.listener = (WeightListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.app_weight_add, viewGroup, false);
        this.container = this.rootView.findViewById(R.id.container);
        this.titleLabel = this.rootView.findViewById(R.id.titleTxt);
        this.weightEdit = this.rootView.findViewById(R.id.etWeight);
        this.unitLabel = this.rootView.findViewById(R.id.weightUnitL);
        this.cancelButton = this.rootView.findViewById(R.id.btnCancel);
        this.submitButton = this.rootView.findViewById(R.id.btnSubmit);
        UiHelper.applyBoldFont(getContext(), this.titleLabel, this.unitLabel, this.cancelButton, this.submitButton);
        this.submitButton.setOnClickListener(new WeightSubmitClickListener(this));
        this.cancelButton.setOnClickListener(new WeightCancelClickListener(this));
        return this.rootView;
    }

    @Override
    public void onDetach() {
        // Cleared on detach so a late submit cannot reach a host that has gone.
        this.listener = null;
        super.onDetach();
    }
}
