/*
 * Shows a list of previously logged workout sets in a RecyclerView, one row per SetLogDO, with a
 * layout and set of columns picked from one log-type string that every row shares. getItemViewType
 * turns that string into an integer view type. onCreateViewHolder inflates the matching layout and
 * wraps it in a holder class. onBindViewHolder switches on the holder's type to one bind method,
 * which casts the holder back and fills its labels. Each bind method shows the column header only
 * on the first row, prints each value with its unit or a "--" placeholder, and logs any exception
 * instead of rethrowing it.
 */
package app.workout.previouslog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.util.AppLog;
import app.util.UiHelper;

import java.util.List;

/**
 * Every row has the same view type, because the type comes only from logType and never from a
 * row's data or position. One adapter instance therefore shows all its rows in the same style.
 */
public class PreviousSetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate row layouts and as the first argument to UiHelper.applySemiBoldFont in
     * every bind method.
     */
    public Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It must be non-null, because
     * getItemCount calls size() on it directly. It is public and can be replaced or changed from
     * outside, and nothing in this class calls a notify method when that happens.
     */
    public List<SetLogDO> sets;
    /**
     * A numeric code held as a string and compared case-insensitively in getItemViewType. Null
     * counts as type 1.
     */
    public String logType;

    /**
     * Stores the three references as given and checks none of them. A null list only fails later,
     * when the RecyclerView asks for the item count.
     */
    public PreviousSetLogAdapter(Context context, List<SetLogDO> sets, String logType) {
        this.context = context;
        this.sets = sets;
        this.logType = logType;
    }

    /**
     * The position argument is ignored, so every row in the list reports the same type.
     */
    @Override
    public int getItemViewType(int position) {
        // Null is tested first so that the equalsIgnoreCase calls below never run on null. Null
        // and "1" both select the reps-and-weight row.
        if(logType == null || logType.equalsIgnoreCase("1")) {
            return 1;
        } else if(logType.equalsIgnoreCase("2")) {
            return 2;
        } else if(logType.equalsIgnoreCase("3")) {
            return 3;
        } else if(logType.equalsIgnoreCase("4")) {
            return 4;
        } else if(logType.equalsIgnoreCase("5")) {
            return 5;
        } else if(logType.equalsIgnoreCase("6")) {
            return 6;
        } else if(logType.equalsIgnoreCase("7")) {
            return 7;
        } else if(logType.equalsIgnoreCase("9")) {
            return 9;
        } else if(logType.equalsIgnoreCase("10")) {
            return 10;
        } else if(logType.equalsIgnoreCase("11")) {
            return 11;
        } else if(logType.equalsIgnoreCase("12")) {
            return 12;
        } else if(logType.equalsIgnoreCase("13")) {
            return 13;
        } else if(logType.equalsIgnoreCase("14")) {
            return 14;
        } else if(logType.equalsIgnoreCase("15")) {
            return 15;
        } else if(logType.equalsIgnoreCase("16")) {
            return 16;
        } else if(logType.equalsIgnoreCase("17")) {
            return 17;
        } else if(logType.equalsIgnoreCase("18")) {
            return 18;
        } else if(logType.equalsIgnoreCase("19")) {
            return 19;
        }
        // This fallback means every input string yields a type that both onCreateViewHolder and
        // onBindViewHolder handle. For example, "12" returns 12, while "abc" returns 1.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch pairs a layout with the holder class whose fields the matching bind method
        // reads. This pairing must stay in step with the switch in onBindViewHolder; otherwise the
        // cast in the bind method throws, the exception is logged, and the row is left unfilled.
        if(viewType == 1) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            // The parent is passed so that the layout's own layout parameters are resolved against
            // it.
            View view = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new SetWeightRepsThirdHolder(view);
        } else if(viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_time_distance_set_previous_log, parent, false);
            return  new TimeDistanceCalorieHolder(view);
        } else if(viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_only_reps_set_previous_log, parent, false);
            return new SetRepsHolder(view);
        } else if(viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_only_time_set_previous_log, parent, false);
            return new TimeOnlyAltHolder(view);
        } else if(viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsThirdHolder(view);
        } else if(viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_time_set_previous_log, parent, false);
            return new NameTimeHolder(view);
        } else if(viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new NameRepsTimeAltHolder(view);
        } else if(viewType == 9) {
            // Types 7, 9, 10 and 11 all inflate this same three-column layout but wrap it in
            // different holder classes, and each bind method casts to its own class.
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new NameRepsTimeHolder(view);
        } else if(viewType == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new NameRepsTimeFourthHolder(view);
        } else if(viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new NameRepsTimeSectionHolder(view);
        } else if(viewType == 12) {
            // Types 1, 12 and 13 share the reps-and-weight layout. Types 12 and 13 relabel its
            // headers as distance or time, pace and set.
            View view = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new SetWeightRepsHolder(view);
        } else if(viewType == 13) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new SetWeightRepsAltHolder(view);
        } else if(viewType == 14) {
            // Types 5 and 14 to 18 share the two-column name-and-reps layout. Types 14 to 18
            // overwrite its header text with distance, time, pace or speed titles.
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsSectionHolder(view);
        } else if(viewType == 15) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsAltHolder(view);
        } else if(viewType == 16) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsHolder(view);
        } else if(viewType == 17) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsFourthHolder(view);
        } else if(viewType == 18) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsFifthHolder(view);
        } else if(viewType == 19) {
            // Types 4 and 19 share the single-column time layout. Type 19 relabels its header as
            // Distance.
            View view = LayoutInflater.from(context).inflate(R.layout.show_only_time_set_previous_log, parent, false);
            return new TimeOnlyHolder(view);
        }
        // Reached only for a view type not listed above, which getItemViewType never returns. It
        // matches getItemViewType's own fallback to type 1.
        View view = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
        return new SetWeightRepsThirdHolder(view);
    }

    @Override
    public int getItemCount() {
        // Each entry in sets becomes one row. An empty list shows no rows.
        return sets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The try stops a bad index or a failing bind from propagating out of the adapter. The
        // message is logged and the row's views are left as they were.
        try {
            // sets.get throws for an index past the end of the list, and that exception lands in
            // the catch below.
            SetLogDO setLogDO = sets.get(position);
            // Switches on the holder's own type instead of calling getItemViewType again; both
            // give the same value because the type is fixed for the whole adapter. The bind method
            // names describe what is displayed, not the layout. For example, type 9 uses the
            // name-reps-time layout but binds distance and speed.
            switch (holder.getItemViewType()) {
                case 1:
                    bindRepsWeight(holder, position, setLogDO);
                    break;
                case 2:
                    bindTimeDistanceCalories(holder, position, setLogDO);
                    break;
                case 3:
                    bindReps(holder, position, setLogDO);
                    break;
                case 4:
                    bindTime(holder, position, setLogDO);
                    break;
                case 5:
                    bindNameReps(holder, position, setLogDO);
                    break;
                case 6:
                    bindNameTime(holder, position, setLogDO);
                    break;
                case 7:
                    bindNameRepsTime(holder, position, setLogDO);
                    break;
                case 9:
                    bindDistanceSpeedFull(holder, position, setLogDO);
                    break;
                case 10:
                    bindTimeSpeedFull(holder, position, setLogDO);
                    break;
                case 11:
                    bindTimeSpeedSet(holder, position, setLogDO);
                    break;
                case 12:
                    bindDistancePaceSet(holder, position, setLogDO);
                    break;
                case 13:
                    bindTimePaceSet(holder, position, setLogDO);
                    break;
                case 14:
                    bindDistanceSpeed(holder, position, setLogDO);
                    break;
                case 15:
                    bindDistanceTime(holder, position, setLogDO);
                    break;
                case 16:
                    bindDistancePace(holder, position, setLogDO);
                    break;
                case 17:
                    bindTimePace(holder, position, setLogDO);
                    break;
                case 18:
                    bindTimeSpeed(holder, position, setLogDO);
                    break;
                // There is no default case, so a type outside these values would leave the row
                // unbound. getItemViewType cannot produce such a type.
                case 19:
                    bindDistance(holder, position, setLogDO);
                    break;
            }
        } catch (Exception e) {
            // Only the message is passed on, not the stack trace, so the failing line is not
            // recorded here.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 9: distance in the first column, secondary distance in the second, and the set
     * count from reps in the third. It casts to NameRepsTimeHolder, which onCreateViewHolder
     * creates only for type 9.
     */
    public final void bindDistanceSpeedFull(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsTimeHolder nameRepsTimeHolder = (NameRepsTimeHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsTimeHolder.nameHeaderLabel, nameRepsTimeHolder.repsHeaderLabel, nameRepsTimeHolder.timeHeaderLabel);
            // Header text is set on every bind, so a holder shows this type's column titles
            // whatever it displayed before. The \n splits each title over two lines.
            nameRepsTimeHolder.nameHeaderLabel.setText("Distance \nSpeed (Fast)");
            // The second header includes the row's own speed value when one is present. Speed "12"
            // gives "Distance" with "Speed(12)" on the next line; a null or empty speed gives
            // "Speed(Fast)". Because the header is visible only on the first row, the first set's
            // speed is the one the user sees.
            if(setLogDO.getSpeedValue() != null && !setLogDO.getSpeedValue().equalsIgnoreCase("")) {
                nameRepsTimeHolder.repsHeaderLabel.setText("Distance \nSpeed(" + setLogDO.getSpeedValue() + ")");
            } else {
                nameRepsTimeHolder.repsHeaderLabel.setText("Distance \nSpeed(Fast)");
            }
            nameRepsTimeHolder.timeHeaderLabel.setText("Sets");

            // Only the first row shows the column header. Later rows must hide it explicitly,
            // because a holder that was once at position 0 can be reused further down the list.
            if(position == 0) {
                UiHelper.showViews(nameRepsTimeHolder.exerciseHeader);
            } else {
                UiHelper.hideViews(nameRepsTimeHolder.exerciseHeader);
            }

            // Distance is shown only when both the value and the unit are non-empty, joined by a
            // space: "5" and "km" give "5 km". If either is missing, the cell shows "--".
            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                nameRepsTimeHolder.nameLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                nameRepsTimeHolder.nameLabel.setText("--");
            }

            // Secondary distance uses its own unit field and follows the same rule: both parts
            // present, or the placeholder.
            if(setLogDO.getSecondaryDistance() != null && !setLogDO.getSecondaryDistance().equalsIgnoreCase("") && setLogDO.getSecondaryDistanceUnits() != null && !setLogDO.getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                nameRepsTimeHolder.repsLabel.setText(setLogDO.getSecondaryDistance() + " " + setLogDO.getSecondaryDistanceUnits());
            } else {
                nameRepsTimeHolder.repsLabel.setText("--");
            }

            // Reps fill the column headed Sets and are shown as stored, without a unit.
            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                nameRepsTimeHolder.timeLabel.setText(setLogDO.getReps());
            } else {
                nameRepsTimeHolder.timeLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 12 into the reps-and-weight layout, using its set-number, weight and reps cells
     * for distance, pace and set.
     */
    public final void bindDistancePaceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            SetWeightRepsHolder setWeightRepsHolder = (SetWeightRepsHolder) holder;
            // In this type setNoLabel holds the distance, so it is made visible before it is
            // filled.
            UiHelper.showViews(setWeightRepsHolder.setNoLabel);
            UiHelper.applySemiBoldFont(context, setWeightRepsHolder.setNoHeaderLabel, setWeightRepsHolder.weightHeaderLabel, setWeightRepsHolder.repsHeaderLabel);

            ((SetWeightRepsHolder) holder).setNoHeaderLabel.setText("Distance");
            ((SetWeightRepsHolder) holder).weightHeaderLabel.setText("Pace");
            ((SetWeightRepsHolder) holder).repsHeaderLabel.setText("Set");

            if(position == 0) {
                UiHelper.showViews(setWeightRepsHolder.weightRepsHeader);
            } else {
                UiHelper.hideViews(setWeightRepsHolder.weightRepsHeader);
            }

            // Distance and its unit go into the set-number cell, so no set number is printed for
            // this type.
            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                setWeightRepsHolder.setNoLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                setWeightRepsHolder.setNoLabel.setText("--");
            }

            // Pace is printed as stored, with no unit appended, unlike distance and time.
            if(setLogDO.getPace() != null && !setLogDO.getPace().equalsIgnoreCase("")) {
                setWeightRepsHolder.weightLabel.setText(setLogDO.getPace());
            } else {
                setWeightRepsHolder.weightLabel.setText("--");
            }

            // Reps fill the column headed Set.
            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                setWeightRepsHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                setWeightRepsHolder.repsLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 16 into the two-column name-and-reps layout with headers relabelled Distance and
     * Pace. The name cell gets the distance with its unit, and the reps cell gets the pace.
     */
    public final void bindDistancePace(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsHolder nameRepsHolder = (NameRepsHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsHolder.nameHeaderLabel, nameRepsHolder.nameRepsHeaderLabel);
            ((NameRepsHolder) holder).nameHeaderLabel.setText("Distance");
            ((NameRepsHolder) holder).nameRepsHeaderLabel.setText("Pace");

            if(position == 0) {
                UiHelper.showViews(nameRepsHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsHolder.exerciseNameRepsHeader);
            }

            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                nameRepsHolder.nameLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                nameRepsHolder.nameLabel.setText("--");
            }

            if(setLogDO.getPace() != null && !setLogDO.getPace().equalsIgnoreCase("")) {
                nameRepsHolder.repsLabel.setText(setLogDO.getPace());
            } else {
                nameRepsHolder.repsLabel.setText("--");
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 14: distance with its unit in the name cell and speed in the reps cell, under
     * headers relabelled Distance and Speed.
     */
    public final void bindDistanceSpeed(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsSectionHolder nameRepsSectionHolder = (NameRepsSectionHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsSectionHolder.nameHeaderLabel, nameRepsSectionHolder.nameRepsHeaderLabel);
            ((NameRepsSectionHolder) holder).nameHeaderLabel.setText("Distance");
            ((NameRepsSectionHolder) holder).nameRepsHeaderLabel.setText("Speed");

            if(position == 0) {
                UiHelper.showViews(nameRepsSectionHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsSectionHolder.exerciseNameRepsHeader);
            }

            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                nameRepsSectionHolder.nameLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                nameRepsSectionHolder.nameLabel.setText("--");
            }

            // Speed is printed as the raw speed value with no unit. In the three-column types the
            // same value appears only inside the header text.
            if(setLogDO.getSpeedValue() != null && !setLogDO.getSpeedValue().equalsIgnoreCase("")) {
                nameRepsSectionHolder.repsLabel.setText(setLogDO.getSpeedValue());
            } else {
                nameRepsSectionHolder.repsLabel.setText("--");
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 11. It follows the same steps as bindDistanceSpeedFull but fills the second
     * column from the secondary time fields instead of secondary distance.
     */
    public final void bindTimeSpeedSet(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsTimeSectionHolder nameRepsTimeSectionHolder = (NameRepsTimeSectionHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsTimeSectionHolder.nameHeaderLabel, nameRepsTimeSectionHolder.repsHeaderLabel, nameRepsTimeSectionHolder.timeHeaderLabel);
            // The first header is the fixed two-line text "Distance" / "Speed (Fast)", and the
            // cell under it holds the distance.
            nameRepsTimeSectionHolder.nameHeaderLabel.setText("Distance \nSpeed (Fast)");
            // With speed "8", the second header becomes "Time" over "Speed(8)". Without a speed
            // value it shows "Speed(Fast)".
            if(setLogDO.getSpeedValue() != null && !setLogDO.getSpeedValue().equalsIgnoreCase("")) {
                nameRepsTimeSectionHolder.repsHeaderLabel.setText("Time \nSpeed(" + setLogDO.getSpeedValue() + ")");
            } else {
                nameRepsTimeSectionHolder.repsHeaderLabel.setText("Time \nSpeed(Fast)");
            }
            nameRepsTimeSectionHolder.timeHeaderLabel.setText("Sets");

            if(position == 0) {
                UiHelper.showViews(nameRepsTimeSectionHolder.exerciseHeader);
            } else {
                UiHelper.hideViews(nameRepsTimeSectionHolder.exerciseHeader);
            }

            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                nameRepsTimeSectionHolder.nameLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                nameRepsTimeSectionHolder.nameLabel.setText("--");
            }

            // Secondary time is read through getSecondayTime and getSecondayTimeUnits, and both
            // must be non-empty: "30" and "sec" give "30 sec".
            if(setLogDO.getSecondayTime() != null && !setLogDO.getSecondayTime().equalsIgnoreCase("") && setLogDO.getSecondayTimeUnits() != null && !setLogDO.getSecondayTimeUnits().equalsIgnoreCase("")) {
                nameRepsTimeSectionHolder.repsLabel.setText(setLogDO.getSecondayTime() + " " + setLogDO.getSecondayTimeUnits());
            } else {
                nameRepsTimeSectionHolder.repsLabel.setText("--");
            }

            // Reps fill the third column, headed Sets.
            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                nameRepsTimeSectionHolder.timeLabel.setText(setLogDO.getReps());
            } else {
                nameRepsTimeSectionHolder.timeLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 15: distance and time, each with its own unit, in the two cells of the
     * name-and-reps layout, under headers relabelled Distance and Time.
     */
    public final void bindDistanceTime(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsAltHolder nameRepsAltHolder = (NameRepsAltHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsAltHolder.nameHeaderLabel, nameRepsAltHolder.nameRepsHeaderLabel);
            ((NameRepsAltHolder) holder).nameHeaderLabel.setText("Distance");
            ((NameRepsAltHolder) holder).nameRepsHeaderLabel.setText("Time");

            if(position == 0) {
                UiHelper.showViews(nameRepsAltHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsAltHolder.exerciseNameRepsHeader);
            }

            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                nameRepsAltHolder.nameLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                nameRepsAltHolder.nameLabel.setText("--");
            }

            // Time is shown only when both the time and its unit are present, as in "20 min".
            // Otherwise the cell shows "--".
            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameRepsAltHolder.repsLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameRepsAltHolder.repsLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 7. It is the one three-column type that sets no header strings, only fonts and
     * header visibility, so the headers keep the text they were inflated with.
     */
    public final void bindNameRepsTime(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsTimeAltHolder nameRepsTimeAltHolder = (NameRepsTimeAltHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsTimeAltHolder.nameHeaderLabel, nameRepsTimeAltHolder.repsHeaderLabel, nameRepsTimeAltHolder.timeHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(nameRepsTimeAltHolder.exerciseHeader);
            } else {
                UiHelper.hideViews(nameRepsTimeAltHolder.exerciseHeader);
            }

            // Exercise name, reps and time each fall back to "--" independently, so a row can show
            // a name with no reps, or reps with no time.
            if(setLogDO.getExerciseName() != null && !setLogDO.getExerciseName().equalsIgnoreCase("")) {
                nameRepsTimeAltHolder.nameLabel.setText(setLogDO.getExerciseName());
            } else {
                nameRepsTimeAltHolder.nameLabel.setText("--");
            }

            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                nameRepsTimeAltHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                nameRepsTimeAltHolder.repsLabel.setText("--");
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameRepsTimeAltHolder.timeLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameRepsTimeAltHolder.timeLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 5: exercise name and reps, leaving the header text as inflated.
     */
    public final void bindNameReps(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsThirdHolder nameRepsThirdHolder = (NameRepsThirdHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsThirdHolder.nameHeaderLabel, nameRepsThirdHolder.nameRepsHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(nameRepsThirdHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsThirdHolder.exerciseNameRepsHeader);
            }

            // The empty check does not trim, so a name made only of spaces passes it and is
            // displayed as blank space instead of "--".
            if(setLogDO.getExerciseName() != null && !setLogDO.getExerciseName().equalsIgnoreCase("")) {
                nameRepsThirdHolder.nameLabel.setText(setLogDO.getExerciseName());
            } else {
                nameRepsThirdHolder.nameLabel.setText("--");
            }

            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                nameRepsThirdHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                nameRepsThirdHolder.repsLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 6: exercise name and time with its unit, under the layout's own headers.
     */
    public final void bindNameTime(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameTimeHolder nameTimeHolder = (NameTimeHolder) holder;
            UiHelper.applySemiBoldFont(context, nameTimeHolder.nameHeaderLabel, nameTimeHolder.nameTimeHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(nameTimeHolder.exerciseTimeHeader);
            } else {
                UiHelper.hideViews(nameTimeHolder.exerciseTimeHeader);
            }

            if(setLogDO.getExerciseName() != null && !setLogDO.getExerciseName().equalsIgnoreCase("")) {
                nameTimeHolder.nameLabel.setText(setLogDO.getExerciseName());
            } else {
                nameTimeHolder.nameLabel.setText("--");
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameTimeHolder.timeLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameTimeHolder.timeLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 19 into the single-column time layout. It relabels the header as Distance and
     * puts the distance in the time cell.
     */
    public final void bindDistance(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            TimeOnlyHolder timeOnlyHolder = (TimeOnlyHolder) holder;
            UiHelper.applySemiBoldFont(context, timeOnlyHolder.timeHeaderLabel);
            ((TimeOnlyHolder) holder).timeHeaderLabel.setText("Distance");

            if(position == 0) {
                UiHelper.showViews(timeOnlyHolder.onlyTimeHeader);
            } else {
                UiHelper.hideViews(timeOnlyHolder.onlyTimeHeader);
            }

            // The cell named timeLabel receives the distance and its unit here, for example "400
            // m".
            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                timeOnlyHolder.timeLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                timeOnlyHolder.timeLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 3: a set number and the reps count, under the layout's own headers.
     */
    public final void bindReps(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            SetRepsHolder setRepsHolder = (SetRepsHolder) holder;
            UiHelper.applySemiBoldFont(context, setRepsHolder.setNoHeaderLabel, setRepsHolder.repsHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(setRepsHolder.onlyRepsHeader);
            } else {
                UiHelper.hideViews(setRepsHolder.onlyRepsHeader);
            }

            // The set number is written only inside this branch. When reps is null or empty, only
            // the reps cell is updated, to "--", and setNoLabel keeps whatever text it already
            // had.
            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                // Set numbers count from 1: position 0 shows "1" and position 4 shows "5".
                setRepsHolder.setNoLabel.setText(String.valueOf(position + 1));
                setRepsHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                setRepsHolder.repsLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 4: a single cell showing time with its unit, under the layout's own header.
     */
    public final void bindTime(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            TimeOnlyAltHolder timeOnlyAltHolder = (TimeOnlyAltHolder) holder;
            UiHelper.applySemiBoldFont(context, timeOnlyAltHolder.timeHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(timeOnlyAltHolder.onlyTimeHeader);
            } else {
                UiHelper.hideViews(timeOnlyAltHolder.onlyTimeHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                timeOnlyAltHolder.timeLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            }else {
                timeOnlyAltHolder.timeLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 2: time, distance and calories, each paired with its own unit field. Each cell
     * falls back to "--" separately when its value or unit is missing.
     */
    public final void bindTimeDistanceCalories(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            TimeDistanceCalorieHolder timeDistanceCalorieHolder = (TimeDistanceCalorieHolder) holder;
            UiHelper.applySemiBoldFont(context, timeDistanceCalorieHolder.timeHeaderLabel, timeDistanceCalorieHolder.distanceHeaderLabel, timeDistanceCalorieHolder.calorieHeaderLabel);
            if (position == 0) {
                UiHelper.showViews(timeDistanceCalorieHolder.timeDistanceHeader);
            } else {
                UiHelper.hideViews(timeDistanceCalorieHolder.timeDistanceHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                timeDistanceCalorieHolder.timeLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                timeDistanceCalorieHolder.timeLabel.setText("--");
            }

            if(setLogDO.getDistance() != null && !setLogDO.getDistance().equalsIgnoreCase("") && setLogDO.getDistanceUnit() != null && !setLogDO.getDistanceUnit().equalsIgnoreCase("")) {
                timeDistanceCalorieHolder.distanceLabel.setText(setLogDO.getDistance() + " " + setLogDO.getDistanceUnit());
            } else {
                timeDistanceCalorieHolder.distanceLabel.setText("--");
            }

            // Calories pair with getCaloriesUnit in the same way: "250" and "kcal" give "250
            // kcal".
            if(setLogDO.getCalories() != null && !setLogDO.getCalories().equalsIgnoreCase("") && setLogDO.getCaloriesUnit() != null && !setLogDO.getCaloriesUnit().equalsIgnoreCase("")) {
                timeDistanceCalorieHolder.calorieLabel.setText(setLogDO.getCalories() + " " + setLogDO.getCaloriesUnit());
            } else {
                timeDistanceCalorieHolder.calorieLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 13, the time counterpart of bindDistancePaceSet. The set-number cell holds the
     * time with its unit, the weight cell holds the pace, and the reps cell holds the set.
     */
    public final void bindTimePaceSet(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            SetWeightRepsAltHolder setWeightRepsAltHolder = (SetWeightRepsAltHolder) holder;
            UiHelper.showViews(setWeightRepsAltHolder.setNoLabel);
            UiHelper.applySemiBoldFont(context, setWeightRepsAltHolder.setNoHeaderLabel, setWeightRepsAltHolder.weightHeaderLabel, setWeightRepsAltHolder.repsHeaderLabel);

            ((SetWeightRepsAltHolder) holder).setNoHeaderLabel.setText("Time");
            ((SetWeightRepsAltHolder) holder).weightHeaderLabel.setText("Pace");
            ((SetWeightRepsAltHolder) holder).repsHeaderLabel.setText("Set");

            if(position == 0) {
                UiHelper.showViews(setWeightRepsAltHolder.weightRepsHeader);
            } else {
                UiHelper.hideViews(setWeightRepsAltHolder.weightRepsHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                setWeightRepsAltHolder.setNoLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                setWeightRepsAltHolder.setNoLabel.setText("--");
            }

            if(setLogDO.getPace() != null && !setLogDO.getPace().equalsIgnoreCase("")) {
                setWeightRepsAltHolder.weightLabel.setText(setLogDO.getPace());
            } else {
                setWeightRepsAltHolder.weightLabel.setText("--");
            }

            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                setWeightRepsAltHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                setWeightRepsAltHolder.repsLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 17: time with its unit in the first cell and pace in the second, under headers
     * relabelled Time and Pace. The holder is a NameRepsFourthHolder, stored in a local named
     * nameRepsTwoHolder.
     */
    public final void bindTimePace(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsFourthHolder nameRepsTwoHolder = (NameRepsFourthHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsTwoHolder.nameHeaderLabel, nameRepsTwoHolder.nameRepsHeaderLabel);
            ((NameRepsFourthHolder) holder).nameHeaderLabel.setText("Time");
            ((NameRepsFourthHolder) holder).nameRepsHeaderLabel.setText("Pace");

            if(position == 0) {
                UiHelper.showViews(nameRepsTwoHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsTwoHolder.exerciseNameRepsHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameRepsTwoHolder.nameLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameRepsTwoHolder.nameLabel.setText("--");
            }

            if(setLogDO.getPace() != null && !setLogDO.getPace().equalsIgnoreCase("")) {
                nameRepsTwoHolder.repsLabel.setText(setLogDO.getPace());
            } else {
                nameRepsTwoHolder.repsLabel.setText("--");
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 18: time with its unit and the raw speed value, under headers relabelled Time and
     * Speed. The holder cast here is NameRepsFifthHolder, although the local is named
     * nameRepsThirdHolder.
     */
    public final void bindTimeSpeed(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsFifthHolder nameRepsThirdHolder = (NameRepsFifthHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsThirdHolder.nameHeaderLabel, nameRepsThirdHolder.nameRepsHeaderLabel);
            ((NameRepsFifthHolder) holder).nameHeaderLabel.setText("Time");
            ((NameRepsFifthHolder) holder).nameRepsHeaderLabel.setText("Speed");

            if(position == 0) {
                UiHelper.showViews(nameRepsThirdHolder.exerciseNameRepsHeader);
            } else {
                UiHelper.hideViews(nameRepsThirdHolder.exerciseNameRepsHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameRepsThirdHolder.nameLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameRepsThirdHolder.nameLabel.setText("--");
            }

            if(setLogDO.getSpeedValue() != null && !setLogDO.getSpeedValue().equalsIgnoreCase("")) {
                nameRepsThirdHolder.repsLabel.setText(setLogDO.getSpeedValue());
            } else {
                nameRepsThirdHolder.repsLabel.setText("--");
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 10, the time counterpart of bindDistanceSpeedFull: time in the first column,
     * secondary time in the second, and reps under Sets.
     */
    public final void bindTimeSpeedFull(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            NameRepsTimeFourthHolder nameRepsTimeHolder = (NameRepsTimeFourthHolder) holder;
            UiHelper.applySemiBoldFont(context, nameRepsTimeHolder.nameHeaderLabel, nameRepsTimeHolder.repsHeaderLabel, nameRepsTimeHolder.timeHeaderLabel);
            nameRepsTimeHolder.nameHeaderLabel.setText("Time \nSpeed (Fast)");
            // Both headers begin with "Time". The second one takes the speed value, for example
            // "Speed(10)", or "Speed(Fast)" when the value is missing; since the header shows only
            // on row 0, that row's speed is the one seen.
            if(setLogDO.getSpeedValue() != null && !setLogDO.getSpeedValue().equalsIgnoreCase("")) {
                nameRepsTimeHolder.repsHeaderLabel.setText("Time \nSpeed(" + setLogDO.getSpeedValue() + ")");
            } else {
                nameRepsTimeHolder.repsHeaderLabel.setText("Time \nSpeed(Fast)");
            }
            nameRepsTimeHolder.timeHeaderLabel.setText("Sets");

            if(position == 0) {
                UiHelper.showViews(nameRepsTimeHolder.exerciseHeader);
            } else {
                UiHelper.hideViews(nameRepsTimeHolder.exerciseHeader);
            }

            if(setLogDO.getTime() != null && !setLogDO.getTime().equalsIgnoreCase("") && setLogDO.getTimeUnit() != null && !setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                nameRepsTimeHolder.nameLabel.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
            } else {
                nameRepsTimeHolder.nameLabel.setText("--");
            }

            if(setLogDO.getSecondayTime() != null && !setLogDO.getSecondayTime().equalsIgnoreCase("") && setLogDO.getSecondayTimeUnits() != null && !setLogDO.getSecondayTimeUnits().equalsIgnoreCase("")) {
                nameRepsTimeHolder.repsLabel.setText(setLogDO.getSecondayTime() + " " + setLogDO.getSecondayTimeUnits());
            } else {
                nameRepsTimeHolder.repsLabel.setText("--");
            }

            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                nameRepsTimeHolder.timeLabel.setText(setLogDO.getReps());
            } else {
                nameRepsTimeHolder.timeLabel.setText("--");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds type 1, which is also used for a null or unknown log type: a set number counted from
     * 1, poundage with its unit, and reps.
     */
    public final void bindRepsWeight(RecyclerView.ViewHolder holder, int position, SetLogDO setLogDO) {
        try {
            SetWeightRepsThirdHolder setWeightRepsThirdHolder = (SetWeightRepsThirdHolder) holder;
            UiHelper.showViews(setWeightRepsThirdHolder.setNoLabel);
            UiHelper.applySemiBoldFont(context, setWeightRepsThirdHolder.setNoHeaderLabel, setWeightRepsThirdHolder.weightHeaderLabel, setWeightRepsThirdHolder.repsHeaderLabel);
            if(position == 0) {
                UiHelper.showViews(setWeightRepsThirdHolder.weightRepsHeader);
            } else {
                UiHelper.hideViews(setWeightRepsThirdHolder.weightRepsHeader);
            }

            // Unlike bindReps, the set number is always written, whether or not the set has any
            // data.
            setWeightRepsThirdHolder.setNoLabel.setText(String.valueOf(position + 1));

            // Weight comes from getPoundage and getPoundageUnit: "60" and "kg" give "60 kg", and
            // if either is missing the cell shows "--".
            if(setLogDO.getPoundage() != null && !setLogDO.getPoundage().equalsIgnoreCase("") && setLogDO.getPoundageUnit() != null && !setLogDO.getPoundageUnit().equalsIgnoreCase("")) {
                setWeightRepsThirdHolder.weightLabel.setText(setLogDO.getPoundage() + " " + setLogDO.getPoundageUnit());
            } else {
                setWeightRepsThirdHolder.weightLabel.setText("--");
            }
            if(setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                setWeightRepsThirdHolder.repsLabel.setText(setLogDO.getReps());
            } else {
                setWeightRepsThirdHolder.repsLabel.setText("--");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
