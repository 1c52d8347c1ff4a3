package app.community.feed;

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

import com.ydl.nutrivibes.R;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lists filter options and reports the chosen one to its host. onAttach takes
 * the parent fragment, or else the context, as the FilterListener. onCreateView inflates the
 * shared bottom-list layout and sets the title, and onViewCreated binds a FilterOptionsAdapter
 * over the static filterOptions list. FilterOptionClickListener closes the sheet after a choice.
 */
public class FilterFragment extends BottomSheetDialogFragment {
    /**
     * Static, so callers must fill it before the sheet's view is created; it is shared by every
     * instance, and the adapter stores the same list reference.
     */
    public static List<String> filterOptions;
    public Button cancelButton;
    public RelativeLayout container;
    /**
     * Null outside the onAttach to onDetach span; the host must implement FilterListener, or the
     * cast in onAttach throws.
     */
    public FilterListener listener;
    public RecyclerView recyclerView;
    public View rootView;
    public Button submitButton;
    public TextView titleText;

    public interface FilterListener {
        void onFilterSelected(String selectedFilter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (FilterListener) parent;
        } else {
            listener = (FilterListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_bottom_recyclerview, container, false);
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        recyclerView = rootView.findViewById(R.id.listRV);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);
        titleText.setText("Select Filter");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FilterOptionsAdapter(this, filterOptions));
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
