/*
 * Declares a Retrofit service for the home screen's server calls. Each method maps to one relative
 * POST path, resolved against the base URL of whichever Retrofit instance builds the
 * implementation, and returns an unexecuted Call whose body is converted into the shared
 * BaseResponseDO type. Most methods take the authorization and content-type values as per-call
 * header arguments, followed by the customer id, so callers supply them on every request. Nothing
 * is sent until the caller executes or enqueues the Call. Each Call instance runs only once, so a
 * retry needs clone().
 */
package com.zaldeto.arccustomerapp.viewModel.home.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime from these annotations, so the interface holds
 * no state. HTTP header names match case-insensitively, so the mix of authorization and
 * Authorization spellings below sends equivalent headers.
 */
public interface HomeInterface {
    @FormUrlEncoded
    @POST("check-yd-features/")
    Call<BaseResponseDO> featuresCheck(@Header("authorization") String strId, @Header("content-type") String strType, @Field("CustomerUserId") String custId, @Field("AppVersion") String appVersion);

    /**
     * Posts only the customer id, so the body is the single pair CustomerUserId=value, or empty
     * when the id is null.
     */
    @FormUrlEncoded
    @POST("home-api/")
    Call<BaseResponseDO> homePage(@Header("authorization") String strId, @Header("content-type") String strType, @Field("CustomerUserId") String custId
    );

    /**
     * LogType and ActionId are sent as opaque strings. Their allowed values are decided by the
     * server and are not checked here.
     */
    @FormUrlEncoded
    @POST("tracking-api/")
    Call<BaseResponseDO> trackClick(@Header("authorization") String strId, @Header("content-type") String strType, @Field("CustomerUserId") String custId,
                                    @Field("LogType") String logType, @Field("ActionId") String actionId
    );

    /**
     * Sends one measurement record as dozens of text fields in one form body. Passing null for an
     * unused measurement omits that key entirely instead of sending an empty value.
     * ProfileInterface.getClientAddMeasurement posts to the same add-measurements/ path with a
     * wider field set, so a change to that endpoint affects both. WeeklyImage carries the image as
     * a String form value, URL-encoded inline with the other fields rather than sent as a
     * multipart part.
     */
    @FormUrlEncoded
    @POST("add-measurements/")
    Call<BaseResponseDO> addWeight(@Header("Authorization") String strId, @Header("Content-Type") String strType, @Field("CustomerUserId") String custId,
                                   @Field("WeightKG") String wtKg, @Field("RecordDate") String recDate, @Field("TrainerId") String trainerId,
                                   @Field("MeasurementId") String measureId, @Field("HeightFeet") String heightFeet, @Field("HeightInch") String heightInch,
                                   @Field("HeartRate") String heartRate, @Field("BodyFat") String bodyFat,
                                   @Field("BloodPressure") String bloodPressure, @Field("Bust") String bultSize,
                                   @Field("Chest") String chest, @Field("Waist") String waist, @Field("Hips") String hips,
                                   @Field("Midway") String midway, @Field("Thighs") String thighs, @Field("Knees") String knees,
                                   @Field("Calves") String calves, @Field("UpperArm") String upperArm,
                                   @Field("Forearm") String forearm, @Field("Neck") String neck, @Field("Shoulder") String shoulder,
                                   @Field("Wrist") String wrist, @Field("UpperAbdomen") String upperAbdomen,
                                   @Field("LowerAbdomen") String lowerAbdomen, @Field("BMI") String bmi, @Field("BMR") String bmr,
                                   @Field("MeasureUnit") String measureUnit, @Field("WeeklyImage") String file,
                                   @Field("Extension") String extension, @Field("DeviationNote") String deviationNote
    );

    /**
     * PageNo is an int that Retrofit turns into decimal text, so 2 is sent as PageNo=2. Which
     * number denotes the first page is set by the server.
     */
    @FormUrlEncoded
    @POST("list-customer-bmi/")
    Call<BaseResponseDO> showCustomerBmiList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                             @Field("CustomerUserId") String strCustId, @Field("PageNo") int pageno
    );

    /**
     * Same request shape as showCustomerBmiList, differing only in path.
     */
    @FormUrlEncoded
    @POST("list-customer-weight/")
    Call<BaseResponseDO> showWeightList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                        @Field("CustomerUserId") String strCustId, @Field("PageNo") int pageno
    );

    /**
     * Same paged shape again; the client keeps no paging state, so each page is a separate call
     * with its own PageNo.
     */
    @FormUrlEncoded
    @POST("list-customer-goal/")
    Call<BaseResponseDO> showGoalList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                      @Field("CustomerUserId") String strCustId, @Field("PageNo") int pageno
    );

    /**
     * The int argument, named pageno, is sent under the key InterestedId and converted to decimal
     * text.
     */
    @FormUrlEncoded
    @POST("customer-interested-in/")
    Call<BaseResponseDO> serviceAlert(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                      @Field("CustomerUserId") String strCustId, @Field("InterestedId") int pageno
    );

    /**
     * The second string argument goes out as ScreenName, the same key getSponsoredFeeds uses, so
     * callers pass a screen identifier there.
     */
    @FormUrlEncoded
    @POST("blogs/")
    Call<BaseResponseDO> getBlogs(@Header("authorization") String strId, @Header("content-type") String strType,
                                  @Field("CustomerUserId") String strCustId, @Field("ScreenName") String pageno
    );

    //    get Request-Pt-Session-List
    @FormUrlEncoded
    @POST("request-pt-session-list/")
    Call<BaseResponseDO> getRequestPTSessionList(@Header("Authorization") String strId, @Header("Content-Type") String strContentType, @Field("CustomerUserId") String strCustomerUserId,
                                                 @Field("SubscriptionId") String strServiceType
    );

    //    get Accept-Reject-Pt-Session
    @FormUrlEncoded
    @POST("accept-reject-pt-session/")
    Call<BaseResponseDO> acceptRejectPtSession(@Header("Authorization") String strId, @Header("Content-Type") String strContentType, @Field("CustomerUserId") String strCustomerUserId,
                                               @Field("SessionId") String strSessionId, @Field("Response") String strResponse
    );

    @POST("goal-list/")
    Call<BaseResponseDO> goalLists(@Header("Authorization") String strId, @Header("Content-Type") String strType
    );

    /**
     * Sends one CustomerGoalId per call, so adding several goals takes several calls.
     */
    @FormUrlEncoded
    @POST("add-customer-goal/")
    Call<BaseResponseDO> addGoal(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                 @Field("CustomerUserId") String strCustId, @Field("CustomerGoalId") String custGoalId
    );

    /**
     * Graph requests carry only the customer id, with no date range or page, so the server decides
     * which data window comes back.
     */
    @FormUrlEncoded
    @POST("customer-bmi-graph/")
    Call<BaseResponseDO> showBmiGraphList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                          @Field("CustomerUserId") String strCustId
    );

    /**
     * Same shape as showBmiGraphList, for the weight graph.
     */
    @FormUrlEncoded
    @POST("customer-weight-graph/")
    Call<BaseResponseDO> showWeightGraphList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                             @Field("CustomerUserId") String strCustId
    );

    /**
     * Fields go out in declaration order, so the body starts with the key RecoredId, spelled as
     * written, followed by CustomerUserId.
     */
    @FormUrlEncoded
    @POST("delete-customer-goal/")
    Call<BaseResponseDO> deleteGoal(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                    @Field("RecoredId") String recordId, @Field("CustomerUserId") String strCustI
    );

    /**
     * Posts to delete-measurements/ and sends the customer id and a LogType along with the
     * MeasurementId.
     */
    @FormUrlEncoded
    @POST("delete-measurements/")
    Call<BaseResponseDO> deleteWeight(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                      @Field("MeasurementId") String measrmntId, @Field("CustomerUserId") String strCustId,
                                      @Field("LogType") String Logtype
    );

    /**
     * Same single-field shape as homePage, on a separate path.
     */
    @FormUrlEncoded
    @POST("new-member-page/")
    Call<BaseResponseDO> newMemeberPage(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                        @Field("CustomerUserId") String strCustId
    );

    /**
     * Type and SubscriptionId are plain strings; a null SubscriptionId drops that key from the
     * body.
     */
    @FormUrlEncoded
    @POST("pt-session-list/")
    Call<BaseResponseDO> getsubscriptionSessionList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                                    @Field("CustomerUserId") String strCustId, @Field("Type") String type
            , @Field("SubscriptionId") String subscriptionId);


    /**
     * Sends the live session id with the customer id. The returned Call only describes the join
     * and has no effect until it is executed.
     */
    @FormUrlEncoded
    @POST("join-live-sessions/")
    Call<BaseResponseDO> joinSession(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                     @Field("CustomerUserId") String strCustId, @Field("LiveSessionId") String liveSession
    );

    /**
     * Null and empty SearchTerm behave differently. Null omits the key, while an empty string
     * sends SearchTerm with no value.
     */
    @FormUrlEncoded
    @POST("customer-pt-sessions/")
    Call<BaseResponseDO> getTorreRex(@Header("Authorization") String strId, @Header("Content-Type") String strType, @Field("CustomerUserId") String strCustomerUserId,
                                             @Field("CategoryId") String categoryId, @Field("SearchTerm") String searchTerm);

    //=================================== Product Offers ===================

    @FormUrlEncoded
    @POST("product-offer-list/")
    Call<BaseResponseDO> getProductOffers(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo, @Field("CampaignId") String campaignId
    );

    /**
     * Takes the same fields as getProductOffers, so both lists page and filter by CampaignId in
     * the same way.
     */
    @FormUrlEncoded
    @POST("customer-redeem-product-offer/")
    Call<BaseResponseDO> getRedeemOffers(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo, @Field("CampaignId") String campaignId
    );

    /**
     * The step count and RecordDate are both Strings, so their format is whatever the caller
     * builds; nothing here converts or validates them.
     */
    @FormUrlEncoded
    @POST("log-steps-target/")
    Call<BaseResponseDO> loadStepCount(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                       @Field("CustomerUserId") String customerUserId, @Field("Steps") String stepsCount,
                                       @Field("RecordDate") String date
    );

    /**
     * Sends only the customer id; the checkout state is known only from the BaseResponseDO the
     * server returns.
     */
    @FormUrlEncoded
    @POST("is-checked-out/")
    Call<BaseResponseDO> checkoutCheck(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                       @Field("CustomerUserId") String customerUserId
    );

    //=================================== Product Offers ===================

    //=================================== Sponsored Feeds ===================

    @FormUrlEncoded
    @POST("announcements/")
    Call<BaseResponseDO> getSponsoredFeeds(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                           @Field("CustomerUserId") String customerUserId, @Field("ScreenName") String screenName);

    //=================================== Sponsored Feeds ===================

    //=================================== in app survey ===================

    @FormUrlEncoded
    @POST("survey/")
    Call<BaseResponseDO> inAppSurvey(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                     @Field("CustomerUserId") String customerUserId);

    /**
     * Arguments map by position: the second string is sent as SurveyId, the third as ChoiceId and
     * the fourth as QuestionId, whatever the parameter names say. One call submits one choice for
     * one question.
     */
    @FormUrlEncoded
    @POST("select-choice/")
    Call<BaseResponseDO> sendSurveyResult(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                          @Field("CustomerUserId") String customerUserId, @Field("SurveyId") String customerPhone,
                                          @Field("ChoiceId") String iso_2_symbol, @Field("QuestionId") String iso_3_symbol);

    //=================================== in app survey ===================


    //========================================================== Live Trainers Starts

    @FormUrlEncoded
    @POST("live-trainers/")
    Call<BaseResponseDO> getLiveTrainers(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                         @Field("CustomerUserId") String customerUserId);



    /**
     * Posts only the customer id to ydl-offer/. Unlike the product offer methods, it takes no page
     * or campaign.
     */
    @FormUrlEncoded
    @POST("ydl-offer/")
    Call<BaseResponseDO> showOfferList(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                      @Field("CustomerUserId") String strCustId
    );

}
