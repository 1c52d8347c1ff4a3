/*
 * Declares the workout calls as Retrofit methods, covering plans, workout days, body parts,
 * exercise lists, logging and deleting sets, and personal records. Every method takes the same two
 * headers and then CustomerUserId, followed by ids that tie calls together. A CheckedInId links
 * logging calls to one gym visit, a CustomerWorkoutExerciseId names one exercise in a plan, and a
 * RecordId names one recorded set. Nearly every value, numbers and flags included, is a String, so
 * callers convert before calling; only PageNo is an int. The @Field strings are the server's keys
 * and must not change.
 */
package com.zaldeto.arccustomerapp.viewModel.workout.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for workout endpoints; every call is a form-encoded POST returning the shared
 * BaseResponseDO wrapper, and callers pass the authorization and content-type header values
 * themselves on each call.
 */
public interface WorkoutInterface {

    /**
     * Takes only the member id; the units this returns are read before other values are entered.
     */
    @FormUrlEncoded
    @POST("weight-time-round-unit/")
    Call<BaseResponseDO> getWeightTimeRoundUnit(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * RecordId is the same key addSetData sends when it edits a set, so a set's id from that flow
     * is what deletes it.
     */
    @FormUrlEncoded
    @POST("record-exercise-delete/")
    Call<BaseResponseDO> deleteSet(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("RecordId") String RecordId);

    /**
     * CategoryId selects the kind of activity, and CheckedInId ties the result to the current
     * visit.
     */
    @FormUrlEncoded
    @POST("other-fitness-details/")
    Call<BaseResponseDO> getOFDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CategoryId") String CategoryId, @Field("CheckedInId") String CheckedInId);

    /**
     * Three ids pin down one exercise in one workout during one visit, and the response is the
     * earlier record for it.
     */
    @FormUrlEncoded
    @POST("previous-record-exercise/")
    Call<BaseResponseDO> getWOLogDetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CustomerWorkoutExerciseId") String CustomerWorkoutExerciseId, @Field("CheckedInId") String CheckedInId, @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * PageNo is sent as an int field; the search term, day and filters are strings.
     */
    @FormUrlEncoded
    @POST("search-customer-exercise/")
    Call<BaseResponseDO> searchExercises(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("SearchTerm") String SearchTerm, @Field("DayOfWeek") String DayOfWeek, @Field("PageNo") int PageNo, @Field("CategoryId") String CategoryId, @Field("BodyPartId") String BodyPartId);

    /**
     * Posts seventeen form fields; reps, sets, time, weights and the IsSingleExercise flag all
     * travel as text, so the caller must turn numbers into strings first. A null value is left out
     * of the form by Retrofit, while an empty string is still sent.
     */
    @FormUrlEncoded
    @POST("single-customer-workout/")
    Call<BaseResponseDO> addExerciseInDay(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CustomerWorkoutId") String CustomerWorkoutId, @Field("CustomerWorkoutExerciseId") String CustomerWorkoutExerciseId, @Field("DayOfWeekValue") String DayOfWeekValue, @Field("DayId") String DayId, @Field("CustomerWorkoutExerciseReps") String CustomerWorkoutExerciseReps, @Field("CustomerWorkoutExerciseSets") String CustomerWorkoutExerciseSets, @Field("CustomerWorkoutExerciseTime") String CustomerWorkoutExerciseTime, @Field("CustomerRoundUnit") String CustomerRoundUnit, @Field("IsSingleExercise") String IsSingleExercise, @Field("CustomerWorkoutExerciseMaxReps") String CustomerWorkoutExerciseMaxReps, @Field("CustomerMinWeight") String CustomerMinWeight, @Field("CustomerMaxWeight") String CustomerMaxWeight, @Field("CustomerWeightUnit") String CustomerWeightUnit, @Field("Notes") String Notes);

    /**
     * Records one set; RecordId is empty for a new set and holds the set's id when it is edited.
     */
    @FormUrlEncoded
    @POST("record-exercise/")
    Call<BaseResponseDO> addSetData(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CustomerWorkoutExerciseId") String CustomerWorkoutExerciseId, @Field("Poundage") String Poundage, @Field("PoundageUnit") String PoundageUnit, @Field("RepsUnit") String RepsUnit, @Field("Reps") String Reps, @Field("CheckedInId") String CheckedInId, @Field("ExerciseName") String ExerciseName, @Field("Calories") String Calories, @Field("TimeUnit") String TimeUnit, @Field("Time") String Time, @Field("Distance") String Distance, @Field("DistanceUnits") String DistanceUnits, @Field("CaloriesUnits") String CaloriesUnits, @Field("RecordId") String RecordId, @Field("SecondaryDistanceUnits") String SecondaryDistanceUnits, @Field("SecondayTime") String SecondayTime, @Field("SpeedValue") String SpeedValue, @Field("SpeedUnit") String SpeedUnit, @Field("SecondayTimeUnits") String SecondayTimeUnits, @Field("Notes") String Notes, @Field("ExerciseNotes") String ExerciseNotes, @Field("SetType") String SetType);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("record-workout-list/")
    Call<BaseResponseDO> recordWOList(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * BodyPartIds is one string field, so several ids must already be joined by the caller; this
     * method does no joining.
     */
    @FormUrlEncoded
    @POST("log-workout/")
    Call<BaseResponseDO> logWO(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CheckedInId") String CheckedInId, @Field("BodyPartIds") String BodyPartIds, @Field("CategoryId") String CategoryId);

    /**
     * Takes only the member id; the screen's content depends on the server's state for that
     * member.
     */
    @FormUrlEncoded
    @POST("fitness-home-page/")
    Call<BaseResponseDO> getFitnessHomePageData(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * Takes only the member id; the ids this returns are the kind that go into BodyPartIds fields
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("body-part-list/")
    Call<BaseResponseDO> getBodyParts(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("customer-workout-days/")
    Call<BaseResponseDO> getWorkoutDays(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * WorkoutPlanDaysInAWeek is the count of WorkoutDays; goal and level go as strings.
     */
    @FormUrlEncoded
    @POST("create-customer-workout-plan/")
    Call<BaseResponseDO> createWOPlan(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("WorkoutPlanName") String WorkoutPlanName, @Field("WorkoutPlanDaysInAWeek") String WorkoutPlanDaysInAWeek, @Field("WorkoutDays") String WorkoutDays, @Field("WorkoutPlanGoal") String WorkoutPlanGoal, @Field("WorkoutPlanLevel") String WorkoutPlanLevel);

    /**
     * AppliedFilters and AppliedBodyPartFilters are each one string, so a filter set is serialised
     * by the caller before the call.
     */
    @FormUrlEncoded
    @POST("exercises-to-log/")
    Call<BaseResponseDO> getExercisesToLog(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("BodyPartIds") String BodyPartIds, @Field("AppliedFilters") String AppliedFilters, @Field("AppliedBodyPartFilters") String AppliedBodyPartFilters);

    /**
     * Selects by day via DayOfWeekValue and by visit via CheckedInId, with the same two filter
     * strings as the other list calls.
     */
    @FormUrlEncoded
    @POST("personalized-exercises/")
    Call<BaseResponseDO> getPersonlizedExercises(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("DayOfWeekValue") String DayOfWeekValue, @Field("CheckedInId") String CheckedInId, @Field("AppliedFilters") String AppliedFilters, @Field("AppliedBodyPartFilters") String AppliedBodyPartFilters);

    /**
     * Same filter fields as getExercisesToLog, but posted to customer-workouts/.
     */
    @FormUrlEncoded
    @POST("customer-workouts/")
    Call<BaseResponseDO> getWorkouts(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("BodyPartIds") String BodyPartIds, @Field("AppliedFilters") String AppliedFilters, @Field("AppliedBodyPartFilters") String AppliedBodyPartFilters);

    /**
     * The exercises already logged under the check-in.
     */
    @FormUrlEncoded
    @POST("logged-exercises/")
    Call<BaseResponseDO> getExercises(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("BodyPartIds") String BodyPartIds, @Field("CheckedInId") String CheckedInId, @Field("AppliedFilters") String AppliedFilters, @Field("AppliedBodyPartFilters") String AppliedBodyPartFilters);

    /**
     * Sends only CustomerWorkoutId, unlike addExerciseInDay, which also names the exercise and the
     * day.
     */
    @FormUrlEncoded
    @POST("delete-single-customer-workout/")
    Call<BaseResponseDO> removeExercise(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CustomerWorkoutId") String CustomerWorkoutId);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("workout-plans/")
    Call<BaseResponseDO> getWOPlans(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId);

    /**
     * WorkoutDays uses the same key as createWOPlan, so one day string works for both creating and
     * assigning a plan.
     */
    @FormUrlEncoded
    @POST("assign-workout-plan/")
    Call<BaseResponseDO> assignWOPlan(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("WorkoutPlanId") String WorkoutPlanId, @Field("WorkoutDays") String WorkoutDays);

    /**
     * PageNo is sent as an int field, so callers must track the page.
     */
    @FormUrlEncoded
    @POST("personal-records/")
    Call<BaseResponseDO> getPRS(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("SearchTerm") String SearchTerm, @Field("StartDate") String StartDate, @Field("EndDate") String EndDate, @Field("PageNo") int PageNo);

    /** One exercise's details for WorkoutDetailsActivity; the result is a WODetailsDO. */
    @FormUrlEncoded
    @POST("exercise-details/")
    Call<BaseResponseDO> getWODetails(@Header("authorization") String Authorization, @Header("content-type") String content_type, @Field("CustomerUserId") String CustomerUserId, @Field("CustomerWorkoutExerciseId") String CustomerWorkoutExerciseId);
}
