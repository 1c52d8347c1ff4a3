/*
 * Declares one Retrofit call that registers the device's push token for a member. It returns a
 * Call that the caller must enqueue or execute.
 */
package com.zaldeto.arccustomerapp.viewModel.notification.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for the push token upload; a form-encoded POST returning the shared
 * BaseResponseDO wrapper.
 */
public interface NotificationInterface {

    /**
     * The token goes as a plain form field; calling again with a new token posts the new value.
     */
    @FormUrlEncoded
    @POST("update-device-token/")
    Call<BaseResponseDO> sendTokenToServer(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("DeviceToken") String DeviceToken);
}
