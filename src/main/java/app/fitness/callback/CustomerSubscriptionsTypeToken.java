/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * List<FCCustomerSubscriptionDO>, which a plain class literal cannot express.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CustomerSubscriptionsTypeToken extends TypeToken<List<FCCustomerSubscriptionDO>> {
    public CustomerSubscriptionsTypeToken(CustomerSubscriptionsCallback callback) {
    }
}
