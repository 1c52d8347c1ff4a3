/*
 * Declares the campaign calls as Retrofit methods: winner, details, leaderboard, earned-point
 * status, point history, and product details and claims. Retrofit builds the implementation, and
 * each method only returns a Call; nothing is sent until the caller enqueues or executes it. The
 * @Field strings are the server's form keys, so the Java parameter names can change freely but the
 * annotation strings cannot. Retrofit leaves a null String out of the form, while an empty string
 * is sent as an empty field; that difference is what lets CampaignId go empty.
 */
package com.zaldeto.arccustomerapp.viewModel.campaign.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for campaign endpoints; every call is a form-encoded POST returning the shared
 * BaseResponseDO wrapper, and callers pass the authorization and content-type header values
 * themselves on each call.
 */
public interface CampaignInterface {

    /**
     * Sends only the member and campaign ids, with no paging or date.
     */
    @FormUrlEncoded
    @POST("campaign-winner/")
    Call<BaseResponseDO> campaignWinner(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId);

    /**
     * CampaignId may be sent empty.
     */
    @FormUrlEncoded
    @POST("claim-product/")
    Call<BaseResponseDO> claimProduct(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("ProductId") String ProductId, @Field("CampaignId") String CampaignId);

    /**
     * Same two fields as campaignWinner; only the path differs.
     */
    @FormUrlEncoded
    @POST("campaign-details/")
    Call<BaseResponseDO> campaignDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId);

    /**
     * PageNo is an int that Retrofit writes as its decimal text, so page 2 goes out as PageNo=2.
     */
    @FormUrlEncoded
    @POST("campaign-leaderboard/")
    Call<BaseResponseDO> campaignLeaderBoard(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId, @Field("PageNo") int PageNo);

    /**
     * Date is passed through untouched, so the caller must already hold it in the form the server
     * reads.
     */
    @FormUrlEncoded
    @POST("customer-earned-point-status/")
    Call<BaseResponseDO> campaignEarnedPointStatus(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId, @Field("Date") String Date);

    /**
     * Combines paging with a date range, and both dates go out exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("customer-points/")
    Call<BaseResponseDO> campaignCustomerPoints(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CampaignId") String CampaignId, @Field("PageNo") int PageNo, @Field("StartDate") String StartDate, @Field("EndDate") String EndDate);

    /**
     * CampaignId may be sent empty.
     */
    @FormUrlEncoded
    @POST("product-details/")
    Call<BaseResponseDO> productDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("ProductId") String ProductId, @Field("CampaignId") String CampaignId);
}
