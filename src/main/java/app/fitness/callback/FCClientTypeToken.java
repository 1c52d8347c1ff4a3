/*
 * Captures List<FCClientDO> as a Gson Type for ClientTransformationCallback's array event.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FCClientTypeToken extends TypeToken<List<FCClientDO>> {
    public FCClientTypeToken(ClientTransformationCallback callback) {
    }
}
