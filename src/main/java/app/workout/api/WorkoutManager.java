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

/**
 * Issues workout API requests and passes each result to a callback that holds this instance for
 * its tag, listeners and context.
 */
public class WorkoutManager {
    /**
     * Shared by all instances and set only by searchExercises, so a newer search replaces the
     * handle to the older one, for example so it can be cancelled.
     */
    public static Call<BaseResponseDO> pendingCall;
    public String tag;

    /**
     * Static, so every constructor call overwrites it for all instances. Callbacks that read it
     * see the most recently constructed manager's context.
     */
    public static Context context;
    /**
     * Built once when the class loads and shared by every instance.
     */
    public static WorkoutInterface api = RetrofitClient.getRetrofit().create(WorkoutInterface.class);
    public WorkoutListener listener;
    public WorkoutLogListener logListener;
    public void loadWeightTimeRoundUnits(){
        // Every request sends the current base URL, a form content type and the stored user id,
        // which falls back to "0" when none is saved.
        api.getWeightTimeRoundUnit(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0")).enqueue(new WeightTimeRoundCallback(this));
    }
    public void deleteSet(String setId){
        api.deleteSet(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),setId).enqueue(new DeleteRecordCallback(this));
    }
    public void loadOFDetails(String logId,String id){
        api.getOFDetails(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),logId,id).enqueue(new OtherFitnessCallback(this));
    }
    public void loadWOLogDetails(String logId,String id,String date){
        // The interface takes id before logId, the reverse of this method's parameter order.
        api.getWOLogDetails(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),id,logId,date).enqueue(new ExercisesLogCallback(this));
    }
    public void searchExercises(String regionfid,String cid,String sort,String keyword,int glevel){
        // The interface takes keyword and glevel before cid and sort, unlike this method's order.
        pendingCall = api.searchExercises(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),regionfid,keyword,glevel,cid,sort);
        pendingCall.enqueue(new SearchExerciseCallback(this));
    }
    public void addExerciseInDay(String date,String exerciseId,String recordId,String weightId,String timeId,String roundId,String value,String restTime,String incline,String level,String recordTime,String avgHR,String distance,String setsListJson,int position){
        // The position is not sent. It is carried by the callback so the result can be matched to
        // a list row.
        api.addExerciseInDay(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),date,exerciseId,recordId,weightId,timeId,roundId,value,restTime,incline,level,recordTime,avgHR,distance,setsListJson).enqueue(new SingleWorkoutCallback(this,position));
    }
    public void addSetData(String date,String recordId,String exerciseId,String setNumber,String weight,String round,String time,String restTime,String bodyweightStatus,String weightInLb,String weightInKg,String distanceInMiles,String distanceInKm,String recordTime,String averageHR,String level,String incline,String laps,String heartRateGraph,String weightUnitId,String distanceUnitId,String logId){
        api.addSetData(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),date,recordId,exerciseId,setNumber,weight,round,time,restTime,bodyweightStatus,weightInLb,weightInKg,distanceInMiles,distanceInKm,recordTime,averageHR,level,incline,laps,heartRateGraph,weightUnitId,distanceUnitId,logId).enqueue(new AddSetCallback(this));
    }

    public void loadRecordWOList(){
        api.recordWOList(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0")).enqueue(new RecordListCallback(this));

    }
    public void logWO(String exerciseId,String logId,String status){
        api.logWO(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),exerciseId,logId,status).enqueue(new LogWorkoutCallback(this));
    }

    /**
     * The tag defaults to the context's class name and labels error reports made for this manager.
     */
    public WorkoutManager(Context context){
        WorkoutManager.context = context;
        this.tag = context.getClass().getName();
    }
    public WorkoutManager(Context context,String tag){
        WorkoutManager.context = context;
        this.tag = tag;
    }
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
    public interface WorkoutLogListener{
        public void onExerciseLogLoaded(ExercisesLogDO exercisesLog);
        public void onRecordLoaded(RecordDO recordData);
        public void onLogUpdated(BaseResponseDO response);
        public void onError(String msg);
    }
}
