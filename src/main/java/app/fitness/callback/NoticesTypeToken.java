/*
 * Gson TypeToken subclass whose getType() yields List<FCNoticesDO> for NoticesCallback's array
 * event.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NoticesTypeToken extends TypeToken<List<FCNoticesDO>> {
    public NoticesTypeToken(NoticesCallback callback) {
    }
}
