/*
 * Holds a JSON array from an API response as a list of untyped objects; Gson fills the one field
 * from whichever listed key appears, so one class serves many list endpoints.
 */
package com.zaldeto.arccustomerapp.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ArrayResponseDO {

    /**
     * Stays null when none of these keys is in the JSON; elements are untyped, so Gson yields
     * maps, strings and numbers that callers must convert.
     */
    @SerializedName(
            value = "MembershipPlans",
            alternate = {"NoticeList", "RulesList", "CustomerWorkoutData", "CustomerSubscriptions", "Blogs", "Traffic",
                    "Exercise List", "LiveTrainers","FitnessCenterList","TrainersList","ClientTestimonial", "MembershipsCategory",
                    "NotificationList","WorkoutPlans","DietPlanList","SignInSliders","MedicalHistoryPointers", "CustomerDietLogs"}
    )
    public List<Object> arrayOfObjects= null;

    public List<Object> getObjectsArray(){
        return arrayOfObjects;
    }

    public void setObjectsArray(List<Object> objectsArray) {
        this.arrayOfObjects = objectsArray;
    }

}
