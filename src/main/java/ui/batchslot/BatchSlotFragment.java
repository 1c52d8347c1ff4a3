/*
 * Bottom sheet that lists batches and reports the chosen batch id to its host. The caller sets the
 * static batches list and showDetails flag before the sheet builds its view. onCreateView hands
 * both to BatchSlotAdapter. The click and confirm listeners reach back through this fragment to
 * call the listener field and to dismiss the sheet.
 */
package ui.batchslot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BatchSlotFragment extends BottomSheetDialogFragment {

    public TextView heading;
    public RecyclerView slotList;
    /**
     * Being static, this value is shared by every instance and must be set before onCreateView
     * reads it into the adapter.
     */
    public static List<BatchList> batches;
    public static boolean showDetails;

    public interface BatchSlotListener {
        void onBatchSelected(String batchId);
    }

    public BatchSlotListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment when there is one, otherwise the activity. Whichever it
        // is must implement BatchSlotListener, or this cast throws ClassCastException.
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            this.listener = (BatchSlotListener) parent;
        } else {
            this.listener = (BatchSlotListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_select_slot_sheet, container, false);

        heading = (TextView) v.findViewById(R.id.txtScreenHeading);
        slotList = (RecyclerView) v.findViewById(R.id.slotRV);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        slotList.setLayoutManager(mLayoutManager);
        slotList.setHasFixedSize(true);
        slotList.setNestedScrollingEnabled(false);

        BatchSlotAdapter adapter = new BatchSlotAdapter(BatchSlotFragment.this, getContext(), batches, showDetails);
        slotList.setAdapter(adapter);

        UiHelper.applyBoldFont(getContext(), heading);
        heading.setText("Select Batch");

        return v;
    }

    @Override
    public void onDetach() {
        // Cleared so the detached fragment no longer holds a reference to its host.
        this.listener = null;
        super.onDetach();
    }
}
