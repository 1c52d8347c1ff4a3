/*
 * Declares the Retrofit contract for course endpoints: listing, details, lecture listing, buying a
 * course and reporting a payment result. Retrofit builds the implementation from the annotations.
 * Each method returns an unexecuted Call that sends a form-encoded POST to its path under the
 * client's base URL once execute or enqueue is invoked. The caller supplies the Authorization and
 * Content-Type header values on every call, and the response is read as BaseResponseDO.
 */
package com.zaldeto.arccustomerapp.viewModel.course.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CourseInterface {

    /**
     * PageNo is a primitive int, so it is always written to the form, even as 0. A String argument
     * passed as null is left out of the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("course-list/")
    Call<BaseResponseDO> courseList(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type,
                                    @Field("CustomerUserId") String CustomerUserId, @Field("TrainerUserId") String TrainerUserId,
                                    @Field("SearchTerm") String SearchTerm, @Field("PageNo") int PageNo,
                                    @Field("ShowBoughtCourses") String ShowBoughtCourses);

    @FormUrlEncoded
    @POST("buy-course/")
    Call<BaseResponseDO> buyCourse(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type,
                                   @Field("CustomerUserId") String CustomerUserId, @Field("CourseId") String CourseId);

    /**
     * Reports a payment result for one course. TransactionId, PaymentStatus and RazorPayId are
     * separate fields, and any that is null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("make-course-payment-status/")
    Call<BaseResponseDO> sendPaymentStatus(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type,
                                           @Field("CustomerUserId") String CustomerUserId, @Field("CourseId") String CourseId,
                                           @Field("TransactionId") String TransactionId, @Field("PaymentStatus") String PaymentStatus,
                                           @Field("RazorPayId") String RazorPayId);

    @FormUrlEncoded
    @POST("course-details/")
    Call<BaseResponseDO> courseDetails(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type,
                                       @Field("CustomerUserId") String CustomerUserId, @Field("CourseId") String CourseId, @Field("TrainerUserId") String TrainerUserId);

    @FormUrlEncoded
    @POST("course-lecture-list/")
    Call<BaseResponseDO> courseLessions(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type,
                                        @Field("CustomerUserId") String CustomerUserId, @Field("CourseId") String CourseId, @Field("TrainerUserId") String TrainerUserId);
}
