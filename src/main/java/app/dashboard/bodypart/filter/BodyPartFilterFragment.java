/*
 * Full-screen dialog that lists the body parts in the static bodyParts list, where the user ticks
 * any number and then submits, resets or dismisses. Each button has its own listener class, which
 * receives this fragment and reads or writes its public fields. Selections live on the BodyPartDO
 * flags until submit or reset copies them into selectedIds and selectedNames. Results go to the
 * BodyPartFilterListener found in onAttach. bodyParts must be assigned before the view is created,
 * because onViewCreated hands it straight to the adapter.
 */
package app.dashboard.bodypart.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiHelper;

/**
 * A full-screen dialog which displays a list of body parts to filter by.
 */
public class BodyPartFilterFragment extends DialogFragment {

    /**
     * Parallel lists filled by the submit and reset listeners, where index i in both refers to the
     * same body part.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Comma-separated id text built by the submit listener from selectedIds.
     */
    public String selectedIdsText;
    public BodyPartFilterListener listener;
    public RecyclerView bodyPartList;
    public Button submitButton, resetButton;
    public TextView dismissButton, titleText;
    /**
     * Static, so it is shared by every instance of this dialog. Ticks set on its items remain
     * after the dialog closes, until a reset clears them.
     */
    public static List<BodyPartDO> bodyParts;

    public BodyPartFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the host context. Whichever is chosen must
        // implement BodyPartFilterListener, or the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (BodyPartFilterListener) parent;
        } else {
            listener = (BodyPartFilterListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogSample);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.personal_report_body_part_filter, container, false);

        bodyPartList = (RecyclerView) v.findViewById(R.id.list);

        submitButton = (Button) v.findViewById(R.id.btnSubmit);
        resetButton = (Button) v.findViewById(R.id.btnReset);
        dismissButton = (TextView)v.findViewById(R.id.btnDismiss);

        titleText = (TextView)v.findViewById(R.id.titleTxt);
        titleText.setText("Select Body Part");

        UiHelper.applySemiBoldFont(resetButton, dismissButton);

        dismissButton.setOnClickListener(new DismissClickListener(this));
        submitButton.setOnClickListener(new BodyPartSubmitListener(this));
        resetButton.setOnClickListener(new BodyPartResetListener(this));

        return v;
    }

    @Override
    public void onDetach() {
        // From detach on, listener is null, so the submit and reset listeners depend on the
        // fragment still being attached when they fire.
        listener = null;  // Avoid leaking
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bodyPartList was assigned in onCreateView, which runs before this method, so it is
        // already set here.
        bodyPartList.setLayoutManager(new LinearLayoutManager(getContext()));
        final BodyPartAdapter adapter = new BodyPartAdapter(this, bodyParts);
        bodyPartList.setAdapter(adapter);
    }

    /**
     * Must be implemented by the parent fragment or, if there is none, by the
     * hosting activity to receive the selected body parts.
     */
    public interface BodyPartFilterListener {
        /**
         * bodypartid carries the comma-separated id text, or an empty string when nothing is
         * selected or after a reset.
         */
        void onBodyPartsSelected(String bodypartid,ArrayList<String> selectedIds,ArrayList<String> selectedNames);
    }
}
