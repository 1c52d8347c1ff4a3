/*
 * Issues the home-screen API requests through one shared Retrofit interface and attaches a
 * dedicated callback to each. Every request sends AppConstants.currentUrl, the form content type
 * and the stored user id, and it sends "0" when no id is saved. Each call uses enqueue, so the
 * method returns at once and the matching callback handles the reply later. An instance also
 * carries a listener for callbacks that report to it directly, and a tag that error reports name.
 */
package app.home.remote;

import android.content.Context;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;

import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.viewModel.home.interfaces.HomeInterface;

public class HomeService {
    /**
     * Created once when the class loads and shared by every instance, so every service uses
     * whatever Retrofit setup RetrofitClient returned at that moment.
     */
    public static HomeInterface homeApi = RetrofitClient.getRetrofit().create(HomeInterface.class);
    /**
     * Callbacks such as FeaturesCallback read this when the reply arrives, not when the request is
     * made, so replacing it in between changes where that reply goes.
     */
    public HomeListener listener;
    /**
     * LiveTrainersCallback passes this to its error reports; the one-argument constructor fills it
     * with the context's fully qualified class name.
     */
    public String tag;

    public HomeService(Context context) {
        tag = context.getClass().getName();
    }

    public HomeService(Context context, String tag){
        this.tag=tag;
    }

    public void loadHome() {
        homeApi.homePage(AppConstants.currentUrl, "application/x-www-form-urlencoded", AppPreferences.getInstance().getString(AppPreferences.userId, "0")).enqueue(new HomePageCallback(this));
    }

    public void loadPtSessions(String type) {
        String id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        homeApi.getRequestPTSessionList(AppConstants.currentUrl, "application/x-www-form-urlencoded", id, type).enqueue(new RequestSessionListCallback(this));
    }

    public void acceptRejectSession(String sessionId,String action){
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        homeApi.acceptRejectPtSession(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId, sessionId, action).enqueue(new PtSessionActionCallback(this));
    }

    /**
     * Each measurement is forwarded as the given string, with no parsing or unit conversion, in
     * this order after the customer id; the Retrofit method's parameter order must match, because
     * swapping two String arguments would still compile.
     */
    public void addWeight(String weightKg, String recordDate, String trainerId,
                          String measurementId, String heightFeet, String heightInch,
                          String heartRate, String bodyFat, String bloodPressure, String bust,
                          String chest, String waist, String hips, String midway,
                          String thighs, String knees, String calves, String upperArm,
                          String forearm, String neck, String shoulder, String wrist,
                          String upperAbdomen, String lowerAbdomen, String bmi, String bmr,
                          String measureUnit, String weeklyImage,String extension,String deviationNote){

        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        homeApi.addWeight(AppConstants.currentUrl,"application/x-www-form-urlencoded",customerId,weightKg,recordDate,trainerId,
                measurementId,heightFeet,heightInch,heartRate,bodyFat,bloodPressure,bust,chest,
                waist,hips,midway,thighs,knees,calves,
                upperArm,forearm,neck,shoulder,wrist,upperAbdomen,
                lowerAbdomen,bmi,bmr,measureUnit,weeklyImage,extension,deviationNote)
                .enqueue(new AddWeightCallback(this));
    }

    public void loadLiveTrainers(){
        homeApi.getLiveTrainers(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0")).enqueue(new LiveTrainersCallback(this));
    }

    public void loadSponsoredFeeds(String screenName){
        homeApi.getSponsoredFeeds(AppConstants.currentUrl,"application/x-www-form-urlencoded",AppPreferences.getInstance().getString(AppPreferences.userId,"0"),screenName).enqueue(new SponsoredFeedRetryCallback(this));
    }

    public void deleteWeight(String measurementId,String logType){
        String id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The measurement id comes before the user id in this call, unlike the other requests;
        // reordering the arguments would misassign the form fields.
        homeApi.deleteWeight(AppConstants.currentUrl,"application/x-www-form-urlencoded",measurementId,id,logType).enqueue(new EventTrackingCallback(this));
    }

    public void loadTorreRex(String categoryId,String searchTerm){
        String id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        homeApi.getTorreRex(AppConstants.currentUrl,"application/x-www-form-urlencoded",id,categoryId,searchTerm).enqueue(new TorreRexCallback(this));
    }

    public void loadStepCount(String date, String steps) {
        String id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The API receives the steps before the date, which is the reverse of this
        // method's own parameter order.
        homeApi.loadStepCount(AppConstants.currentUrl,"application/x-www-form-urlencoded",id,steps,date).enqueue(new LogStepCallback(this));
    }

    /**
     * Receives results that are delivered directly rather than as events; FeaturesCallback calls
     * onFeaturesLoaded on success and onError2 with a request identifier otherwise.
     */
    public interface HomeListener {

        void onOffersLoaded(OfferProductListDO offerProductListDO);

        void onFeaturesLoaded(FeaturesDO fdo);

        /**
         * type names the failed request, for example "check-yd-features/" from FeaturesCallback.
         */
        void onError2(String type);
    }
}
