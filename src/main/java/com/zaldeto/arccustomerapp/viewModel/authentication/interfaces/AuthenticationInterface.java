/*
 * Retrofit declarations for four customer authentication endpoints. Each one POSTs
 * form-url-encoded fields to a path relative to the Retrofit base URL and returns a
 * Call<BaseResponseDO>. Callers supply the authorization and content-type header values on every
 * call.
 */
package com.zaldeto.arccustomerapp.viewModel.authentication.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthenticationInterface {
    /**
     * Login sends only the mobile number; there is no password field on this call.
     */
    @POST("customer-login/")
    @FormUrlEncoded
    Call<BaseResponseDO> loginCustomer(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                       @Field("CustomerMobile") String customerMobile);

    /**
     * Sends both the password and its confirmation; nothing in this declaration compares the two.
     */
    @POST("customer-change-password/")
    @FormUrlEncoded
    Call<BaseResponseDO> changePassword(@Header("authorization") String authorization, @Header("content-type") String contentType,

                                        @Field("CustomerUserId") String customerUserId, @Field("Password") String password,
                                        @Field("ConfirmPassword") String confirmPassword);

    /**
     * Each field key is sent exactly as spelled here, including RefernceCode, so the names must
     * match what the server expects.
     */
    @POST("customer-register/")
    @FormUrlEncoded
    Call<BaseResponseDO> signUpCustomer(@Header("authorization") String authorization, @Header("content-type") String contentType,
                                        @Field("FirstName") String firstName, @Field("LastName") String lastName,
                                        @Field("CustomerMobile") String customerMobile, @Field("CustomerEmail") String customerEmail,
                                        @Field("CustomerGender") String customerGender, @Field("DOB") String dOB,
                                        @Field("EntryPoint") String entryPoint, @Field("ApplyOffer") String applyOffer, @Field("RefernceCode") String refernceCode,@Field("IsdCode") String isdCode);


    /**
     * An alternative login that uses a member id with a password instead of a mobile number.
     */
    @POST("customer-login-via-member-id/")
    @FormUrlEncoded
    Call<BaseResponseDO> loginMember(@Header("authorization") String authorization, @Header("content-type") String contentType,

                                     @Field("CustomerMemberId") String customerMemberId, @Field("CustomerUserPassword") String customerUserPassword);


}
