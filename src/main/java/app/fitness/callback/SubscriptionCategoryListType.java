/*
 * Captures List<SubscriptionCategoryDO> as a Gson TypeToken so MembershipCategoryCallback can post
 * category lists with their element type.
 */
package app.fitness.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SubscriptionCategoryListType extends TypeToken<List<SubscriptionCategoryDO>> {

    public SubscriptionCategoryListType(MembershipCategoryCallback membershipCategoryCallback) {
    }
}
