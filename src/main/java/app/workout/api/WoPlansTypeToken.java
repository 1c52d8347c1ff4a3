package app.workout.api;

import com.zaldeto.arccustomerapp.model.workout.WOPlansDO;

import java.util.List;

/**
 * Supplies the List<WOPlansDO> type for postArrayEvent.
 */
public class WoPlansTypeToken extends k.p.c.e0.a<List<WOPlansDO>> {
    /**
     * The argument is not used.
     */
    public WoPlansTypeToken(WoPlansCallback presenter) {
    }
}
