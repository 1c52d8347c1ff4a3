/*
 * Provides the generic List<FCRulesDO> type for RulesCallback through a Gson TypeToken subclass.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RulesTypeToken extends TypeToken<List<FCRulesDO>> {
    public RulesTypeToken(RulesCallback callback) {
    }
}
