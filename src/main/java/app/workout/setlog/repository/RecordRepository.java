package app.workout.setlog.repository;

import android.content.Context;

/**
 * The set log adapter's edit listener: its row listeners pass a row's values here to save the set,
 * or the set's record id to delete it; the screen that shows the adapter does the request.
 */
public interface RecordRepository {

    /**
     * Saves the set at position. The values come in the row's column order; which of them a row
     * fills depends on the set type.
     */
    void saveSetLog(Context context, int position, String weightVal, String recordNumber, String recordID, String repsUnit,
                    String setNumber, String weightUnit, String caloriesAmount, String repsVal, String exerciseTitle,
                    String timeUnit, String timeValue, String distanceText, String distanceUnit, String distanceValue,
                    String calorieValue, String calorieUnit, String secondaryDistanceUnit, String secondaryTimeValue,
                    String secondaryDistanceValue, String speedValue, String speedUnit, String speedText,
                    String secondaryTimeUnit, String notes, String exerciseNotes);

    /**
     * Deletes the set with recordId, shown at position.
     */
    void deleteSetLog(Context context, String recordId, int position);
}
