package diet.api.callback;

import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;

import java.util.List;

/**
 * Supplies the generic element type List<BaseDietPlanDO> that BaseDietPlanListCallback needs when
 * it posts the list.
 */
public class BaseDietPlanListToken extends k.p.c.e0.a<List<BaseDietPlanDO>> {
    /**
     * The callback argument is accepted but never stored.
     */
    public BaseDietPlanListToken(BaseDietPlanListCallback callback) {}
}
