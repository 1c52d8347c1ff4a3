/*
 * Declares the Retrofit contract for fitness center features. These cover center info, offers,
 * notices and rules, membership categories and plans, subscriptions with order summary and payment
 * reporting, trainers and ratings, QR and automatic check-in, check-out, the traffic meter,
 * testimonials, batches and terms. Each method returns an unexecuted Call for a POST to its path
 * under the client's base URL. The Call carries the caller's authorization and content-type values
 * as headers and, where annotated, form-encoded fields. Several paths are shared by two methods,
 * and the fields present are what tells those requests apart.
 */
package com.zaldeto.arccustomerapp.viewModel.fitnesscenter.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FCInterface {

    /**
     * These header names are lowercase while getWOPlans, getTerms and acceptTerms use capitalised
     * ones. HTTP header names are case-insensitive, so both forms name the same headers.
     */
    @FormUrlEncoded
    @POST("fitness-center-info/")
    Call<BaseResponseDO> getFitnessCenterInfo(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    @POST("fitness-center-offer/")
    Call<BaseResponseDO> getFCOffer(@Header("authorization") String Authorization, @Header("content-type") String content_type);

    @FormUrlEncoded
    @POST("fitness-center-subscription-category/")
    Call<BaseResponseDO> getFCMemberShipsCategory(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerId") String TrainerId, @Field("CategoryId") String CategoryId);
    /**
     * Posts to the same membership-plans/ path as getWOPlans but sends CategoryId and TrainerId.
     * getWOPlans sends TrainerUserId instead, and those field names are all that separates the two
     * requests.
     */
    @FormUrlEncoded
    @POST("membership-plans/")
    Call<BaseResponseDO> getFCMemberShips(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId,  @Field("CategoryId") String CategoryId, @Field("TrainerId") String TrainerId);


    @FormUrlEncoded
    @POST("membership-plans/")
    Call<BaseResponseDO> getWOPlans(@Header("Authorization") String Authorization, @Header("Content-Type") String content_type,@Field("TrainerUserId") String TrainerUserId,@Field("CustomerUserId") String CustomerUserId);

    /**
     * Notices and rules are sub-paths under fitness-center-info/. Like getFCOffer, they send an
     * empty body with no customer id.
     */
    @POST("fitness-center-info/notices/")
    Call<BaseResponseDO> getFCNotices(@Header("authorization") String Authorization, @Header("content-type") String content_type);

    @POST("fitness-center-info/rules/")
    Call<BaseResponseDO> getFCRules(@Header("authorization") String Authorization, @Header("content-type") String content_type);

    @FormUrlEncoded
    @POST("customer-subscriptions/")
    Call<BaseResponseDO> getCustomerSubscriptions(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    @FormUrlEncoded
    @POST("fitness-center-list/")
    Call<BaseResponseDO> getFCs(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * CouponCodeApplied is a different field name from the CouponCode that orderSummary sends.
     * Passing null for it omits the field entirely.
     */
    @FormUrlEncoded
    @POST("add-subscription/")
    Call<BaseResponseDO> addSubscription(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("MembershipPlanId") String MembershipPlanId, @Field("PaymentType") String PaymentType, @Field("TrainerId") String TrainerId, @Field("CouponCodeApplied") String CouponCodeApplied);

    @FormUrlEncoded
    @POST("single-membership-info/")
    Call<BaseResponseDO> getCustomerSubscriptionDetail(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("MembershipPlanId") String MembershipPlanId);

    /**
     * TransactionNo, InstallmentTranxId, RazorPayPaymentId and BatchId are independent fields. Any
     * of them passed as null is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("make-payment/")
    Call<BaseResponseDO> sendPaymentStatus(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("SubscriptionId") String SubscriptionId, @Field("TransactionNo") String TransactionNo, @Field("InstallmentTranxId") String InstallmentTranxId, @Field("PaymentStatus") String PaymentStatus, @Field("RazorPayPaymentId") String RazorPayPaymentId, @Field("BatchId") String BatchId);

    /**
     * Takes both MembershipPlanId and SubscriptionId, so one request shape serves a new plan or an
     * existing subscription, depending on which ids the caller fills.
     */
    @FormUrlEncoded
    @POST("subscription-order-summary/")
    Call<BaseResponseDO> orderSummary(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("MembershipPlanId") String MembershipPlanId, @Field("TrainerId") String TrainerId, @Field("CouponCode") String CouponCode, @Field("SubscriptionId") String SubscriptionId);

    @FormUrlEncoded
    @POST("fitness-center-trainers/")
    Call<BaseResponseDO> getAllTrainers(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CategoryId") String CategoryId);

    @FormUrlEncoded
    @POST("fitness-center-trainer-profile/")
    Call<BaseResponseDO> getTrainer(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerId") String TrainerId);

    @FormUrlEncoded
    @POST("add-trainer-rating/")
    Call<BaseResponseDO> postTrainerRating(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerId") String TrainerId, @Field("Rating") String Rating, @Field("CampaignId") String CampaignId);

    @FormUrlEncoded
    @POST("fitness-center-claim-offer/")
    Call<BaseResponseDO> claimFCOffer(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("OfferId") String OfferId);

    @FormUrlEncoded
    @POST("fitness-center-trainer-offer/")
    Call<BaseResponseDO> claimTrainerOffer(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerId") String TrainerId, @Field("OfferId") String OfferId);

    /**
     * checkin and autoCheckin post to the same scan-qr-code/ path. This one sends QR_Code while
     * autoCheckin sends AutoCheckIn in its place, so the two differ only by which of those fields
     * is present.
     */
    @FormUrlEncoded
    @POST("scan-qr-code/")
    Call<BaseResponseDO> checkin(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("QR_Code") String QR_Code, @Field("CampaignId") String CampaignId);

    @FormUrlEncoded
    @POST("scan-qr-code/")
    Call<BaseResponseDO> autoCheckin(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("AutoCheckIn") String AutoCheckIn, @Field("CampaignId") String CampaignId);

    @FormUrlEncoded
    @POST("check-out/")
    Call<BaseResponseDO> checkout(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId);

    /**
     * Both traffic calls send only CustomerUserId. The stats variant below differs only in its
     * path.
     */
    @FormUrlEncoded
    @POST("gym-traffic-meter/")
    Call<BaseResponseDO> getTraffic(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    @FormUrlEncoded
    @POST("gym-traffic-meter-stats/")
    Call<BaseResponseDO> getTrafficDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * TrainerId and AppType are sent with the customer id, and a null value for either omits that
     * field from the body.
     */
    @FormUrlEncoded
    @POST("fitness-center-clients/")
    Call<BaseResponseDO> getClientTestimonials(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerId") String TrainerId, @Field("AppType") String AppType);

    /**
     * getTerms and acceptTerms both send ScreenType. acceptTerms adds an Input field for the same
     * screen.
     */
    @FormUrlEncoded
    @POST("terms-conditions-list/")
    Call<BaseResponseDO> getTerms(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("ScreenType") String ScreenType);


    /**
     * Sends CheckedInId and CampaignId with the customer id, and any of them passed as null is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("customer-checkout-details/")
    Call<BaseResponseDO> checkoutDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CheckedInId") String CheckedInId, @Field("CampaignId") String CampaignId);


    /**
     * Among the form-encoded calls here, this is the only one that sends no CustomerUserId, only
     * TrainerUserId.
     */
    @FormUrlEncoded
    @POST("batch-listing/")
    Call<BaseResponseDO> getBatchList(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("TrainerUserId") String TrainerUserId);

    @FormUrlEncoded
    @POST("terms-conditions-acceptance/")
    Call<BaseResponseDO> acceptTerms(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("ScreenType") String ScreenType, @Field("Input") String Input);


}
