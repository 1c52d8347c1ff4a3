/*
 * Issues workout API calls through one shared Retrofit WorkoutInterface and sends each reply to a
 * dedicated callback that holds this manager. Every request sends AppConstants.currentUrl, a
 * form-urlencoded content type and the stored user id, falling back to "0" when none is saved. The
 * callbacks read the manager's tag, its static context and its optional listener to report
 * results, so listener must be set before a request whose callback uses it. The context and the
 * last search call are static and shared by all instances.
 */
package app.workout.api;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.workout.interfaces.WorkoutInterface;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;
import retrofit2.Call;

public class WorkoutManager {
    /**
     * Only searchExercises assigns this; each new search replaces it, so it refers to the latest
     * search call across all managers.
     */
    public static Call<BaseResponseDO> pendingCall;
    /**
     * Passed by the callbacks to every UiHelper error report; defaults to the context's class
     * name.
     */
    public String tag;

    /**
     * Overwritten by each constructor, so every manager and callback that reads it sees the
     * context of the most recently constructed manager.
     */
    public static Context context;
    /**
     * Created once at class load from RetrofitClient's Retrofit instance and shared by all
     * managers.
     */
    public static WorkoutInterface api = RetrofitClient.getRetrofit().create(WorkoutInterface.class);
    /**
     * May stay null; RecordListCallback checks it before calling onWorkoutLoaded.
     */
    public WorkoutListener listener;
    public WorkoutLogListener logListener;
    public void loadWeightTimeRoundUnits(){
        api.getWeightTimeRoundUnit(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0")).enqueue(new WeightTimeRoundCallback(this));
    }
    public void deleteSet(String setId){
        api.deleteSet(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),setId).enqueue(new DeleteRecordCallback(this));
    }
    public void loadOFDetails(String categoryId,String checkInId){
        api.getOFDetails(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),categoryId,checkInId).enqueue(new OtherFitnessCallback(this));
    }
    public void loadWOLogDetails(String checkInId,String workoutExerciseId,String workoutId){
        // The interface takes workoutExerciseId before checkInId, the reverse of this method's parameter order.
        api.getWOLogDetails(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),workoutExerciseId,checkInId,workoutId).enqueue(new ExercisesLogCallback(this));
    }
    public void searchExercises(String searchTerm,String categoryId,String bodyPartId,String dayOfWeek,int pageNo){
        // The interface takes dayOfWeek and pageNo before categoryId and bodyPartId, unlike this method's order.
        pendingCall = api.searchExercises(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),searchTerm,dayOfWeek,pageNo,categoryId,bodyPartId);
        // Assigned before enqueue, so pendingCall already refers to this call while it is in
        // flight.
        pendingCall.enqueue(new SearchExerciseCallback(this));
    }
    public void addExerciseInDay(String workoutId,String workoutExerciseId,String dayOfWeekValue,String dayId,String reps,String sets,String time,String roundUnit,String isSingleExercise,String maxReps,String minWeight,String maxWeight,String weightUnit,String notes,int position){
        // position is not sent to the server; it goes only to SingleWorkoutCallback along with
        // this manager.
        api.addExerciseInDay(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),workoutId,workoutExerciseId,dayOfWeekValue,dayId,reps,sets,time,roundUnit,isSingleExercise,maxReps,minWeight,maxWeight,weightUnit,notes).enqueue(new SingleWorkoutCallback(this,position));
    }
    public void addSetData(String workoutExerciseId,String poundage,String poundageUnit,String repsUnit,String reps,String checkInId,String exerciseName,String calories,String timeUnit,String time,String distance,String distanceUnits,String caloriesUnits,String recordId,String secondaryDistanceUnits,String secondaryTime,String speedValue,String speedUnit,String secondaryTimeUnits,String notes,String exerciseNotes,String setType){
        api.addSetData(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),workoutExerciseId,poundage,poundageUnit,repsUnit,reps,checkInId,exerciseName,calories,timeUnit,time,distance,distanceUnits,caloriesUnits,recordId,secondaryDistanceUnits,secondaryTime,speedValue,speedUnit,secondaryTimeUnits,notes,exerciseNotes,setType).enqueue(new AddSetCallback(this));
    }

    public void loadRecordWOList(){
        // The reply goes to RecordListCallback, which posts a BaseWorkoutDO event and also
        // notifies listener when one is set.
        api.recordWOList(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0")).enqueue(new RecordListCallback(this));

    }
    public void logWO(String checkInId,String bodyPartIds,String categoryId){
        // On success LogWorkoutCallback posts the whole response rather than just its data.
        api.logWO(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),checkInId,bodyPartIds,categoryId).enqueue(new LogWorkoutCallback(this));
    }

    /**
     * The tag is the runtime class name of the context, so an Activity passed here tags errors
     * with its own class; a null context throws on getClass().
     */
    public WorkoutManager(Context context){
        WorkoutManager.context = context;
        this.tag = context.getClass().getName();
    }
    public WorkoutManager(Context context,String tag){
        WorkoutManager.context = context;
        this.tag = tag;
    }
    /**
     * Implemented by the caller and stored in listener; RecordListCallback calls onWorkoutLoaded
     * on it after a successful record list load.
     */
    public interface WorkoutListener{
        public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO);
        public void onExercisesLoaded(ExercisesListDO exercisesListMain);
        public void onWorkoutLoaded(BaseWorkoutDO baseWorkoutDO);
        public void onCompleted(boolean status,int position);
        /**
         * Named onError in both listeners, so a class implementing both gets one shared method.
         */
        public void onError(String msg);
        public void onLoadingChanged(boolean s);
        public void onStatusChanged(boolean status, int position);
    }
    /**
     * Stored in logListener for log-related results such as exercise logs, records and log
     * updates.
     */
    public interface WorkoutLogListener{
        public void onExerciseLogLoaded(ExercisesLogDO exercisesLog);
        public void onRecordLoaded(RecordDO recordData);
        public void onLogUpdated(BaseResponseDO response);
        public void onError(String msg);
    }
}
