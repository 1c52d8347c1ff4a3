/*
 * Binds one editable row per set of a workout exercise, each with a weight field, a unit spinner,
 * a reps field, a log button and a delete button. Rows are filled from the workout's current
 * record logs by position, and spinner choices come from the workout's poundage units behind a
 * leading placeholder. Listeners receive this adapter, the holder and the position, which is also
 * stored as a tag on the clickable views.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ErrorLogger;
import app.util.DietPlanActions;
import app.util.UiHelper;

public class SetLogAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	public WorkoutDO workout;
	/**
	 * Row count reported to the RecyclerView; it can differ from the number of record logs. It is
	 * unboxed in getItemCount, so it must not be null by then.
	 */
	public Integer itemCount;
	public DietPlanActions callback;
	public int exerciseIndex;

	/**
	 * Spinner labels and matching unit values at the same indexes, rebuilt on every bind; index 0
	 * is the placeholder, so the workout's unit i sits at index i + 1. The same label list object
	 * is handed to each row's spinner adapter.
	 */
	public ArrayList<String> unitLabels = new ArrayList<>();
	public ArrayList<String> unitValues = new ArrayList<>();

	public SetLogAdapter2(
			Context context,
			WorkoutDO workout,
			String label,
			boolean showHeader,
			boolean showFooter,
			boolean enabled,
			List<ExercisesDO.RoundInfo> rounds,
			Integer itemCount,
			DietPlanActions callback,
			int exerciseIndex) {
		this.context = context;
		this.workout = workout;
		this.itemCount = itemCount;
		this.callback = callback;
		this.exerciseIndex = exerciseIndex;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only one row layout is used, whatever the view type.
		View v1 = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, parent, false);
		SetLogViewHolder vh = new SetLogViewHolder(v1);
		return vh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		SetLogViewHolder vh = (SetLogViewHolder) holder;
		try {
			// The shared lists and text fields are reset first because a recycled holder still
			// shows the previous row's values.
			unitLabels.clear();
			unitValues.clear();
			unitLabels.add("Select");
			unitValues.add("Select");

			vh.repsInput.setText("");
			vh.weightInput.setText("");

			// Example: units kg and lb give labels Select, kg, lb.
			for(int i=0;i<workout.getPoundageUnits().size();i++) {
				if(workout.getPoundageUnits().size() != 0) {
					unitLabels.add(String.valueOf(workout.getPoundageUnits().get(i).getUnitName()));
					unitValues.add(String.valueOf(workout.getPoundageUnits().get(i).getUnitValue()));
				}
			}
			ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_dropdown_item,unitLabels);
			vh.unitSpinner.setAdapter(weightAdapter);
			// Rows at or past the end of the record logs keep the cleared fields and skip the
			// setup below.
			if(workout.getCurrentRecordLogs().size() > position) {
				if(workout.getCurrentRecordLogs().get(position).getPoundage() != null &&
						!workout.getCurrentRecordLogs().get(position).getPoundage().equalsIgnoreCase(""))
					vh.weightInput.setText(workout.getCurrentRecordLogs().get(position).getPoundage());
				// The stored unit is trimmed before matching, so a stored "lb " still selects
				// index 2 in the example above; an unmatched unit leaves the selection unchanged.
				if(workout.getCurrentRecordLogs().get(position).getPoundageUnit() != null &&
						!workout.getCurrentRecordLogs().get(position).getPoundageUnit().equalsIgnoreCase("") &&
						unitLabels.contains(workout.getCurrentRecordLogs().get(position).getPoundageUnit().trim())) {
					int spinnerPosition = unitLabels.indexOf(workout.getCurrentRecordLogs().get(position).getPoundageUnit().trim());
					vh.unitSpinner.setSelection(spinnerPosition);
				}
				if(workout.getCurrentRecordLogs().get(position).getReps() != null &&
						!workout.getCurrentRecordLogs().get(position).getReps().equalsIgnoreCase(""))
					vh.repsInput.setText(workout.getCurrentRecordLogs().get(position).getReps());

				// These are the defaults for a logged set; the branch below swaps the icon and
				// hides delete for a set not yet logged.
				vh.logButton.setImageResource(R.drawable.new_log_icon);
				vh.deleteButton.setVisibility(View.VISIBLE);
				// A set without a record id has not been logged yet
				if(workout.getCurrentRecordLogs().get(position).getRecordId() == null ||
						workout.getCurrentRecordLogs().get(position).getRecordId().equalsIgnoreCase("")) {
					vh.logButton.setImageResource(R.drawable.new_add_set_icon);
					// A set not yet logged without a stored unit defaults to the first real unit,
					// index 1 after the placeholder; this throws if no poundage units exist, and
					// the catch below then skips the listener wiring.
					if(vh.unitSpinner.getSelectedItemPosition() == 0)
						vh.unitSpinner.setSelection(1);
					UiHelper.hideView(vh.deleteButton);
				}
			}
			// Listeners are wired after the fields are filled, so setting the text above does not
			// reach these newly added watchers.
			vh.unitSpinner.setOnItemSelectedListener( new WeightUnitSelectedListener(this, position, vh));
			vh.weightInput.addTextChangedListener(new WeightTextWatcher2(this, vh));
			vh.repsInput.addTextChangedListener(new RepsTextWatcher3(this, vh));
			vh.repsInput.setTag(position);
			vh.repsInput.setOnEditorActionListener(new WeightEditorActionListener(this, vh, position));
			vh.logButton.setTag(position);
			vh.logButton.setOnClickListener(new WeightLogClickListener(this, vh));
			vh.deleteButton.setTag(position);
			vh.deleteButton.setOnClickListener(new DeleteLoggedSetClickListener(this));
		} catch (Exception e) {
			// Exceptions are logged rather than thrown, so binding returns normally even when a
			// row fails.
			ErrorLogger.logException(e, ErrorLogger.builderOf("R:// crash report: "));
		}
	}

	@Override
	public int getItemCount() {
		return this.itemCount;
	}

	/**
	 * Looks up each row's views once per inflated layout, so later binds reuse them without
	 * searching again.
	 */
	public class SetLogViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout container;
		public TextView setNumber;
		public EditText weightInput;
		public Spinner unitSpinner;
		public EditText repsInput;
		public ImageView logButton;
		public ImageView deleteButton;

		public SetLogViewHolder(View itemView) {
			super(itemView);
			container = itemView.findViewById(R.id.mainContainer);
			setNumber = itemView.findViewById(R.id.setNoL);
			weightInput = itemView.findViewById(R.id.weightL);
			unitSpinner = itemView.findViewById(R.id.spinnerWeight);
			repsInput = itemView.findViewById(R.id.repsL);
			logButton = itemView.findViewById(R.id.logBtn);
			deleteButton = itemView.findViewById(R.id.logDeleteBtn);
		}
	}
}
