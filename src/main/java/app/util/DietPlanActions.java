/*
 * Declares the diet operations: show a diet list item by id, schedule a reminder from a time, meal
 * number and timer, and save profile data either in full, with address, gender, body measurements,
 * date of birth and subscription flag, or as names, contact details, age and diet type only.
 */
package app.util;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

public interface DietPlanActions {
    void showDietPlan(Context context, String id, DietList item);
    void scheduleReminder(Context context, String time, int mealNo, int timer);
    void saveFullProfile(Context context, String fitnessCenterUri, String fitnessCenterId, String firstName,
                            String lastName, String mobile, String email, String address, String gender,
                            String weight, String height, String dateOfBirth, boolean isDietSubscribed, int age, int dietType);
    void saveProfileFields(Context context, String fitnessCenterUri, String fitnessCenterId, String firstName,
                                       String lastName, String mobile, String email, int age, int dietType);
}
