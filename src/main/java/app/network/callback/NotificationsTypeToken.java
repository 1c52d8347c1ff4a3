/*
 * Subclassing Gson's TypeToken captures List<NotificationsDO>, so getType() returns the full
 * generic type.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotificationsTypeToken extends TypeToken<List<NotificationsDO>> {
    public NotificationsTypeToken(NotificationsCallback callback) {
    }
}
