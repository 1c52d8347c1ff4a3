/*
 * Builds and enqueues the profile-related API calls, pairing each request with the callback that
 * delivers its reply. Every request goes through the static profileApi proxy with
 * AppConstants.currentUrl and a form-urlencoded content type, and most send the stored user id
 * with a "0" default. The context is static and overwritten by each constructor, so callbacks
 * report against whichever repository was created last. AddCustomerInfoCallback reads listener and
 * sourceTag from the repository it is given.
 */
package app.network.callback;

import android.content.Context;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.profile.interfaces.ProfileInterface;

public class ProfileRepository {

    /**
     * Receives results for the form screens; AddCustomerInfoCallback calls showUpdateResult on
     * success and navigateTo with a route string otherwise.
     */
    public interface ProfileFormListener {
        void showCustomerFormDetails(CustomerFormDetailsDO customerFormDetailsDO);

        void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO);

        void showChildForm(ChildFormDO childFormDO);

        void showWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO);

        void showAddChildForm(AddChildFormDO addChildFormDO);

        void showResponse(BaseResponseDO baseResponseDO);

        void showUpdateResult(BaseResponseDO baseResponseDO);

        void navigateTo(String navPoint);


    }

    /**
     * Because this is static, each new repository replaces the context every callback reads; a
     * callback finishing after another screen built a repository reports against that newer
     * context.
     */
    public static Context context;
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static ProfileInterface profileApi = RetrofitClient.getRetrofit().create(ProfileInterface.class);
    /**
     * Neither constructor sets this; it must be assigned before AddCustomerInfoCallback fires,
     * since that callback dereferences it.
     */
    public ProfileFormListener listener;
    /**
     * Stays null when the single-argument constructor is used.
     */
    public String sourceTag;

    public ProfileRepository(Context context, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
    }
    public ProfileRepository(Context context) {
        this.context = context;
    }


    public void loadProfile() {

        // "0" is the fallback when no user id has been stored.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId,"0");

       // When the running app's package name equals this literal, the profile is fetched for the
       // ogUserId preference instead, again with a "0" default.
       if(AppApplication.packageName.equals("com.zaldeto.arccustomerapp")){
           userId = AppPreferences.getInstance().getString(AppPreferences.ogUserId, "0");
       }

        profileApi.getProfile(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId).enqueue(new CustomerProfileCallback(this));
    }
    public void loadClientMeasurement(int measurementUserId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The stored user id fills both the first and the last id slot, with measurementUserId
        // between them.
        profileApi.getClientShowMeasurement(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, measurementUserId,userId).enqueue(new ClientMeasurementCallback(this));
    }

    public void loadCategoryStats(String categoryId, String logType) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The order here is logType then categoryId, the reverse of loadDetailedStats; it must
        // match the interface parameter order.
        profileApi.getCategoryWiseDetailedStats(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId,logType, categoryId).enqueue(new CategoryStatsCallback(this));

    }

    /**
     * The dates are passed through unchanged as strings; their format and order are not checked
     * here.
     */
    public void loadCardioReport(String startDate, String endDate, String customerUserId) {
        // The caller's customerUserId is sent as the user id, before the date range.
        profileApi.getCardioReport(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerUserId, startDate, endDate).enqueue(new CardioReportCallback(this));
    }

    /**
     * Sends every field as a string, in the order listed, after the stored user id;
     * StatusEventCallback handles the reply.
     */
    public void updateWholeProfile(String firstName, String lastName, String email, String mobile, String gender, String dob, String streetAddr1, String streetAddr2, String landmark, String city, String state, String pincode, String country, String emergencyFirstName, String emergencyLastName, String emergencyPhone, String emergencyEmail,
                                   String emergencyRelation, String sourceOfPromo, String employmentStatus, String organizationName, String motivationStatus, String fitnessLevel, String height,
                                   String weight, String goal) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        profileApi.updateWholeProfile(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, firstName, lastName, email, mobile, gender, dob, streetAddr1, streetAddr2, landmark, city, state, pincode, country, emergencyFirstName, emergencyLastName, emergencyPhone, emergencyEmail,
                emergencyRelation, sourceOfPromo, employmentStatus, organizationName, motivationStatus, fitnessLevel, height, weight, goal).enqueue(new StatusEventCallback(this));


    }

    /**
     * Sends all values as given and adds the "USER_ID" preference (empty-string default) between
     * meatGoal and boneMineral; the caller's user_id goes first instead of the stored id.
     */
    public void addClientMeasurement(String user_id,String user_profile_id,String date,String weight ,String height,String yearOfBirth,String age,String gender,String activityLevel,String idealBodyWeight,String goalWeight,
    String metabolicAgeGoal,String bmi,String bmiGoal,String bfp, String bfmGoal,String bfpGoal,String bfm,String bfmGoalAfter4Wks,String bfpGoalAfter4Wks,
    String spp,String device, String ecv,String basalMetabolism,String hydrationOption,String tbwWomen,String tbwMen,String tbwActual,String tbwGoal,String meat,String meatGoal, String boneMineral,
    String boneMineralGoal,String visceralFat,String visceralFatGoal){
        profileApi.getClientAddMeasurement(AppConstants.currentUrl,"application/x-www-form-urlencoded",user_id,user_profile_id,date,weight,height,yearOfBirth,age,gender,activityLevel,idealBodyWeight,goalWeight,
                metabolicAgeGoal,bmi,bmiGoal,bfp,bfmGoal,bfpGoal,bfm,bfmGoalAfter4Wks,bfpGoalAfter4Wks,spp,device,ecv,basalMetabolism,hydrationOption,tbwWomen,tbwMen,tbwActual,
                tbwGoal,meat,meatGoal,AppPreferences.getInstance().getString("USER_ID",""),boneMineral,boneMineralGoal,visceralFat,visceralFatGoal).enqueue(new ClientAddMeasurementCallback(this));

    }

    public void loadDetailedStats(String bodyPartId, String logType) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The order here is bodyPartId then logType.
        profileApi.getDetailedStats(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId,bodyPartId, logType).enqueue(new DetailedStatsCallback(this));

    }

    /**
     * Like loadCardioReport, sends the caller's customerUserId rather than the stored id, followed
     * by the date range; WorkoutReportCallback posts the result.
     */
    public void loadWorkoutReport(String startDate, String endDate, String customerUserId) {
        profileApi.getWoReport(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerUserId, startDate, endDate).enqueue(new WorkoutReportCallback(this));

    }

    /**
     * statType comes before logType, the same order loadDetailedStats uses;
     * DetailedWorkoutStatsCallback handles the reply.
     */
    public void loadDetailedWorkoutStats(String statType, String logType) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

        profileApi.getDetailedWOStats(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId,statType, logType).enqueue(new DetailedWorkoutStatsCallback(this));
    }

    /**
     * The extension is expected to start with one leading character, for example ".png", which
     * substring(1) turns into "png". An empty extension throws StringIndexOutOfBoundsException
     * before any request is made.
     */
    public void uploadPicture(String base64, String extension) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Unlike the other calls, this one passes the user id last, after the image data and
        // extension.
        profileApi.uploadPic(AppConstants.currentUrl, "application/x-www-form-urlencoded", base64,extension.substring(1),userId).enqueue(new UploadDataCallback(this));
    }
}
