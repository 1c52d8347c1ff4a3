/*
 * Captures the generic type List<BaseDietPlanDO> for Gson; the constructor's callback argument is
 * not kept.
 */
package diet.api.callback;

import com.google.gson.reflect.TypeToken;
import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;

import java.util.List;

public class BaseDietPlanListToken extends TypeToken<List<BaseDietPlanDO>> {
    public BaseDietPlanListToken(BaseDietPlanListCallback callback) {}
}
