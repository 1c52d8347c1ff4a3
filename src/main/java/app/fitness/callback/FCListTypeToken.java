/*
 * Supplies the generic List<FCListDO> type for FCListCallback through a Gson TypeToken subclass.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCListDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FCListTypeToken extends TypeToken<List<FCListDO>> {
    public FCListTypeToken(FCListCallback callback) {
    }
}
