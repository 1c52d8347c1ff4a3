/*
 * Binds a list of logged workout sets to RecyclerView rows, using one layout and holder class for
 * the whole list, chosen from the set type code given to the constructor. getItemViewType maps
 * that code to a view type. onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder sends each row to a bind method that fills its fields from the row's SetLogDO,
 * picks the log and delete button states, and attaches text watchers and click listeners that are
 * handed this adapter. The set type, unit lists and default units are shared state that every bind
 * reads, while the spinner adapter fields are replaced on each bind. Exceptions during binding are
 * logged and can leave a row only partly filled.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;
import app.workout.setlog.repository.RecordRepository;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row gets the same view type, because getItemViewType reads only setType and never the
 * position, so all sets in setLogs share one layout and one bind method.
 */
public class SetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts, read the EXERCISE_TICKER_LOG_ICON string and resolve tint
     * colors, so it must stay usable for as long as rows are bound.
     */
    public Context context;
    
    /**
     * Row data indexed by adapter position and held by reference, so changes made through the
     * owner's reference reach the rows once the RecyclerView counts and rebinds them.
     */
    public List<SetLogDO> setLogs;
    
    /**
     * Labels for the weight spinner; a stored poundage unit is trimmed and looked up here, and the
     * index found becomes the spinner selection.
     */
    public ArrayList<String> poundageUnits;
    public ArrayList<String> distanceUnits;
    /**
     * Labels for the time-unit spinner of view type 4, matched against the trimmed stored time
     * unit the same way.
     */
    public ArrayList<String> timeUnits;
    public ArrayList<String> calorieUnits;
    /**
     * Built anew on each bind of the view type that uses it, so each field holds only the adapter
     * made by the latest bind, not one per row.
     */
    public ArrayAdapter<String> poundageUnitAdapter;
    public ArrayAdapter<String> timeUnitAdapter;
    public ArrayAdapter<String> speedAdapter;

    /**
     * The time, distance and calorie units of a set are compared with these ignoring case; a set
     * whose unit differs has its log button icon recomputed through setLogIcon.
     */
    public String defaultDistanceUnit, defaultPoundageUnit,
            defaultTimeUnit, defaultRepsUnit, defaultCaloriesUnit, defaultSpeedUnit;

    /**
     * Speed options for the spinners of view types 14 and 18, matched against the trimmed stored
     * speed value of the set.
     */
    public ArrayList<String> speedValues;

    /**
     * Set type code as text, such as "12"; it is read only in getItemViewType, so a change takes
     * effect only when RecyclerView next asks for view types.
     */
    public String setType;

    /**
     * Repository handed in by the owner; it is public, so code that holds the adapter, such as the
     * row listeners built with this adapter, can reach it.
     */
    public RecordRepository setEditListener;

    /**
     * Stores each argument by reference with no copying or checks. The default units are listed
     * here as time, reps, distance, poundage, calories, speed, which differs from the field order,
     * so callers must pass them in this parameter order.
     */
    public SetLogAdapter(Context context, List<SetLogDO> setLogs,
                         ArrayList<String> poundageUnits, ArrayList<String> distanceUnits, ArrayList<String> timeUnits, ArrayList<String> calorieUnits,
                         String setType, String displayName,
                         String defaultTimeUnit, String defaultRepsUnit, String defaultDistanceUnit,
                         String defaultPoundageUnit, String defaultCaloriesUnit,
                         String defaultSpeedUnit,
                         RecordRepository setEditListener,
                         ArrayList<String> speedValues) {
        this.context = context;
        this.setLogs = setLogs;
        this.poundageUnits = poundageUnits;
        this.distanceUnits = distanceUnits;
        this.timeUnits = timeUnits;
        this.calorieUnits = calorieUnits;
        this.setType = setType;
        this.defaultDistanceUnit = defaultDistanceUnit;
        this.defaultPoundageUnit = defaultPoundageUnit;
        this.defaultTimeUnit = defaultTimeUnit;
        this.defaultRepsUnit = defaultRepsUnit;
        this.defaultCaloriesUnit = defaultCaloriesUnit;
        this.defaultSpeedUnit = defaultSpeedUnit;
        this.setEditListener = setEditListener;
        this.speedValues = speedValues;
    }

    @Override
    public int getItemCount() {
        // setLogs must not be null; an empty list gives zero rows, and then no bind method runs.
        return setLogs.size();
    }

    // The view type is the set type code; unknown codes fall back to the weight layout.
    @Override
    public int getItemViewType(int position) {
        // Every branch below assigns a value, so the starting 0 is never returned.
        int type = 0;
        // A null setType counts as code 1 and is tested first, so the equalsIgnoreCase calls that
        // follow never run on null.
        if (setType == null || setType.equalsIgnoreCase("1")) {
            type = 1;
        } else if (setType.equalsIgnoreCase("2")) {
            type = 2;
        } else if (setType.equalsIgnoreCase("3")) {
            type = 3;
        } else if (setType.equalsIgnoreCase("4")) {
            type = 4;
        } else if (setType.equalsIgnoreCase("5")) {
            type = 5;
        } else if (setType.equalsIgnoreCase("6")) {
            type = 6;
        } else if (setType.equalsIgnoreCase("7")) {
            type = 7;
        } else if (setType.equalsIgnoreCase("9")) {
            type = 9;
        } else if (setType.equalsIgnoreCase("10")) {
            type = 10;
        } else if (setType.equalsIgnoreCase("11")) {
            type = 11;
        } else if (setType.equalsIgnoreCase("12")) {
            type = 12;
        } else if (setType.equalsIgnoreCase("13")) {
            type = 13;
        } else if (setType.equalsIgnoreCase("14")) {
            type = 14;
        } else if (setType.equalsIgnoreCase("15")) {
            type = 15;
        }else if (setType.equalsIgnoreCase("16")) {
            type = 16;
        } else if (setType.equalsIgnoreCase("17")) {
            type = 17;
        } else if (setType.equalsIgnoreCase("18")){
            type = 18;
        } else if (setType.equalsIgnoreCase("19")) {
            type = 19;
        }
        else {
            // Reached for "8", for codes with surrounding spaces such as " 2 " (nothing is
            // trimmed) and for any other text; all of them get view type 1.
            type = 1;
        }

        // The value returned is also the key that onCreateViewHolder and onBindViewHolder branch
        // on, so a new code needs a matching branch in all three methods.
        return type;
    }

    /**
     * Several view types share a layout: 9 and 10 use one, 11 to 13 another, 15 to 17 another, and
     * 4, 14 and 18 the time-only layout, so those types differ only in their holder class and bind
     * method.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1) {
            // Inflating with attachToRoot false gives the row the parent's layout params while
            // leaving it to the RecyclerView to add the view.
            itemView = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, parent, false);

            // bindPoundageSet casts to this class, so the holder chosen here for each type must
            // match the cast in that type's bind method.
            holder = new WeightLogViewHolder(itemView);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, parent, false);

            holder = new SetLogHolder(itemView);
        } else if (viewType == 3) {
            itemView = LayoutInflater.from(context).inflate(R.layout.only_reps_set_def_type_raw, parent, false);

            holder = new TimedLogViewHolder(itemView);
        }  else if (viewType == 4) {
            itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);

            holder = new TimeLogViewHolder2(itemView);
        }   else if (viewType == 5) {
            itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_set_def_type_raw, parent, false);

            holder = new RepsLogHolder(itemView);
        } else if (viewType == 6) {
            itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_time_set_def_type_raw, parent, false);

            holder = new TimeLogHolder(itemView);
        } else if (viewType == 7) {
            itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_time_set_def_type_raw, parent, false);

            holder = new ExerciseLogHolder(itemView);
        } else if (viewType == 9) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, parent, false);

            holder = new DistanceLogViewHolder(itemView);
        } else if (viewType == 10) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, parent, false);

            holder = new DistancePaceSetViewHolder(itemView);
        } else if (viewType == 11) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);

            holder = new DistanceLogViewHolder2(itemView);
        } else if (viewType == 12) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);

            holder = new PaceLogViewHolder(itemView);
        } else if (viewType == 13) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, parent, false);

            holder = new CardioSetViewHolder(itemView);
        } else if (viewType == 14) {
            itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);

            holder = new TimeLogViewHolder(itemView);
        } else if (viewType == 15) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, parent, false);

            holder = new TimeDistanceLogHolder(itemView);
        } else if (viewType == 16) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, parent, false);

            holder = new SetLogViewHolder(itemView);
        } else if (viewType == 17) {
            itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, parent, false);

            holder = new TimeDistanceSetViewHolder(itemView);
        } else if (viewType == 18) {
            itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, parent, false);

            holder = new TimeSpinnerSetViewHolder(itemView);
        } else if (viewType == 19) {
            itemView = LayoutInflater.from(context).inflate(R.layout.only_distance_set_def_type_raw, parent, false);

            holder = new RepsLogViewHolder(itemView);
        }
        else {
            // Only reached for view types that getItemViewType never returns, such as 0 or 8, so
            // these rows fall back to the weight layout.
            itemView = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, parent, false);

            holder = new WeightLogViewHolder(itemView);
        }

        // Never null, because the final else covers every view type that no earlier branch
        // matched.
        return holder;
    }

    /**
     * Each bind method casts the holder to the class made for its type in onCreateViewHolder, so
     * the case list here and the branches there must stay in step, or the cast fails and is only
     * logged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            SetLogDO setDo;

            // A position outside setLogs throws here and is caught below, leaving a recycled row
            // showing what it held before.
            setDo = setLogs.get(position);

            // Uses the view type the holder was created with rather than recomputing it from
            // setType, so each holder meets the bind method that matches its class even after
            // setType changes.
            int itemViewType = holder.getItemViewType();
            // There is no case for 8 and no default, so a view type without a case would leave the
            // row unbound; getItemViewType never yields one.
            switch (itemViewType) {
                case 1:
                    bindPoundageSet(holder, position, setDo);

                    break;
                case 2:
                    bindTimeDistanceSet(holder, position, setDo);

                    break;
                case 3:
                    bindRepsSet(holder, position, setDo);
                    break;
                case 4:
                    bindTimeUnitSpinnerSet(holder, position, setDo);
                    break;
                case 5:
                    bindExerciseRepsSet(holder, position, setDo);
                    break;
                case 6:
                    bindExerciseTimeSet(holder, position, setDo);
                    break;
                case 7:
                    bindExerciseRepsTimeSet(holder, position, setDo);
                    break;
                case 9:
                    bindDistanceDistanceSpeedSet(holder, position, setDo);
                    break;
                case 10:
                    bindDistanceSpeedTimeSet(holder, position, setDo);
                    break;
                case 11:
                    bindDistanceTimeSet(holder, position, setDo);
                    break;
                case 12:
                    bindDistanceTimePaceSetWithHint(holder, position, setDo);
                    break;
                case 13:
                    bindTimeHintPaceSet(holder, position, setDo);
                    break;
                case 14:
                    bindTimeSpeedSpinnerSet(holder, position, setDo);
                    break;
                case 15:
                    bindDistanceTimeHintSet(holder, position, setDo);
                    break;
                case 16:
                    bindDistanceHintPaceSet(holder, position, setDo);
                    break;
                case 17:
                    bindTimePaceSet(holder, position, setDo);
                    break;
                case 18:
                    bindTimeSpeedSet(holder, position, setDo);
                    break;
                case 19:
                    bindDistanceOnlySet(holder, position, setDo);
                    break;
            }
        } catch (Exception e) {
            // Most bind failures are caught inside the bind methods; this catch handles errors
            // from fetching the row, such as a bad position.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Tints the log button gray; sets without a record id get the "add set" icon unless the ticker icon is configured.
    public final void setLogIcon(final ImageView logButton, String comingRecordId) {
        // Bind methods pass the record id they have just tested. For an unsaved set the first
        // branch runs. The second branch is reached only from the unit checks, where a saved set's
        // button becomes a gray checkmark or a gray-tinted log icon.
        try {
            String recordId = comingRecordId;
            // Null and empty ids both mean unsaved; an id of only spaces counts as saved, because
            // it is not trimmed.
            if (recordId == null || recordId.equalsIgnoreCase("")) {

                // The ticker flag comes from string resources on each call, and only the text "1"
                // selects the checkmark icon.
                if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                    logButton.setImageResource(R.drawable.checkin_success);
                    logButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                } else {
                    // This branch applies no color filter, so a tint left on a reused button by an
                    // earlier bind stays on the add icon.
                    logButton.setImageResource(R.drawable.new_add_set_icon);
                }
            } else {
                if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                    logButton.setImageResource(R.drawable.checkin_success);
                    logButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                } else {
                    logButton.setImageResource(R.drawable.new_log_icon);
                    logButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                }
            }
        } catch (Exception e) {
            // Errors, for example from a null context or button, are logged, and the button keeps
            // the icon it had.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-2 row with time, distance and calories text, then the log icon and delete
     * button state, then watchers and click listeners, all through the SetLogHolder that
     * onCreateViewHolder made for this type.
     */
    public final void bindTimeDistanceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final SetLogHolder setTimeDistanceHolder = (SetLogHolder) holder;
            // Each field is cleared before it is filled because holders are reused between rows;
            // without this, a set with no time would show the time of the row the holder showed
            // last.
            setTimeDistanceHolder.timeField.setText("");
            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setTimeDistanceHolder.timeField.setText(setDo.getTime());
            }

            setTimeDistanceHolder.distanceField.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setTimeDistanceHolder.distanceField.setText(setDo.getDistance());
            }

            // The log button first gets the saved-set look: a green checkmark when
            // EXERCISE_TICKER_LOG_ICON is "1", otherwise the plain log icon. Later steps may
            // replace it.
            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimeDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimeDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimeDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            // A saved set, one with a non-empty record id, keeps that icon and shows the delete
            // button. An unsaved set gets setLogIcon's add icon or gray checkmark and has its
            // delete button hidden.
            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimeDistanceHolder.deleteButton);
            } else {
                setLogIcon(setTimeDistanceHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setTimeDistanceHolder.deleteButton);
            }

            // Example: a saved set with time unit "min" and defaultTimeUnit "sec" calls setLogIcon
            // with its non-empty id, so the green checkmark turns gray, or the log icon gains a
            // gray tint. A null unit skips the check, and since case is ignored, "SEC" matches
            // "sec".
            if (setDo.getTimeUnit() != null && !setDo.getTimeUnit().equalsIgnoreCase(defaultTimeUnit)) {
                setLogIcon(setTimeDistanceHolder.logButton, setLogs.get(position).getRecordId());
            }

            if (setDo.getDistanceUnit() != null && !setDo.getDistanceUnit().equalsIgnoreCase(defaultDistanceUnit)) {
                setLogIcon(setTimeDistanceHolder.logButton, setLogs.get(position).getRecordId());
            }

            setTimeDistanceHolder.caloriesField.setText("");

            // The calories unit is compared only when calories text is present, so a differing
            // unit with no calories leaves the icon unchanged.
            if (setDo.getCalories() != null && !setDo.getCalories().equalsIgnoreCase("")) {
                setTimeDistanceHolder.caloriesField.setText(setDo.getCalories());

                if (setDo.getCaloriesUnit() != null && !setDo.getCaloriesUnit().equalsIgnoreCase(defaultCaloriesUnit)) {
                    setLogIcon(setTimeDistanceHolder.logButton, setLogs.get(position).getRecordId());
                }
            }

            // Each watcher is built with the position being bound, which ties edits in its field
            // to this row index; watchers are added after the stored text is set, so setting that
            // text does not pass through them.
            setTimeDistanceHolder.timeField.addTextChangedListener(new LogRepsTextWatcher(
                            this,
                            setTimeDistanceHolder,
                            position
                    )
            );

            setTimeDistanceHolder.distanceField.addTextChangedListener(new SetsChangeWatcher(
                            this,
                            setTimeDistanceHolder,
                            position
                    )
            );

            setTimeDistanceHolder.caloriesField.addTextChangedListener(new SetDistanceWatcher(
                            this,
                            setTimeDistanceHolder,
                            position
                    )
            );

            // The tag stores this bind's position on the button itself; the save listener is given
            // the adapter and the holder but no position argument.
            setTimeDistanceHolder.logButton.setTag(position);
            setTimeDistanceHolder.logButton.setOnClickListener(
                    new SetLogSaveListener(
                            this,
                            setTimeDistanceHolder
                    )
            );

            // The delete listener gets only the adapter, so the tag is the only row index this
            // bind hands it.
            setTimeDistanceHolder.deleteButton.setTag(position);
            setTimeDistanceHolder.deleteButton.setOnClickListener(
                    new DeleteSetClickListener3(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-1 weight row with a set number, a unit spinner, weight and reps text, then sets
     * the icons and attaches listeners through WeightLogViewHolder.
     */
    public final void bindPoundageSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final WeightLogViewHolder setWtHolder = (WeightLogViewHolder) holder;
            UiHelper.showViews(((WeightLogViewHolder) holder).setNumberText);
            // The set number is 1-based: position 0 shows "1" and position 4 shows "5".
            setWtHolder.setNumberText.setText(String.valueOf(position + 1));

            // A new adapter over poundageUnits is built on each bind and stored in the shared
            // field, replacing the one from the previous bind of any weight row.
            poundageUnitAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, poundageUnits);

            setWtHolder.weightSpinner.setAdapter(poundageUnitAdapter);

            setWtHolder.weightInput.setText("");

            if (setDo.getPoundage() != null && !setDo.getPoundage().equalsIgnoreCase("")) {
                setWtHolder.weightInput.setText(setDo.getPoundage());
            }

            setWtHolder.repsInput.setText("");

            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                setWtHolder.repsInput.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setWtHolder.logButton.setImageResource(R.drawable.checkin_success);
                setWtHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setWtHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setWtHolder.logDeleteButton);
            } else {
                setLogIcon(setWtHolder.logButton, setLogs.get(position).getRecordId());
                // An unsaved set starts on index 1, the second entry of poundageUnits; the
                // stored-unit check below may still change this.
                setWtHolder.weightSpinner.setSelection(1);
                UiHelper.hideViews(setWtHolder.logDeleteButton);
            }

            // Runs after the default choice, so a stored unit that is found wins for unsaved sets
            // too. The unit is trimmed but matched case-sensitively: with poundageUnits ["kg",
            // "lb"], a stored " lb" selects index 1, while "LB" is not found and keeps the earlier
            // selection.
            if (setDo.getPoundageUnit() != null && !setDo.getPoundageUnit().equalsIgnoreCase("") && poundageUnits.contains(setDo.getPoundageUnit().trim())) {
                int pos = poundageUnits.indexOf(setDo.getPoundageUnit().trim()); setWtHolder.weightSpinner.setSelection(pos);
            }

            // Attached only after both setSelection calls. It receives the SetLogDO object itself,
            // as well as the holder and position.
            setWtHolder.weightSpinner.setOnItemSelectedListener(
                    new PoundageSelectionListener(
                            this,
                            setDo,
                            setWtHolder,
                            position
                    )
            );

            // weightInput and repsInput each get a watcher tied to this position; both are added
            // after the stored text is set above.
            setWtHolder.weightInput.addTextChangedListener(new NotesWatcher(
                            this,
                            setWtHolder,
                            position
                    )
            );

            setWtHolder.repsInput.addTextChangedListener(new WeightChangeWatcher(
                            this,
                            setWtHolder,
                            position
                    )
            );

            // Records this bind's position on the log button; SaveSetClickListener is built from
            // the adapter and holder only.
            setWtHolder.logButton.setTag(position);

            setWtHolder.logButton.setOnClickListener(new SaveSetClickListener(
                            this,
                            setWtHolder
                    )
            );

            setWtHolder.logDeleteButton.setTag(position);

            // The delete listener gets only the adapter; the row index travels in the tag set just
            // above.
            setWtHolder.logDeleteButton.setOnClickListener(new ConfirmSetDeleteClickListener(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-3 row with a 1-based set number and the reps text. No unit is compared, so the
     * icon depends only on the ticker flag and the record id.
     */
    public final void bindRepsSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimedLogViewHolder setNumHolder = (TimedLogViewHolder) holder;
            setNumHolder.setNumberLabel.setText(String.valueOf(position + 1));

            setNumHolder.repsInput.setText("");

            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                setNumHolder.repsInput.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setNumHolder.logButton.setImageResource(R.drawable.checkin_success);
                setNumHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setNumHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setNumHolder.deleteButton);
            } else {
                setLogIcon(setNumHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setNumHolder.deleteButton);
            }

            // Only the reps field gets a watcher in this layout, tied to the position bound now.
            setNumHolder.repsInput.addTextChangedListener(new WeightTextWatcher(
                            this,
                            setNumHolder,
                            position
                    )
            );

            setNumHolder.logButton.setTag(position);
            setNumHolder.logButton.setOnClickListener(
                    new SaveWeightSetClickListener(
                            this,
                            setNumHolder
                    )
            );

            setNumHolder.deleteButton.setTag(position);
            setNumHolder.deleteButton.setOnClickListener(
                    new SetDeleteRequestListener(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-6 row with exercise name and time. A saved set whose time unit differs from
     * defaultTimeUnit has its icon recomputed, and only the time field gets a watcher.
     */
    public final void bindExerciseTimeSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeLogHolder setTimeHolder = (TimeLogHolder) holder;
            setTimeHolder.exerciseNameField.setText("");
            if (setDo.getExerciseName() != null && !setDo.getExerciseName().equalsIgnoreCase("")) {
                setTimeHolder.exerciseNameField.setText(setDo.getExerciseName());
            }

            setTimeHolder.timeField.setText("");
            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setTimeHolder.timeField.setText(setDo.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimeHolder.deleteButton);
            } else {
                setLogIcon(setTimeHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setTimeHolder.deleteButton);
            }

            // Same check as in type 2: a null unit skips it, and any case-insensitive mismatch
            // with defaultTimeUnit routes the icon through setLogIcon.
            if (setDo.getTimeUnit() != null && !setDo.getTimeUnit().equalsIgnoreCase(defaultTimeUnit)) {
                setLogIcon(setTimeHolder.logButton, setLogs.get(position).getRecordId());
            }

            setTimeHolder.timeField.addTextChangedListener(new RepsWatcher(
                            this,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.logButton.setTag(position);
            setTimeHolder.logButton.setOnClickListener(
                    new TimeLogSaveListener(
                            this,
                            setTimeHolder
                    )
            );

            setTimeHolder.deleteButton.setTag(position);
            setTimeHolder.deleteButton.setOnClickListener(
                    new SetDeleteDialogListener2(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-4 row with time text and a unit spinner over timeUnits, with a new adapter
     * stored in timeUnitAdapter on each bind.
     */
    public final void bindTimeUnitSpinnerSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeLogViewHolder2 setTimeHolder = (TimeLogViewHolder2) holder;
            timeUnitAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, timeUnits);

            setTimeHolder.timeSpinner.setAdapter(timeUnitAdapter);
            setTimeHolder.timeInput.setText("");

            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setTimeHolder.timeInput.setText(setDo.getTime());
            }

            // Selects the stored time unit, trimmed and matched case-sensitively; for example,
            // timeUnits ["sec", "min"] with a stored "min " selects index 1.
            if (setDo.getTimeUnit() != null && !setDo.getTimeUnit().equalsIgnoreCase("") && timeUnits.contains(setDo.getTimeUnit().trim())) {
                int pos = timeUnits.indexOf(setDo.getTimeUnit().trim()); setTimeHolder.timeSpinner.setSelection(pos);
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimeHolder.deleteButton);
            } else {
                setLogIcon(setTimeHolder.logButton, setLogs.get(position).getRecordId());
                // For an unsaved set this runs after the stored-unit selection, so such a row ends
                // on index 1 whatever unit it stored, while saved sets keep the stored-unit
                // selection.
                setTimeHolder.timeSpinner.setSelection(1);
                UiHelper.hideViews(setTimeHolder.deleteButton);
            }

            // The spinner listener gets the SetLogDO object, the holder and the position, and is
            // attached after both selections are made.
            setTimeHolder.timeSpinner.setOnItemSelectedListener(
                    new TimeUnitSpinnerListener(
                            this,
                            setDo,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.timeInput.addTextChangedListener(new TimeTextWatcher(
                            this,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.logButton.setTag(position);
            setTimeHolder.logButton.setOnClickListener(
                    new SaveSetLogClickListener(
                            this,
                            setTimeHolder
                    )
            );

            setTimeHolder.deleteButton.setTag(position);
            setTimeHolder.deleteButton.setOnClickListener(
                    new DeleteLogClickListener(
                            this
                    )
            );
        } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-5 row with exercise name and reps; only the reps field gets a watcher, so this
     * method attaches none to the name field.
     */
    public final void bindExerciseRepsSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final RepsLogHolder setRepsHolder = (RepsLogHolder) holder;
            setRepsHolder.exerciseNameField.setText("");
            if (setDo.getExerciseName() != null && !setDo.getExerciseName().equalsIgnoreCase("")) {
                setRepsHolder.exerciseNameField.setText(setDo.getExerciseName());
            }

            setRepsHolder.repsField.setText("");
            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                setRepsHolder.repsField.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setRepsHolder.logButton.setImageResource(R.drawable.checkin_success);
                setRepsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setRepsHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setRepsHolder.deleteButton);
            } else {
                setLogIcon(setRepsHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setRepsHolder.deleteButton);
            }

            setRepsHolder.repsField.addTextChangedListener(new SetTextWatcher(
                            this,
                            setRepsHolder,
                            position
                    )
            );

            setRepsHolder.logButton.setTag(position);
            setRepsHolder.logButton.setOnClickListener(
                    new RepsLogClickListener(
                            this,
                            setRepsHolder
                    )
            );

            setRepsHolder.deleteButton.setTag(position);
            setRepsHolder.deleteButton.setOnClickListener(
                    new ConfirmSetDeleteListener(
                            this
                    )
            );
        }catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-7 row with exercise name, reps and time. All three fields get watchers, and the
     * time unit is compared with defaultTimeUnit to decide whether setLogIcon recomputes the icon.
     */
    public final void bindExerciseRepsTimeSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final ExerciseLogHolder exRepsTimeHolder = (ExerciseLogHolder) holder;

            exRepsTimeHolder.exerciseNameField.setText("");
            if (setDo.getExerciseName() != null && !setDo.getExerciseName().equalsIgnoreCase("")) {
                exRepsTimeHolder.exerciseNameField.setText(setDo.getExerciseName());
            }

            exRepsTimeHolder.repsField.setText("");
            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                exRepsTimeHolder.repsField.setText(setDo.getReps());
            }

            exRepsTimeHolder.timeField.setText("");
            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                exRepsTimeHolder.timeField.setText(setDo.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                exRepsTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                exRepsTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                exRepsTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(exRepsTimeHolder.deleteButton);
            } else {
                setLogIcon(exRepsTimeHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(exRepsTimeHolder.deleteButton);
            }

            // A saved set with a nondefault time unit loses the green checkmark here; an unsaved
            // set passes through setLogIcon a second time and ends with the same icon.
            if (setDo.getTimeUnit() != null && !setDo.getTimeUnit().equalsIgnoreCase(defaultTimeUnit)) {
                setLogIcon(exRepsTimeHolder.logButton, setLogs.get(position).getRecordId());
            }

            exRepsTimeHolder.exerciseNameField.addTextChangedListener(new SetTextRecordWatcher(
                            this,
                            exRepsTimeHolder,
                            position
                    )
            );

            exRepsTimeHolder.repsField.addTextChangedListener(new SetTextRecordWatcherB(
                            this,
                            exRepsTimeHolder,
                            position
                    )
            );

            exRepsTimeHolder.timeField.addTextChangedListener(new ExerciseNameWatcher(
                            this,
                            exRepsTimeHolder,
                            position
                    )
            );

            exRepsTimeHolder.logButton.setTag(position);
            exRepsTimeHolder.logButton.setOnClickListener(
                    new RepsLogClickListener2(
                            this,
                            exRepsTimeHolder
                    )
            );

            exRepsTimeHolder.deleteButton.setTag(position);
            exRepsTimeHolder.deleteButton.setOnClickListener(
                    new DeleteSetClickListener22(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-14 row: the set's distance goes into the holder's timeInput, hinted "0.0", and
     * its speed value picks the entry in a spinner over speedValues.
     */
    public final void bindTimeSpeedSpinnerSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeLogViewHolder setTimeHolder = (TimeLogViewHolder) holder;

            setTimeHolder.timeInput.setHint("0.0");
            speedAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);

            setTimeHolder.timeSpinner.setAdapter(speedAdapter);
            setTimeHolder.timeInput.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setTimeHolder.timeInput.setText(setDo.getDistance());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            // This holder exposes its delete control as logDeleteButton, not deleteButton.
            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimeHolder.logDeleteButton);
            } else {
                setLogIcon(setTimeHolder.logButton, setLogs.get(position).getRecordId());
                setTimeHolder.timeSpinner.setSelection(1);
                UiHelper.hideViews(setTimeHolder.logDeleteButton);
            }
            // Index 1 is set first for unsaved sets and the stored speed applies afterwards, so a
            // speed found in speedValues wins either way. A speed that is not found, for example
            // one stored in a different case, leaves an unsaved set on index 1.
            if (setDo.getSpeedValue() != null && !setDo.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(setDo.getSpeedValue().trim())) {
                int pos = speedValues.indexOf(setDo.getSpeedValue().trim());
                setTimeHolder.timeSpinner.setSelection(pos);
            }

            setTimeHolder.timeSpinner.setOnItemSelectedListener(
                    new SpeedSpinnerListener(
                            this,
                            setDo,
                            setTimeHolder,
                            position
                    )
            );

            // The distance text in timeInput gets a watcher tied to this position; the spinner
            // listener above handles the speed.
            setTimeHolder.timeInput.addTextChangedListener(new SetsTextWatcher(
                            this,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.logButton.setTag(position);
            setTimeHolder.logButton.setOnClickListener(
                    new SpeedLogClickListener(
                            this,
                            setTimeHolder
                    )
            );

            setTimeHolder.logDeleteButton.setTag(position);
            setTimeHolder.logDeleteButton.setOnClickListener(
                    new SetDeleteClickListener2(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-19 row; the holder names its input repsInput, but it receives and shows the
     * set's distance.
     */
    public final void bindDistanceOnlySet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final RepsLogViewHolder distanceHolder = (RepsLogViewHolder) holder;
            distanceHolder.repsInput.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                distanceHolder.repsInput.setText(setDo.getDistance());
            }
            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                distanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(distanceHolder.deleteButton);
            } else {
                setLogIcon(distanceHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(distanceHolder.deleteButton);
            }

            distanceHolder.repsInput.addTextChangedListener(new RepsTextWatcher(
                            this,
                            distanceHolder,
                            position
                    )
            );

            distanceHolder.logButton.setTag(position);
            distanceHolder.logButton.setOnClickListener(
                    new DistanceLogClickListener(
                            this,
                            distanceHolder
                    )
            );

            distanceHolder.deleteButton.setTag(position);
            distanceHolder.deleteButton.setOnClickListener(
                    new SetDeleteAltClickListener(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-13 row: the set's time goes into distanceTimeField, its pace into paceField and
     * its reps into setsField.
     */
    public final void bindTimeHintPaceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final CardioSetViewHolder cardioHolder = (CardioSetViewHolder) holder;

            cardioHolder.distanceTimeField.setText("");
            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                cardioHolder.distanceTimeField.setText(setDo.getTime());
            }
            // The pace field is cleared and given the "00:00" hint and the input type value that
            // this adapter uses at each place it shows a stored pace; the type is set even when no
            // pace is stored.
            cardioHolder.paceField.setText("");
            cardioHolder.paceField.setHint("00:00");
            cardioHolder.paceField.setInputType(8224);
            if (setDo.getPace() != null && !setDo.getPace().equalsIgnoreCase("")) {
                cardioHolder.paceField.setText(setDo.getPace());
            }
            cardioHolder.setsField.setText("");
            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                cardioHolder.setsField.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                cardioHolder.logButton.setImageResource(R.drawable.checkin_success);
                cardioHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                cardioHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                // Saved sets show the delete button with its icon.
                UiHelper.showViews(cardioHolder.deleteButton);
                cardioHolder.deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                setLogIcon(cardioHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(cardioHolder.deleteButton);
            }

            // Three watchers, one per field, each tied to this position and added after the fields
            // are filled.
            cardioHolder.distanceTimeField.addTextChangedListener(new WeightWatcher(
                            this,
                            cardioHolder,
                            position
                    )
            );

            cardioHolder.paceField.addTextChangedListener(new SecondaryRepsTextWatcher(
                            this,
                            cardioHolder,
                            position
                    )
            );

            cardioHolder.setsField.addTextChangedListener(new SetRepsTextWatcher(
                            this,
                            cardioHolder,
                            position
                    )
            );

            cardioHolder.logButton.setTag(position);

            cardioHolder.logButton.setOnClickListener(new SetSaveClickListener(
                            this,
                            cardioHolder
                    )
            );

            // Unlike the delete listeners that get only the adapter, this one also gets the
            // SetLogDO object captured at this bind.
            cardioHolder.deleteButton.setTag(position);
            cardioHolder.deleteButton.setOnClickListener(new SetDeleteRequestClickListener(
                            this,
                            setDo
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-17 row: time goes into timeField, and the pace goes into the field the holder
     * calls distanceField.
     */
    public final void bindTimePaceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeDistanceSetViewHolder setTimePaceHolder = (TimeDistanceSetViewHolder) holder;

            // The "0.0" hint set on distanceField is replaced by "00:00" a few lines below, so
            // only timeField keeps "0.0".
            setTimePaceHolder.timeField.setHint("0.0");
            setTimePaceHolder.distanceField.setHint("0.0");
            setTimePaceHolder.timeField.setText("");

            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setTimePaceHolder.timeField.setText(setDo.getTime());
            }

            setTimePaceHolder.distanceField.setText("");
            setTimePaceHolder.distanceField.setHint("00:00");
            setTimePaceHolder.distanceField.setInputType(8224);

            if (setDo.getPace() != null && !setDo.getPace().equalsIgnoreCase("")) {
                setTimePaceHolder.distanceField.setText(setDo.getPace());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimePaceHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimePaceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimePaceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimePaceHolder.deleteButton);
            } else {
                setLogIcon(setTimePaceHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setTimePaceHolder.deleteButton);
            }

            // timeField and distanceField each get a position-bound watcher after the stored time
            // and pace are written.
            setTimePaceHolder.timeField.addTextChangedListener(new TimeReps2Watcher(
                            this,
                            setTimePaceHolder,
                            position
                    )
            );

            setTimePaceHolder.distanceField.addTextChangedListener(new TimeWatcher(
                            this,
                            setTimePaceHolder,
                            position
                    )
            );

            setTimePaceHolder.logButton.setTag(position);
            setTimePaceHolder.logButton.setOnClickListener(
                    new TimeLogClickListener2(
                            this,
                            setTimePaceHolder
                    )
            );

            setTimePaceHolder.deleteButton.setTag(position);
            setTimePaceHolder.deleteButton.setOnClickListener(
                    new DeleteSetClickListener4(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-18 row with time text and a spinner over speedValues, storing a new adapter in
     * speedAdapter, the field that type 14 also fills.
     */
    public final void bindTimeSpeedSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeSpinnerSetViewHolder setTimeHolder = (TimeSpinnerSetViewHolder) holder;

            setTimeHolder.timeField.setHint("0.0");
            speedAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);

            setTimeHolder.spinner.setAdapter(speedAdapter);

            setTimeHolder.timeField.setText("");

            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setTimeHolder.timeField.setText(setDo.getTime());
            }

            // Selects the stored speed, trimmed and matched case-sensitively, before the
            // unsaved-set default below is applied.
            if (setDo.getSpeedValue() != null && !setDo.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(setDo.getSpeedValue().trim())) {
                int pos = speedValues.indexOf(setDo.getSpeedValue().trim());
                setTimeHolder.spinner.setSelection(pos);
            }
            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setTimeHolder.deleteButton);
            } else {
                setLogIcon(setTimeHolder.logButton, setLogs.get(position).getRecordId());
                // For unsaved sets this runs after the stored speed was selected, so those rows
                // end on index 1, while saved sets keep the stored speed.
                setTimeHolder.spinner.setSelection(1);
                UiHelper.hideViews(setTimeHolder.deleteButton);
            }

            setTimeHolder.spinner.setOnItemSelectedListener(
                    new SpeedSpinnerListener2(
                            this,
                            setDo,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.timeField.addTextChangedListener(new SetFieldTextWatcher(
                            this,
                            setTimeHolder,
                            position
                    )
            );

            setTimeHolder.logButton.setTag(position);
            setTimeHolder.logButton.setOnClickListener(
                    new SpeedSetSaveClickListener(
                            this,
                            setTimeHolder
                    )
            );

            setTimeHolder.deleteButton.setTag(position);
            setTimeHolder.deleteButton.setOnClickListener(
                    new DeleteSetClickListener(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Fills a type-10 row: the set's time goes into distanceField, its secondary time into
     * secondDistanceField and its reps into setsField.
     */
    public final void bindDistanceSpeedTimeSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final DistancePaceSetViewHolder distancePaceHolder = (DistancePaceSetViewHolder) holder;

            distancePaceHolder.distanceField.setText("");
            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                distancePaceHolder.distanceField.setText(setDo.getTime());
            }
            distancePaceHolder.secondDistanceField.setText("");
            // Uses the secondary time value, not the secondary distance that view type 9 shows in
            // the same layout.
            if (setDo.getSecondayTime() != null && !setDo.getSecondayTime().equalsIgnoreCase("")) {
                distancePaceHolder.secondDistanceField.setText(setDo.getSecondayTime());
            }
            distancePaceHolder.setsField.setText("");
            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                distancePaceHolder.setsField.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distancePaceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distancePaceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                distancePaceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(distancePaceHolder.deleteButton);
                distancePaceHolder.deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                setLogIcon(distancePaceHolder.logButton, setLogs.get(position).getRecordId());
                // Unsaved sets do not hide the delete button here; it gets a plain white image,
                // and its visibility stays as it was.
                distancePaceHolder.deleteButton.setImageResource(R.color.white);
            }

            distancePaceHolder.distanceField.addTextChangedListener(new PaceTextWatcher(
                            this,
                            distancePaceHolder,
                            position
                    )
            );

            distancePaceHolder.secondDistanceField.addTextChangedListener(new DistanceTextWatcher(
                            this,
                            distancePaceHolder,
                            position
                    )
            );

            distancePaceHolder.setsField.addTextChangedListener(new PaceTextWatcher2(
                            this,
                            distancePaceHolder,
                            position
                    )
            );

            distancePaceHolder.logButton.setTag(position);

            // The save listener gets the adapter and the holder; the position rides on the tag set
            // just above.
            distancePaceHolder.logButton.setOnClickListener(new TimeLogClickListener(
                            this,
                            distancePaceHolder
                    )
            );

            distancePaceHolder.deleteButton.setTag(position);
            // The delete listener also receives the SetLogDO object of this bind.
            distancePaceHolder.deleteButton.setOnClickListener(new RecordDeleteClickListener(
                            this,
                            setDo
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

     /**
      * Fills a type-11 row: distance goes into distanceTimeInput, time into paceInput and reps
      * into setsInput.
      */
     public final void bindDistanceTimeSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
         try {
             final DistanceLogViewHolder2 setDistanceTimeHolder = (DistanceLogViewHolder2) holder;
             setDistanceTimeHolder.distanceTimeInput.setText("");

             if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                 setDistanceTimeHolder.distanceTimeInput.setText(setDo.getDistance());
             }

             setDistanceTimeHolder.paceInput.setText("");

             if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                 setDistanceTimeHolder.paceInput.setText(setDo.getTime());
             }

             setDistanceTimeHolder.setsInput.setText("");
             if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                 setDistanceTimeHolder.setsInput.setText(setDo.getReps());
             }

             if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                 setDistanceTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                 setDistanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
             } else {
                 setDistanceTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
             }


             if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                 // Saved sets show the delete button with its icon.
                 UiHelper.showViews(setDistanceTimeHolder.logDeleteButton);
                 setDistanceTimeHolder.logDeleteButton.setImageResource(R.drawable.new_delete_icon);
             } else {
                 // For unsaved sets this repeats setLogIcon's no-record-id branch inline: a gray
                 // checkmark when the ticker flag is "1", otherwise the add icon with no new tint.
                 if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                     setDistanceTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                     setDistanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                 } else {
                     setDistanceTimeHolder.logButton.setImageResource(R.drawable.new_add_set_icon);
                 }

                 UiHelper.hideViews(((DistanceLogViewHolder2) holder).logDeleteButton);
             }

             // These three watchers are built with the adapter and holder only, with no position,
             // unlike the watchers of the other view types.
             setDistanceTimeHolder.distanceTimeInput.addTextChangedListener(new LogIconWatcher(
                             this,
                             setDistanceTimeHolder
                     )
             );

             setDistanceTimeHolder.paceInput.addTextChangedListener(new LogIconWatcher2(
                             this,
                             setDistanceTimeHolder
                     )
             );

             setDistanceTimeHolder.setsInput.addTextChangedListener(new ExerciseLogIconWatcher(
                             this,
                             setDistanceTimeHolder
                     )
             );
             setDistanceTimeHolder.logButton.setTag(position);
             setDistanceTimeHolder.logButton.setOnClickListener(
                     new FullLogSaveListener(
                             this,
                             setDistanceTimeHolder
                     )
             );

             setDistanceTimeHolder.logDeleteButton.setTag(position);
             // The delete listener also receives the SetLogDO object of this bind.
             setDistanceTimeHolder.logDeleteButton.setOnClickListener(
                     new SetLogDeleteClickListener(
                             this,
                             setDo
                     )
             );
         } catch (Exception e) {
             AppLog.logError(e.getLocalizedMessage());
         }
     }

    /**
     * Fills a type-12 row: distance, then pace with the "00:00" hint and the pace input type, then
     * reps.
     */
    public final void bindDistanceTimePaceSetWithHint(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final PaceLogViewHolder setDistTimeHolder = (PaceLogViewHolder) holder;
            setDistTimeHolder.distanceTimeField.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setDistTimeHolder.distanceTimeField.setText(setDo.getDistance());
            }

            setDistTimeHolder.paceField.setText("");
            setDistTimeHolder.paceField.setHint("00:00");
            setDistTimeHolder.paceField.setInputType(8224);

            if (setDo.getPace() != null && !setDo.getPace().equalsIgnoreCase("")) {
                setDistTimeHolder.paceField.setText(setDo.getPace());
            }

            setDistTimeHolder.setsField.setText("");
            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                setDistTimeHolder.setsField.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setDistTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setDistTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setDistTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            // Only saved sets show the delete button and set its icon; unsaved sets have it hidden
            // after setLogIcon updates the log button.
            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(((PaceLogViewHolder)holder).deleteButton);
                ((PaceLogViewHolder)holder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                setLogIcon(setDistTimeHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(((PaceLogViewHolder)holder).deleteButton);
            }

            setDistTimeHolder.distanceTimeField.addTextChangedListener(new SetFieldRecordWatcher(
                            this,
                            setDistTimeHolder,
                            position
                    )
            );

            setDistTimeHolder.paceField.addTextChangedListener(new SetFieldRecordWatcherB(
                            this,
                            setDistTimeHolder,
                            position
                    )
            );

            setDistTimeHolder.setsField.addTextChangedListener(new DistanceWatcher(
                            this,
                            setDistTimeHolder,
                            position
                    )
            );

            setDistTimeHolder.logButton.setTag(position);

            setDistTimeHolder.logButton.setOnClickListener(
                    new DistanceLogClickListener2(
                            this,
                            setDistTimeHolder
                    )
            );

            setDistTimeHolder.deleteButton.setTag(position);
            // The delete listener gets the SetLogDO of this bind as well as the adapter.
            setDistTimeHolder.deleteButton.setOnClickListener(
                    new DeleteSetGuardClickListener(
                            this,
                            setDo
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-15 row; the field named timeField gets the distance and the one named
     * distanceField gets the time, both hinted "0.0".
     */
    public final void bindDistanceTimeHintSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final TimeDistanceLogHolder setDistanceHolder = (TimeDistanceLogHolder) holder;

            setDistanceHolder.timeField.setHint("0.0");
            setDistanceHolder.distanceField.setHint("0.0");
            setDistanceHolder.timeField.setText("");
            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setDistanceHolder.timeField.setText(setDo.getDistance());
            }

            setDistanceHolder.distanceField.setText("");

            if (setDo.getTime() != null && !setDo.getTime().equalsIgnoreCase("")) {
                setDistanceHolder.distanceField.setText(setDo.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                setDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setDistanceHolder.deleteButton);
            } else {
                setLogIcon(setDistanceHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setDistanceHolder.deleteButton);
            }

            // Each field gets a watcher tied to this position, added after the stored values are
            // written.
            setDistanceHolder.timeField.addTextChangedListener(new ExerciseTimeWatcher(
                            this,
                            setDistanceHolder,
                            position
                    )
            );

            setDistanceHolder.distanceField.addTextChangedListener(new SetTimeWatcher(
                            this,
                            setDistanceHolder,
                            position
                    )
            );

            setDistanceHolder.logButton.setTag(position);
            setDistanceHolder.logButton.setOnClickListener(
                    new ExerciseRepsSaveListener(
                            this,
                            setDistanceHolder
                    )
            );

            setDistanceHolder.deleteButton.setTag(position);
            setDistanceHolder.deleteButton.setOnClickListener(
                    new SetDeleteClickListener3(
                            this
                    )
            );
        } catch (Exception e) {

            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-16 row: the distance goes into timeField and the pace into distanceField.
     */
    public final void bindDistanceHintPaceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final SetLogViewHolder setDistTimeHolder = (SetLogViewHolder) holder;

            // Later calls override these: timeField ends with the hint "0.0", while
            // distanceField's "0.0" text is cleared and its hint becomes "00:00".
            setDistTimeHolder.timeField.setHint("0.0");
            setDistTimeHolder.distanceField.setHint("0.0");
            setDistTimeHolder.timeField.setHint("0.0");
            setDistTimeHolder.distanceField.setText("0.0");
            setDistTimeHolder.timeField.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setDistTimeHolder.timeField.setText(setDo.getDistance());
            }

            setDistTimeHolder.distanceField.setText("");
            setDistTimeHolder.distanceField.setHint("00:00");
            // The input type is set before any stored pace is written, so it holds even when the
            // set has no pace.
            setDistTimeHolder.distanceField.setInputType(8224);

            if (setDo.getPace() != null && !setDo.getPace().equalsIgnoreCase("")) {
                setDistTimeHolder.distanceField.setText(setDo.getPace());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setDistTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                setDistTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setDistTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }
            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setDistTimeHolder.deleteButton);
            } else {
                setLogIcon(setDistTimeHolder.logButton, setLogs.get(position).getRecordId());
                UiHelper.hideViews(setDistTimeHolder.deleteButton);
            }

            setDistTimeHolder.timeField.addTextChangedListener(new SetRecordIdWatcher(
                            this,
                            setDistTimeHolder,
                            position
                    )
            );

            setDistTimeHolder.distanceField.addTextChangedListener(new SetPaceRecordWatcher(
                            this,
                            setDistTimeHolder,
                            position
                    )
            );

            setDistTimeHolder.logButton.setTag(position);

            setDistTimeHolder.logButton.setOnClickListener(
                    new SetSaveClickListener2(
                            this,
                            setDistTimeHolder
                    )
            );

            setDistTimeHolder.deleteButton.setTag(position);
            setDistTimeHolder.deleteButton.setOnClickListener(
                    new DeleteSetClickListener2(
                            this
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills a type-9 row with distance, secondary distance and reps, using the layout it shares
     * with type 10.
     */
    public final void bindDistanceDistanceSpeedSet(RecyclerView.ViewHolder holder, int position, SetLogDO setDo) {
        try {
            final DistanceLogViewHolder setDistanceHolder = (DistanceLogViewHolder) holder;

            setDistanceHolder.distanceField.setText("");

            if (setDo.getDistance() != null && !setDo.getDistance().equalsIgnoreCase("")) {
                setDistanceHolder.distanceField.setText(setDo.getDistance());
            }

            setDistanceHolder.secondDistanceField.setText("");

            if (setDo.getSecondaryDistance() != null && !setDo.getSecondaryDistance().equalsIgnoreCase("")) {
                setDistanceHolder.secondDistanceField.setText(setDo.getSecondaryDistance());
            }

            setDistanceHolder.setsField.setText("");

            if (setDo.getReps() != null && !setDo.getReps().equalsIgnoreCase("")) {
                setDistanceHolder.setsField.setText(setDo.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                setDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                setDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                setDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
            }

            if (setDo.getRecordId() != null && !setDo.getRecordId().equalsIgnoreCase("")) {
                UiHelper.showViews(setDistanceHolder.deleteButton);
                ((DistanceLogViewHolder)holder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                // As for type 10, an unsaved set gets a white delete image instead of a hidden
                // button.
                setLogIcon(setDistanceHolder.logButton, setLogs.get(position).getRecordId());
                ((DistanceLogViewHolder)holder).deleteButton.setImageResource(R.color.white);
            }

            setDistanceHolder.distanceField.addTextChangedListener(new RepsWatcher2(
                            this,
                            setDistanceHolder,
                            position
                    )
            );

            setDistanceHolder.secondDistanceField.addTextChangedListener(new RepsTextWatcher2(
                            this,
                            setDistanceHolder,
                            position
                    )
            );

            setDistanceHolder.setsField.addTextChangedListener(new ExerciseRepsTextWatcher(
                            this,
                            setDistanceHolder,
                            position
                    )
            );

            setDistanceHolder.logButton.setTag(position);

            setDistanceHolder.logButton.setOnClickListener(
                    new SaveDistanceSetClickListener(
                            this,
                            setDistanceHolder
                    )
            );

            setDistanceHolder.deleteButton.setTag(position);
            // The delete listener receives the SetLogDO object of this bind along with the
            // adapter, and the tag above holds the position.
            setDistanceHolder.deleteButton.setOnClickListener(
                    new SetDeleteClickListener(
                            this,
                            setDo
                    )
            );
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
