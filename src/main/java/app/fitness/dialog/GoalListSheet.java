/*
 * Bottom sheet that lists goals for the user to pick. The static goalList must be filled before
 * the sheet is shown; onViewCreated wraps it in a GoalAdapter, and tapping a row reports a goal id
 * and closes the sheet. Submit reports selectedGoalName only when it is not empty, and cancel only
 * dismisses.
 */
package app.fitness.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

public class GoalListSheet extends BottomSheetDialogFragment {
    public Button cancelButton;
    public RelativeLayout container;
    public RecyclerView goalRecycler;
    /**
     * Static, so whichever sheet is shown next reads it. The adapter uses this list itself.
     */
    public static List<GoalListDO.GoalList> goalList;
    public GoalPickListener listener;
    /**
     * Starts empty, and while it is empty the submit button does nothing.
     */
    public String selectedGoalName = "";
    public Button submitButton;
    public TextView titleLabel;
    public View rootView;

    public interface GoalPickListener {
        void onGoalPicked(String str);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Results go to the parent fragment when nested, otherwise to the activity. Either must
        // implement GoalPickListener, or the cast throws.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null)
            this.listener = (GoalPickListener) parentFragment;
        else
            this.listener = (GoalPickListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.app_bottom_recyclerview, viewGroup, false);
        this.container = this.rootView.findViewById(R.id.container);
        this.titleLabel = this.rootView.findViewById(R.id.titleTxt);
        this.goalRecycler = this.rootView.findViewById(R.id.listRV);
        this.submitButton = this.rootView.findViewById(R.id.btnSubmit);
        this.cancelButton = this.rootView.findViewById(R.id.btnCancel);
        UiHelper.applyBoldFont(getContext(), this.titleLabel, this.cancelButton, this.submitButton);
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        return this.rootView;
    }

    @Override
    public void onDetach() {
        // Dropped on detach so no pick is delivered to a host that has gone.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The adapter is created once the view exists, so its holders can read the sheet's context
        // when applying fonts.
        this.goalRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.goalRecycler.setAdapter(new GoalAdapter(this, goalList));
    }
}
