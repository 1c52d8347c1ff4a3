/*
 * Declares one Retrofit call that posts a member's feedback text. Like the other services, it
 * returns a Call that sends nothing until it is enqueued or executed.
 */
package com.zaldeto.arccustomerapp.viewModel.feedback.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for the feedback form; a form-encoded POST returning the shared BaseResponseDO
 * wrapper. The feedback text comes before the user id.
 */
public interface FeedbackInterface {

    /**
     * The text is form-encoded by Retrofit, so line breaks and symbols in the feedback need no
     * escaping by the caller.
     */
    @FormUrlEncoded
    @POST("customer-feedback/")
    Call<BaseResponseDO> sendFeedback(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("Feedback") String Feedback, @Field("CustomerUserId") String CustomerUserId);
}
