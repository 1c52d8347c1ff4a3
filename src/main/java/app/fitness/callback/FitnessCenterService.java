/*
 * Builds fitness-center requests through one Retrofit FCInterface, created when the class loads.
 * Each method calls that interface with AppConstants.currentUrl and the form-encoded content type,
 * and most of them also send the user id stored in AppPreferences. Each call is then enqueued with
 * a callback that receives this service. Callbacks that keep the service report errors under its
 * className. Others read the static context, which every constructor overwrites, so the most
 * recently built service decides where their errors go. enqueue runs asynchronously, so each
 * method returns before any reply arrives.
 */
package app.fitness.callback;

import android.content.Context;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.fitnesscenter.interfaces.FCInterface;

import retrofit2.Call;

public class FitnessCenterService {
    // Shared with the callbacks that report errors against the current screen
    public static Context context;
    /**
     * Created once and shared by every instance and callback, so all requests go through the same
     * Retrofit setup.
     */
    public static FCInterface api = RetrofitClient.getRetrofit().create(FCInterface.class);
    public FitnessCenterListener listener;
    /**
     * Screen name used by the callbacks that keep this service. It is fixed per instance, unlike
     * the static context.
     */
    public String className;

    /**
     * className is taken from the context's runtime class. A null context therefore throws
     * NullPointerException here, after the static field has already been set to null.
     */
    public FitnessCenterService(Context context) {
        this.context = context;
        this.className = this.context.getClass().getName();
    }

    /**
     * Lets the caller choose the name used in error reports. The context is still written to the
     * shared static field.
     */
    public FitnessCenterService(Context context, String className) {
        this.context = context;
        this.className = className;
    }

    /**
     * Sends the stored user id, which falls back to "0" when none is saved, together with the
     * fixed values "1" and an empty string. AutoCheckinCallback receives the reply.
     */
    public void autoCheckin() {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.autoCheckin(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, "1", "");
        call.enqueue(new AutoCheckinCallback(this));
    }

    /**
     * Same shape as autoCheckin, but qr is forwarded in place of the fixed value and
     * CheckinCallback handles the reply.
     */
    public void checkin(String qr) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.checkin(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, qr, "");
        call.enqueue(new CheckinCallback(this));
    }

    /**
     * screenType and input are passed through unchanged, and PlainResponseCallback gets the reply.
     */
    public void acceptTerms(String screenType, String input) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.acceptTerms(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, screenType, input);
        call.enqueue(new PlainResponseCallback(this));
    }

    /**
     * key, gross and disc are sent as given, with the fixed literal "OL" placed between key and
     * gross. AddSubscriptionCallback posts the result.
     */
    public void addSubscription(String key, String gross, String disc) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.addSubscription(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, key, "OL", gross, disc);
        call.enqueue(new AddSubscriptionCallback(this));
    }

    /**
     * The only method that falls back to an empty string instead of "0" when no user id is stored.
     * isHomePage does not reach the request and is only handed to FcInfoCallback.
     */
    public void getFitnessCenterInfo(boolean isHomePage) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "");
        Call<BaseResponseDO> call = api.getFitnessCenterInfo(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId);
        call.enqueue(new FcInfoCallback(this, isHomePage));
    }

    /**
     * Sends the user id with an empty trailing argument, and CheckoutCallback handles the reply.
     */
    public void checkout() {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.checkout(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, "");
        call.enqueue(new CheckoutCallback(this));
    }

    /**
     * Requests the terms for the given screenType. TermsCallback receives the reply.
     */
    public void getTerms(String screenType) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.getTerms(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, screenType);
        call.enqueue(new TermsCallback(this));
    }

    /**
     * trainerId and offerId go through as given, and ToastResponseCallback handles the reply.
     */
    public void claimTrainerOffer(String trainerId, String offerId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.claimTrainerOffer(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, trainerId, offerId);
        call.enqueue(new ToastResponseCallback(this));
    }

    /**
     * Does not read the stored user id; the caller's customerUserId is sent as the user id, with
     * categoryId and trainerId.
     */
    public void getFCMemberShips(String customerUserId, String categoryId, String trainerId) {
        Call<BaseResponseDO> call = api.getFCMemberShips(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerUserId, categoryId, trainerId);
        call.enqueue(new MembershipListCallback(this));
    }

    /**
     * Sends no user id at all, only the URL and the content type.
     */
    public void getFCOffer() {
        Call<BaseResponseDO> call = api.getFCOffer(AppConstants.currentUrl, "application/x-www-form-urlencoded");
        call.enqueue(new OfferCallback(this));
    }

    /**
     * The arguments are trainerId then categoryId, the reverse of getFCMemberShips, which takes
     * categoryId then trainerId. Swapping them at a call site compiles without error, because both
     * are String.
     */
    public void getFCMemberShipsCategory(String trainerId, String categoryId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.getFCMemberShipsCategory(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, trainerId, categoryId);
        call.enqueue(new MembershipCategoryCallback(this));
    }

    /**
     * Requests traffic for the stored user. TrafficCallback posts the reply as FCTrafficDO.
     */
    public void getTraffic() {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = api.getTraffic(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId);
        call.enqueue(new TrafficCallback(this));
    }
}
