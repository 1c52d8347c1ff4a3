/*
 * Declares a Retrofit service for profile, health-form, measurement and workout-statistics
 * requests, using the same pattern as the home service. Each method names a relative POST path,
 * takes the authorization and content-type headers as arguments, and returns an unexecuted Call
 * that yields a BaseResponseDO. All methods but one send form-encoded fields, mostly keyed by the
 * customer id; getLevelGoalForPlan sends a bare POST with no fields. Reads such as the profile and
 * stats fetches and writes such as profile edits, uploads and deletions share no client state. Any
 * ordering between them, such as refreshing the profile after an edit, is up to the caller.
 */
package com.zaldeto.arccustomerapp.viewModel.profile.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every method takes the authorization value first and the content-type value second. Swapping
 * them would send the token under the wrong header, and an unparsable content type makes the
 * request fail when it is built.
 */
public interface ProfileInterface {
    /**
     * A null custid produces an empty form body, because Retrofit drops null field values.
     */
    @FormUrlEncoded
    @POST("customer-profile/")
    Call<BaseResponseDO> getProfile(@Header("authorization") String strId, @Header("content-type") String strType,
                                    @Field("CustomerUserId") String custid
    );

    /**
     * No paging field is sent, so the whole notification list the server chooses comes back in one
     * response.
     */
    @FormUrlEncoded
    @POST("customer-notifications/")
    Call<BaseResponseDO> getNotifications(@Header("authorization") String strId, @Header("content-type") String strType,
                                          @Field("CustomerUserId") String custid
    );

    /**
     * Sends two user identifiers: the first string as CustomerUserId and the last as UserId. The
     * page number sits between them as decimal text, and body order follows parameter order.
     */
    @FormUrlEncoded
    @POST("client-measurements/")
    Call<BaseResponseDO> getClientShowMeasurement(@Header("authorization") String strId, @Header("content-type") String strType,
                                                  @Field("CustomerUserId") String strCustId, @Field("PageNo") int pageNo, @Field("UserId") String custid
    );

    /**
     * Only the customer id is sent; the pointer list is read from the returned BaseResponseDO.
     */
    @FormUrlEncoded
    @POST("medical-history-pointers/")
    Call<BaseResponseDO> getMedicalHistoryPointers(@Header("authorization") String strId, @Header("content-type") String strType,
                                                   @Field("CustomerUserId") String custid
    );

    /**
     * MedicalId receives the argument named pts as one String value. Several selections must
     * already be combined into that string by the caller, since it goes out as a single field.
     */
    @FormUrlEncoded
    @POST("medical-history-submit-details/")
    Call<BaseResponseDO> submitMedicalHistroy(@Header("authorization") String strId, @Header("content-type") String strType,
                                              @Field("CustomerUserId") String custid, @Field("MedicalId") String pts, @Field("Note") String notes
    );

    /**
     * Sends the whole profile as one form body of twenty-seven fields in parameter order. A field
     * passed as null is absent from the request, whereas an empty string sends the key with an
     * empty value. Every argument is a positional String, so the compiler cannot catch swapped
     * values such as first and last name or height and weight.
     */
    @FormUrlEncoded
    @POST("edit-customer-profile/")
    Call<BaseResponseDO> updateWholeProfile(@Header("authorization") String strId, @Header("content-type") String strType,
                                            @Field("CustomerUserId") String custid, @Field("CustomerFirstName") String name, @Field("CustomerLastName") String lname,
                                            @Field("CustomerEmail") String email, @Field("CustomerMobile") String cellno,
                                            @Field("CustomerGender") String gender, @Field("CustomerDOB") String dob,
                                            @Field("CustomerStreetAddr1") String addr1, @Field("CustomerStreetAddr2") String addr2,
                                            @Field("CustomerLandmark") String landmark, @Field("CustomerCity") String city,
                                            @Field("CustomerState") String state, @Field("CustomerPincode") String pincode,
                                            @Field("CustomerCountry") String country, @Field("CustomerEmergencyFirstName") String emergencyName,
                                            @Field("CustomerEmergencyLastName") String emergencyLName, @Field("CustomerEmergencyPhoneNo") String emergencyCell,
                                            @Field("CustomerEmergencyEmail") String emergencymail, @Field("CustomerEmergencyRelation") String emergencyrel,
                                            @Field("CustomerSourceOfPromo") String referedsrc, @Field("CustomerEmploymentStatus") String occupi,
                                            @Field("CustomerOrganizationName") String orgname, @Field("MotivationStatus") String motivationStatus,
                                            @Field("CustomerFitnessLevel") String level, @Field("CustomerHeight") String height,
                                            @Field("CustomerWeight") String weight, @Field("CustomerGoal") String goal
    );

    /**
     * The picture travels as the String CoverPic form value with its Extension, URL-encoded into
     * the form body, so a large image enlarges the body directly. The customer id comes last here,
     * unlike most methods.
     */
    @FormUrlEncoded
    @POST("customer-cover-pic-upload/")
    Call<BaseResponseDO> uploadCoverPic(@Header("authorization") String strId, @Header("content-type") String strType,
                                        @Field("CoverPic") String file, @Field("Extension") String extension,
                                        @Field("CustomerUserId") String custId
    );

    /**
     * Same field layout as uploadCoverPic, but under the key ProfilePic and on a separate path.
     */
    @FormUrlEncoded
    @POST("customer-profile-pic-upload/")
    Call<BaseResponseDO> uploadPic(@Header("authorization") String strId, @Header("content-type") String strType,
                                   @Field("ProfilePic") String file, @Field("Extension") String extension,
                                   @Field("CustomerUserId") String custId
    );

    /**
     * Posts to the same add-measurements/ path as HomeInterface.addWeight. It adds VisceralFat,
     * SubCutaneousFat, BodyMetabolic, MuscleMass and CreatedBy, and puts WeightKG and RecordDate
     * at different positions. Callers must follow this method's own argument order, since every
     * argument is a String. Null arguments drop their keys, so the two methods can send different
     * subsets to one endpoint.
     */
    @FormUrlEncoded
    @POST("add-measurements/")
    Call<BaseResponseDO> getClientAddMeasurement(@Header("authorization") String strId, @Header("content-type") String strType,
                                                 @Field("CustomerUserId") String custId, @Field("TrainerId") String trainerId,
                                                 @Field("MeasurementId") String msntId, @Field("HeightFeet") String heightInFt,
                                                 @Field("HeightInch") String heightInInch, @Field("WeightKG") String wtKg,
                                                 @Field("HeartRate") String heartRate, @Field("BodyFat") String fat,
                                                 @Field("BloodPressure") String bloodPressure, @Field("Bust") String bustSize,
                                                 @Field("Chest") String chest, @Field("Waist") String waist, @Field("Hips") String hips,
                                                 @Field("Midway") String midway, @Field("Thighs") String thighs, @Field("Knees") String knees,
                                                 @Field("Calves") String calves, @Field("UpperArm") String upperArm,
                                                 @Field("Forearm") String forearm, @Field("RecordDate") String recordDate,
                                                 @Field("Neck") String neck, @Field("Shoulder") String shoulder, @Field("Wrist") String wrist,
                                                 @Field("UpperAbdomen") String upperAbdomen, @Field("LowerAbdomen") String lowerAbdomen,
                                                 @Field("BMI") String bmi, @Field("BMR") String bmr, @Field("VisceralFat") String VisceralFat,
                                                 @Field("SubCutaneousFat") String SubCutaneousFat, @Field("BodyMetabolic") String BodyMetabolic,
                                                 @Field("MuscleMass") String MuscleMass, @Field("CreatedBy") String CreatedBy,
                                                 @Field("MeasureUnit") String MeasureUnit, @Field("WeeklyImage") String WeeklyImage,
                                                 @Field("Extension") String Extension, @Field("DeviationNote") String deviationNote
    );

    /**
     * Narrows the check-in logs by LogType and CategoryId. Both are opaque strings whose valid
     * values come from the server.
     */
    @FormUrlEncoded
    @POST("category-checkin-logs/")
    Call<BaseResponseDO> getCategoryWiseDetailedStats(@Header("authorization") String strId, @Header("content-type") String strType,
                                                      @Field("CustomerUserId") String custId, @Field("LogType") String logtype,
                                                      @Field("CategoryId") String categoryId
    );

    /**
     * StatType is declared before LogType here, while getWOStats declares LogType first. Only
     * parameter position decides which value lands under which key, so callers must follow each
     * method's own order.
     */
    @FormUrlEncoded
    @POST("checkin-logs/")
    Call<BaseResponseDO> getDetailedWOStats(@Header("authorization") String strId, @Header("content-type") String strType,
                                            @Field("CustomerUserId") String custId, @Field("StatType") String stattype,
                                            @Field("LogType") String logtype);

    /**
     * Sends only the customer id. The deletion request goes out only when the returned Call is
     * executed, and this interface keeps no state tied to it.
     */
    @FormUrlEncoded
    @POST("delete-customer-data/")
    Call<BaseResponseDO> deleteUserData(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                        @Field("CustomerUserId") String strCustId
    );

    //    get Fetch Goal Level For Plan
    @POST("fetch-goal-level/")
    Call<BaseResponseDO> getLevelGoalForPlan(@Header("Authorization") String strId, @Header("Content-Type") String strType
    );

    /**
     * Combines a body part, a start and end date, exercise ids and a page number. ExerciseIds is
     * one String, so several ids must already be joined by the caller. The dates travel in
     * whatever text format the caller produces.
     */
    @FormUrlEncoded
    @POST("exercise-graph/")
    Call<BaseResponseDO> getWoGraph(@Header("Authorization") String strId,
                                    @Header("Content-Type") String strType,
                                    @Field("CustomerUserId") String strCustId,
                                    @Field("BodyPartId") String bodyPartId,
                                    @Field("StartDate") String strStartDate, @Field("EndDate") String strEndDate,
                                    @Field("ExerciseIds") String exerciseId, @Field("PageNo") int pageNo);

    /**
     * Sends a StartDate/EndDate range with the customer id and no page number. getCardioReport
     * uses the same date keys.
     */
    @FormUrlEncoded
    @POST("body-part-stats/")
    Call<BaseResponseDO> getWoReport(@Header("authorization") String strId, @Header("content-type") String strType,
                                     @Field("CustomerUserId") String strCustId, @Field("StartDate") String strStartDate,
                                     @Field("EndDate") String strEndDate
    );

    //    get Bodypart-Date-Logs
    @FormUrlEncoded
    @POST("bodypart-date-logs/")
    Call<BaseResponseDO> getDetailedStats(@Header("authorization") String strId, @Header("content-type") String strType,
                                          @Field("CustomerUserId") String strCustId, @Field("BodyPartId") String bodyPartId,
                                          @Field("LogType") String strLogType
    );

    /**
     * Sends four fields in this order: customer id, LogType, StatType and CategoryId. A null
     * CategoryId leaves that key out.
     */
    @FormUrlEncoded
    @POST("workout-date-logs/")
    Call<BaseResponseDO> getWOStats(@Header("authorization") String strId, @Header("content-type") String strType,
                                    @Field("CustomerUserId") String strCustId, @Field("LogType") String strLogType, @Field("StatType") String strStatType, @Field("CategoryId") String categoryId
    );

    /**
     * Sends only MeasurementId, with no customer id, to the singular delete-measurement/ path.
     */
    @FormUrlEncoded
    @POST("delete-measurement/")
    Call<BaseResponseDO> deleteMeasurement(@Header("authorization") String strId, @Header("content-type") String strType,
                                           @Field("MeasurementId") String strMeasurementId
    );

    /**
     * Same request shape as getWoReport on the cardio-stats/ path, so a change in date text format
     * must be made for both.
     */
    @FormUrlEncoded
    @POST("cardio-stats/")
    Call<BaseResponseDO> getCardioReport(@Header("authorization") String strId, @Header("content-type") String strType,
                                         @Field("CustomerUserId") String strCustId, @Field("StartDate") String strStartDate,
                                         @Field("EndDate") String strEndDate
    );

    /**
     * Only CustomerUserId is sent; the form's contents come back in the BaseResponseDO.
     */
    @FormUrlEncoded
    @POST("physio-form-info/")
    Call<BaseResponseDO> getPhysioFormInfo(@Header("Authorization") String strAuth, @Header("Content-Type") String strContentType,
                                           @Field("CustomerUserId") String strCustId
    );


    /**
     * Carries up to four images as the String fields ImageOne to ImageFour with one shared
     * Extension, so every supplied image is described by that single value. A null image argument
     * drops its key from the body.
     */
    @FormUrlEncoded
    @POST("add-physio-form/")
    Call<BaseResponseDO> addPhysioFormInfo(@Header("Authorization") String strAuth, @Header("Content-Type") String strContentType,
                                           @Field("CustomerUserId") String strCustId, @Field("PhysioId") String physio_id,
                                           @Field("CheifComplain") String cheifComplain, @Field("ProblemDuration") String problemDuration,
                                           @Field("HowStart") String howStart, @Field("UnknownReason") String unknownReason,
                                           @Field("PainGrade") String painGrade, @Field("ImageOne") String one,
                                           @Field("ImageTwo") String two, @Field("ImageThree") String three,
                                           @Field("ImageFour") String four, @Field("Extension") String extension,
                                           @Field("Note") String note
    );

    /**
     * Identifies the form by both CustomerUserId and CustomerProfileId.
     */
    @FormUrlEncoded
    @POST("view-child-yogi-form/")
    Call<BaseResponseDO> showChildForm(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                       @Field("CustomerUserId") String userId, @Field("CustomerProfileId") String profileId);

    /**
     * The user key here is spelled CustomerUserID, and field names are sent verbatim, so this
     * exact spelling is what the endpoint receives. Two children can be sent in one call. The
     * second child has name, DOB and gender fields but no location field, and passing null for
     * those omits the second child's keys.
     */
    @FormUrlEncoded
    @POST("child-yogi-register/")
    Call<BaseResponseDO> addChildForm(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                      @Field("CustomerUserID") String userId, @Field("CustomerProfileId") String customerProfileId,
                                      @Field("RefCode") String refCode, @Field("ChildName1") String childName1,
                                      @Field("ChildLocation1") String childLocation1, @Field("ChildDOB1") String DOBChild1,
                                      @Field("ChildGender1") String genderChild1, @Field("ChildName2") String childName2,
                                      @Field("ChildDOB2") String DOBChild2, @Field("ChildGender2") String genderChild2
    );

    /**
     * Sends a long health questionnaire as one form body, with each answer, such as HeartCondition
     * or Smoking, as a String whose accepted values are set by the server. Key names go out
     * exactly as written, including DoctorPrescritionForBP and AnyPreExisitingInjury. Any answer
     * passed as null is omitted.
     */
    @FormUrlEncoded
    @POST("add-customer-info-form/")
    Call<BaseResponseDO> addCustomerDetailsForm(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,@Field("CustomerUserId") String userId,
                                      @Field("CustomerFirstName") String customerFirstName, @Field("CustomerLastName") String customerLastName,
                                      @Field("CustomerDOB") String customerDOB, @Field("CustomerEmail") String customerEmail,
                                      @Field("CustomerWeight") String customerWeight, @Field("CustomerHeight") String customerHeight,
                                                @Field("CustomerWaist") String customerWaist,@Field("CustomerGoal") String customerGoal,
                                                @Field("CustomerLevel") String customerLevel,@Field("DietDetails") String dietDetails,
                                                @Field("ExerciseRoutine") String exerciseRoutine,@Field("TakingAnyDrugPrescriptions") String takingAnyDrugPrescriptions,
                                                @Field("HeartCondition") String heartCondition,
                                                @Field("PhysicalActivityPain") String physicalActivityPain,
                                                @Field("NonPhysicalActivityPain") String nonPhysicalActivityPain,
                                                @Field("AnyDizziness") String anyDizziness,
                                                @Field("AnyJointProblem") String anyJointProblem,
                                                @Field("DoctorPrescritionForBP") String doctorPrescritionForBP,
                                                @Field("OtherReasonPhysicalActivity") String otherReasonPhysicalActivity,
                                                @Field("Smoking") String Smoking,
                                                @Field("Alcohol") String Alcohol,
                                                @Field("AnyMedicine") String AnyMedicine,
                                                @Field("AnySurgery") String AnySurgery,
                                                @Field("Pregnancy") String Pregnancy,
                                                @Field("AnyPreExisitingInjury") String AnyPreExisitingInjury

    );

    /**
     * Fetches profile statistics by customer id alone, with no date range, unlike the report
     * methods.
     */
    @FormUrlEncoded
    @POST("customer-profile-stats/")
    Call<BaseResponseDO> getStats(@Header("authorization") String strId, @Header("content-type") String strType,
                                  @Field("CustomerUserId") String strCustId
    );

    /**
     * Reads the customer detail record; only CustomerUserId is sent.
     */
    @FormUrlEncoded
    @POST("bleedfit-customer-profile/")
    Call<BaseResponseDO> getCustomerDetailForm(@Header("Authorization") String strAuth, @Header("Content-Type") String strContentType,
                                               @Field("CustomerUserId") String strCustId
    );

    /**
     * Requests all measurement graphs in one call, with no page or date window.
     */
    @FormUrlEncoded
    @POST("customer-measurement-graphs/")
    Call<BaseResponseDO> showMeasurementGraph(@Header("Authorization") String strId, @Header("Content-Type") String strType,
                                              @Field("CustomerUserId") String strCustId
    );

    /**
     * Joining and leaving a batch send the same two fields, CustomerUserId and BatchId, on
     * different paths, so the action is chosen only by which method is called.
     */
    @FormUrlEncoded
    @POST("join-batch/")
    Call<BaseResponseDO> customerJoinBatch(@Header("Authorization") String strAuth, @Header("Content-Type") String strContentType,
                                               @Field("CustomerUserId") String custid, @Field("BatchId") String id);

    /**
     * Mirrors customerJoinBatch, posting the same two fields to delete-cust-batch/.
     */
    @FormUrlEncoded
    @POST("delete-cust-batch/")
    Call<BaseResponseDO> customerDeleteBatch(@Header("Authorization") String strAuth, @Header("Content-Type") String strContentType,
                                           @Field("CustomerUserId") String custid, @Field("BatchId") String id);
}
