/*
 * Binds one row per workout entry in a vertical list of exercises, and an entry flagged as header
 * also shows a round banner with the round name and set count. In edit mode the row fills in
 * planned sets, reps, weight and time, joins the non-empty ones into a one-line summary, and pads
 * the entry's set-log list with blank logs up to the planned count. Each bind then builds a fresh
 * nested adapter over that log list and wires the title and add-set button to listeners. Which
 * parts show depends on editMode, loggingEnabled and whether any logs exist.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.DietPlanActions;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import java.util.List;

/**
 * Extends the raw adapter type, so onBindViewHolder receives a plain ViewHolder and must cast it;
 * that cast holds because onCreateViewHolder returns only LogViewHolder.
 */
public class WorkoutLogAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each entry is one row; an entry flagged as header is still an exercise row, with the round
     * banner shown above its own exercise title.
     */
    public List<WorkoutDO> workouts;
    /**
     * Not read here; it is passed unchanged to every nested set-log adapter.
     */
    public String workoutKey;
    /**
     * expanded is only forwarded to nested adapters, while editMode and loggingEnabled are
     * forwarded and also decide which parts of this row are visible.
     */
    public boolean expanded;
    public boolean editMode = false;
    public boolean loggingEnabled = false;
    public DietPlanActions callback;
    public Intent launchIntent;

    /**
     * Its size decides whether the sets count joins the summary, which happens only with at most
     * one round; a null list throws during bind and is caught there.
     */
    public List<ExercisesDO.RoundInfo> roundInfos;

    /**
     * Stores the given references as they are; the workouts list is read again on every bind and
     * by getItemCount.
     */
    public WorkoutLogAdapter(Context context, List<WorkoutDO> workouts, String workoutKey,
                             boolean expanded, boolean editMode, boolean loggingEnabled, List<ExercisesDO.RoundInfo> roundInfos, DietPlanActions callback) {
        this.workouts = workouts;
        this.context = context;
        this.workoutKey = workoutKey;
        this.expanded = expanded;
        this.editMode = editMode;
        this.loggingEnabled = loggingEnabled;
        this.roundInfos = roundInfos;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so header and non-header rows share one layout and the banner is
        // toggled per row; attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_exercise_log_list_item, parent, false);

        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LogViewHolder logViewHolder = (LogViewHolder) holder;
        try {
            // Everything below runs inside one try block. Any exception, such as a null field or
            // a bad index, is only logged, and the row stays partly
            // bound.
            final WorkoutDO workout = workouts.get(position);
            // Header handling only sets the banner, and the rest of the bind below runs for header
            // and non-header entries alike.
            if (workout.isHeader()) {
                // The null check runs before trim(), so a null round unit falls through to the
                // uncategorized title.
                if (workout.getCustomerRoundUnit() != null && !workout.getCustomerRoundUnit().trim().equalsIgnoreCase("")) {
                    LogViewHolder.getRoundTitle(logViewHolder).setText(workout.getCustomerRoundUnit());
                    // Example: sets "1" gives "1 Set" and " 4 " gives "4 Sets". Because trim() is
                    // called first, a null sets value throws and the row stops binding here.
                    if (!workout.getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        LogViewHolder.getRoundSetTitle(logViewHolder).setText(workout.getCustomerWorkoutExerciseSets().trim() + " Sets");
                    } else {
                        LogViewHolder.getRoundSetTitle(logViewHolder).setText(workout.getCustomerWorkoutExerciseSets().trim() + " Set");
                    }

                } else {
                    // Same singular or plural sets title as above; only the round label differs.
                    LogViewHolder.getRoundTitle(logViewHolder).setText("Regular/Uncategorized Exercises");
                    if (!workout.getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        LogViewHolder.getRoundSetTitle(logViewHolder).setText(workout.getCustomerWorkoutExerciseSets().trim() + " Sets");
                    } else {
                        LogViewHolder.getRoundSetTitle(logViewHolder).setText(workout.getCustomerWorkoutExerciseSets().trim() + " Set");
                    }
                }
                // The banner is hidden again for non-header rows, since a recycled holder may
                // come from a header row.
                LogViewHolder.getRoundLayout(logViewHolder).setVisibility(View.VISIBLE);
            } else {
                LogViewHolder.getRoundLayout(logViewHolder).setVisibility(View.GONE);
            }
            // The tag is rewritten on every bind, so a recycled title never carries the position
            // of its previous row.
            LogViewHolder.getExerciseTitle(logViewHolder).setTag(position);
            LogViewHolder.getExerciseTitle(logViewHolder).setText(workouts.get(position).getCustomerWorkoutExercise());
            // A new listener is made on each bind, holding this row's workout and holder.
            LogViewHolder.getExerciseTitle(logViewHolder).setOnClickListener(new ExerciseClickListener(this,workout,logViewHolder));

            if (editMode) {
                UiHelper.showViews(LogViewHolder.getSetDetailsLayout(logViewHolder));
                // Shown untrimmed, unlike the banner, and later read back from this view to build
                // the summary.
                LogViewHolder.getSetsText(logViewHolder).setText(workout.getCustomerWorkoutExerciseSets());
                // Reps text rules: both values present and non-blank show "min to max" when they
                // differ, e.g. "8" and "12" give "8 to 12", or the single value when equal, e.g.
                // "10" and "10" give "10".
                if (workout.getCustomerWorkoutExerciseReps() != null && workout.getCustomerWorkoutExerciseMaxReps() != null) {
                    if (!workout.getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("") && !workout.getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                        if (!workout.getCustomerWorkoutExerciseReps().trim().equals(workout.getCustomerWorkoutExerciseMaxReps().trim())) {
                            LogViewHolder.getRepsText(logViewHolder).setText(workout.getCustomerWorkoutExerciseReps() + " to " + workout.getCustomerWorkoutExerciseMaxReps().trim());
                        } else if (!workout.getCustomerWorkoutExerciseReps().trim().equals(workout.getCustomerWorkoutExerciseMaxReps().trim())) {
                            LogViewHolder.getRepsText(logViewHolder).setText("--");

                        } else {
                            LogViewHolder.getRepsText(logViewHolder).setText(workout.getCustomerWorkoutExerciseReps());

                        }
                    } else {
                        // Exactly one side blank: the other one is shown alone, trimmed; both
                        // blank gives "--".
                        if (!workout.getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                            LogViewHolder.getRepsText(logViewHolder).setText(workout.getCustomerWorkoutExerciseReps().trim());
                        } else {
                            if (workout.getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                                LogViewHolder.getRepsText(logViewHolder).setText("--");
                            } else {
                                LogViewHolder.getRepsText(logViewHolder).setText(workout.getCustomerWorkoutExerciseMaxReps().trim());
                            }
                        }
                    }
                } else {
                    // A null on either side gives "--", even when the other side holds a value.
                    LogViewHolder.getRepsText(logViewHolder).setText("--");

                }
                // Weight also needs a non-null unit, otherwise "--". Example: min "20", max "30",
                // unit "kg" gives "20 to 30 kg"; min and max both "25" give "25 kg"; only max "30"
                // gives "30 kg".
                if (workout.getCustomerMinWeight() != null && workout.getCustomerMaxWeight() != null && workout.getCustomerWeightUnit() != null) {
                    if (!workout.getCustomerMinWeight().trim().equalsIgnoreCase("") && !workout.getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                        if (!workout.getCustomerMinWeight().trim().equals(workout.getCustomerMaxWeight().trim())) {
                            LogViewHolder.getWeightText(logViewHolder).setText(workout.getCustomerMinWeight() + " to " + workout.getCustomerMaxWeight().trim() + " " + workout.getCustomerWeightUnit());
                        } else if (!workout.getCustomerMinWeight().trim().equals(workout.getCustomerMaxWeight().trim())) {
                            LogViewHolder.getWeightText(logViewHolder).setText("--");
                        } else {
                            LogViewHolder.getWeightText(logViewHolder).setText(workout.getCustomerMinWeight() + " " + workout.getCustomerWeightUnit());
                        }
                    } else {
                        if (!workout.getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                            LogViewHolder.getWeightText(logViewHolder).setText(workout.getCustomerMinWeight().trim() + " " + workout.getCustomerWeightUnit());
                        } else {
                            if (workout.getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                                LogViewHolder.getWeightText(logViewHolder).setText("--");
                            } else {
                                LogViewHolder.getWeightText(logViewHolder).setText(workout.getCustomerMaxWeight().trim() + " " + workout.getCustomerWeightUnit());
                            }
                        }
                    }

                } else {
                    LogViewHolder.getWeightText(logViewHolder).setText("--");

                }
                LogViewHolder.getWorkoutTimeText(logViewHolder).setText(workout.getCustomerWorkoutExerciseTime());
            } else {
                // Outside edit mode the planned-value views are hidden and their text is not set
                // on this bind.
                UiHelper.hideViews(LogViewHolder.getSetDetailsLayout(logViewHolder));

            }
            // Cleared first because every piece below uses append(), which adds to whatever text
            // the recycled view already holds.
            LogViewHolder.getRoundDetailsText(logViewHolder).setText("");
            // The summary is built from the texts of the views above, not from the workout, so
            // "--" placeholders and blanks are filtered out by comparing the shown strings.
            if (roundInfos.size() <= 1) {
                if(!LogViewHolder.getSetsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("") && !LogViewHolder.getRepsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("--")) {
                    // The first piece is appended plainly and every later one gets a non-breaking
                    // space and "-- " via Html.fromHtml, e.g. "3 Sets -- 8 to 12 Reps -- 20 kg
                    // Weight -- 60 Time".
                    if (LogViewHolder.getRoundDetailsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("")) {
                        LogViewHolder.getRoundDetailsText(logViewHolder).append(LogViewHolder.getSetsText(logViewHolder).getText().toString() + " Sets");
                    } else {
                        LogViewHolder.getRoundDetailsText(logViewHolder).append(Html.fromHtml("&nbsp;-- " + LogViewHolder.getSetsText(logViewHolder).getText().toString() + " Sets"));

                    }
                }
            }
            // Reps join the summary only when the shown text is neither empty nor "--".
            if(!LogViewHolder.getRepsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("") && !LogViewHolder.getRepsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("--")) {
                if (LogViewHolder.getRoundDetailsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("")) {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(LogViewHolder.getRepsText(logViewHolder).getText().toString() + " Reps");
                } else {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(Html.fromHtml("&nbsp;-- " + LogViewHolder.getRepsText(logViewHolder).getText().toString() + " Reps"));
                }
            }
            // Weight text already carries its unit, so "20 kg" becomes "20 kg Weight".
            if(!LogViewHolder.getWeightText(logViewHolder).getText().toString().trim().equalsIgnoreCase("") && !LogViewHolder.getWeightText(logViewHolder).getText().toString().trim().equalsIgnoreCase("--")) {
                if (LogViewHolder.getRoundDetailsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("")) {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(LogViewHolder.getWeightText(logViewHolder).getText().toString() + " Weight");
                } else {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(Html.fromHtml("&nbsp;-- " + LogViewHolder.getWeightText(logViewHolder).getText().toString() + " Weight"));
                }
            }
            // Time joins last, with the same empty and "--" filter.
            if(!LogViewHolder.getWorkoutTimeText(logViewHolder).getText().toString().trim().equalsIgnoreCase("") && !LogViewHolder.getWorkoutTimeText(logViewHolder).getText().toString().trim().equalsIgnoreCase("--")) {
                if (LogViewHolder.getRoundDetailsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("")) {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(LogViewHolder.getWorkoutTimeText(logViewHolder).getText().toString() + " Time");
                } else {
                    LogViewHolder.getRoundDetailsText(logViewHolder).append(Html.fromHtml("&nbsp;-- " + LogViewHolder.getWorkoutTimeText(logViewHolder).getText().toString() + " Time"));
                }
            }
            if (editMode) {
                // pad the log list with empty entries up to the planned number of sets
                int pendingSize = 0;
                try {
                    // Example: planned " 4 " with 1 logged entry gives 3, so three blank SetLogDO
                    // are added, and a later bind computes 0 and adds none. A non-numeric count is
                    // logged and leaves 0, so no padding happens.
                    pendingSize = Integer.parseInt(workout.getCustomerWorkoutExerciseSets().trim()) - workout.getCurrentRecordLogs().size();
                } catch (NumberFormatException e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                if (pendingSize > 0) {
                    for (int i = 0; i < pendingSize; i++) {
                        // Adds straight into the workout's own list, so the blank entries stay in
                        // the model and count toward the size passed below.
                        workout.getCurrentRecordLogs().add(new SetLogDO());
                    }
                }
            }
            // A new nested adapter is made on every bind, given the log count after padding and
            // this row's position.
            SetLogAdapter2 setLogAdapter = new SetLogAdapter2(context, workout, workoutKey, expanded, editMode, loggingEnabled, roundInfos,workout.getCurrentRecordLogs().size(), callback, position);
            LogViewHolder.getExerciseLogList(logViewHolder).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Nested scrolling is off so the outer list handles scrolling, and the inner list is
            // marked fixed-size.
            LogViewHolder.getExerciseLogList(logViewHolder).setNestedScrollingEnabled(false);
            LogViewHolder.getExerciseLogList(logViewHolder).setHasFixedSize(true);
            LogViewHolder.getExerciseLogList(logViewHolder).setAdapter(setLogAdapter);
            // The listener gets this adapter, the workout and the row position.
            logViewHolder.addNewSetButton.setOnClickListener(new AddSetClickListener(this,workout,position));
            if (editMode) {
                // The summary is hidden only when it is empty, and shown otherwise, since a
                // recycled holder may have it GONE.
                if(LogViewHolder.getRoundDetailsText(logViewHolder).getText().toString().trim().equalsIgnoreCase("")) {
                    LogViewHolder.getRoundDetailsText(logViewHolder).setVisibility(View.GONE);
                } else {
                    LogViewHolder.getRoundDetailsText(logViewHolder).setVisibility(View.VISIBLE);
                }
                // In edit mode the log list and add button always show, even with no logs.
                LogViewHolder.getExerciseLogList(logViewHolder).setVisibility(View.VISIBLE);
                LogViewHolder.getAddNewSetButton(logViewHolder).setVisibility(View.VISIBLE);
            } else {
                if (loggingEnabled) {
                    // Example: logging on with 2 logs shows the log list, add button and log
                    // header; with 0 logs, or with logging off, all three are GONE.
                    if (workout.getCurrentRecordLogs().size() > 0) {
                        LogViewHolder.getExerciseLogList(logViewHolder).setVisibility(View.VISIBLE);
                        LogViewHolder.getAddNewSetButton(logViewHolder).setVisibility(View.VISIBLE);
                        LogViewHolder.getLogHeaderLayout(logViewHolder).setVisibility(View.VISIBLE);

                    } else {
                        LogViewHolder.getExerciseLogList(logViewHolder).setVisibility(View.GONE);
                        LogViewHolder.getAddNewSetButton(logViewHolder).setVisibility(View.GONE);
                        LogViewHolder.getLogHeaderLayout(logViewHolder).setVisibility(View.GONE);

                    }
                } else {
                    LogViewHolder.getExerciseLogList(logViewHolder).setVisibility(View.GONE);
                    LogViewHolder.getAddNewSetButton(logViewHolder).setVisibility(View.GONE);
                    LogViewHolder.getLogHeaderLayout(logViewHolder).setVisibility(View.GONE);

                }
                // Outside edit mode the summary is always hidden, whatever text it holds.
                LogViewHolder.getRoundDetailsText(logViewHolder).setVisibility(View.GONE);
            }
            LogViewHolder.getSetDetailsLayout(logViewHolder).setVisibility(View.GONE);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // One row per workout entry, headers included.
        return workouts.size();
    }

    /**
     * Inner, non-static class so the constructor can use the adapter's context for fonts; a holder
     * can only be made through an adapter instance.
     */
    public class LogViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout setDetailsLayout;
        public LinearLayout timeLayout;
        public TextView workoutTimeText;
        public TextView timeLabel;
        public LinearLayout repsLayout;
        public LinearLayout repsWeightLayout;
        public LinearLayout setsLayout;
        public TextView roundTitle, roundSetTitle;
        public TextView roundDetails;

        public TextView titleText;
        public TextView repsText;
        public TextView repsLabel;
        public TextView weightLabel;
        public TextView weightText;
        public TextView setsText;
        public TextView setsLabel;
        public RelativeLayout roundLayout;
        public RecyclerView exerciseLogList;
        public TextView addNewSetButton;
        public TextView addUpdateLabel;
        public TextView repsHeader, weightHeader, weightUnitHeader;
        public LinearLayout logHeaderLayout;


        /**
         * Each view is looked up once per holder, and fields are null where the layout lacks that
         * id.
         */
        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            setDetailsLayout = itemView.findViewById(R.id.setDetailsLayout);
            timeLayout = itemView.findViewById(R.id.timeLayout);
            workoutTimeText = itemView.findViewById(R.id.workoutTime);
            timeLabel = itemView.findViewById(R.id.timeLabel);
            repsLayout = itemView.findViewById(R.id.repsLayout);
            repsText = itemView.findViewById(R.id.workoutreps);
            repsLabel = itemView.findViewById(R.id.repsLabel);
            repsWeightLayout = itemView.findViewById(R.id.repsWeight);
            weightLabel = itemView.findViewById(R.id.weightLabel);
            weightText = itemView.findViewById(R.id.workoutWeight);
            setsLayout = itemView.findViewById(R.id.setsLayout);
            setsText = itemView.findViewById(R.id.workoutSets);
            setsLabel = itemView.findViewById(R.id.setsLabel);
            titleText = itemView.findViewById(R.id.titleTxt);
            exerciseLogList = itemView.findViewById(R.id.exerciseLogRV);
            addNewSetButton = itemView.findViewById(R.id.addNewSetBtn);
            roundLayout = itemView.findViewById(R.id.relativeRound);
            roundTitle = itemView.findViewById(R.id.titleRound);
            roundSetTitle = itemView.findViewById(R.id.titleRoundSet);
            roundDetails = itemView.findViewById(R.id.titleRoundDetails);
            addUpdateLabel = itemView.findViewById(R.id.addUpdateLbl);

            repsHeader = itemView.findViewById(R.id.repsLbl);
            weightHeader = itemView.findViewById(R.id.weightLbl);
            weightUnitHeader = itemView.findViewById(R.id.weightUnitLbl);
            logHeaderLayout = itemView.findViewById(R.id.wtExerciseLogHeader);

            // Fonts are applied once when the holder is created, not on bind, so recycled holders
            // keep them.
            UiHelper.applyRegularFont(context, titleText);
            UiHelper.applyRegularFont(context, repsLabel, timeLabel, setsLabel, weightLabel);
            UiHelper.applySemiBoldFont(context, setsText, workoutTimeText, repsText, weightText);
            UiHelper.applyBoldFont(context, roundTitle, roundSetTitle, addNewSetButton);
            UiHelper.applyFont(context, roundDetails);
            UiHelper.applySemiBoldFont(context, weightHeader, weightUnitHeader, repsHeader);

        }

        /**
         * Each static getter only returns the matching field; bind code uses these and the fields
         * directly for the same views.
         */
        public static TextView getExerciseTitle(LogViewHolder logViewHolder) {
            return logViewHolder.titleText;
        }

        public static TextView getSetsText(LogViewHolder logViewHolder) {
            return logViewHolder.setsText;
        }

        public static TextView getWeightText(LogViewHolder logViewHolder) {
            return logViewHolder.weightText;
        }

        public static TextView getRepsText(LogViewHolder logViewHolder) {
            return logViewHolder.repsText;
        }

        public static LinearLayout getSetDetailsLayout(LogViewHolder logViewHolder) {
            return logViewHolder.setDetailsLayout;
        }

        public static RelativeLayout getRoundLayout(LogViewHolder logViewHolder) {
            return logViewHolder.roundLayout;
        }

        public static TextView getRoundTitle(LogViewHolder logViewHolder) {
            return logViewHolder.roundTitle;
        }

        public static TextView getRoundSetTitle(LogViewHolder logViewHolder) {
            return logViewHolder.roundSetTitle;
        }

        public static LinearLayout getLogHeaderLayout(LogViewHolder logViewHolder) {
            return logViewHolder.logHeaderLayout;
        }


        public static RecyclerView getExerciseLogList(LogViewHolder logViewHolder) {
            return logViewHolder.exerciseLogList;
        }

        public static TextView getAddNewSetButton(LogViewHolder logViewHolder) {
            return logViewHolder.addNewSetButton;
        }

        public static TextView getRoundDetailsText(LogViewHolder logViewHolder) {
            return logViewHolder.roundDetails;
        }

        public static TextView getWorkoutTimeText(LogViewHolder logViewHolder) {
            return logViewHolder.workoutTimeText;
        }
    }
}
