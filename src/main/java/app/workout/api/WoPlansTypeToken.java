/*
 * Subclassing TypeToken captures List<WOPlansDO>, so getType() returns that generic list type; the
 * constructor argument is ignored.
 */
package app.workout.api;

import com.google.gson.reflect.TypeToken;
import com.zaldeto.arccustomerapp.model.workout.WOPlansDO;

import java.util.List;

public class WoPlansTypeToken extends TypeToken<List<WOPlansDO>> {
    public WoPlansTypeToken(WoPlansCallback presenter) {
    }
}
