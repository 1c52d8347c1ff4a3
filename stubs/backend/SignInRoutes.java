// Stand-in endpoints of the club's backend for the SignIn area: the list of the club's centers (branches), the
// member's sign-in by mobile number (after the phone's OTP check) or by member id and password, registration of a
// new customer, the member's push token, the password change and the deletion of a member's data. Members are the
// server's "members"; a registered customer is added to them, a changed password or a push token is stored on the
// member, a deleted one is removed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Map;

final class SignInRoutes {
    /** The message the app matches (escaped apostrophe included) to offer registration. */
    static final String NOT_REGISTERED = "You don&#39;t have an account registered with us.";

    private SignInRoutes() {
    }

    static void register(ClubServer s) {
        // FCListingActivity: the centers this key may sign in to, each with its own API key (Payload).
        s.route("fitness-center-list/", form -> ClubServer.ok("Fitness centers", s.data().getAsJsonArray("centers")));

        // ArcSignIn, after the phone number was verified by OTP.
        s.route("customer-login/", form -> {
            String mobile = form.getOrDefault("CustomerMobile", "").trim();
            if (mobile.isEmpty()) return ClubServer.error("Enter your mobile number", "400");
            JsonObject member = find(s, "CustomerMobile", mobile);
            if (member == null) return ClubServer.error(NOT_REGISTERED, "404");
            JsonObject data = authentication(member);
            data.addProperty("Payload", form.get("authorization")); // the club's key, which ArcSignIn keeps
            return ClubServer.ok("Logged in", data);
        });

        // MemberIdSignInActivity / SlidersSignInActivity (member-id login types).
        s.route("customer-login-via-member-id/", form -> {
            JsonObject member = find(s, "CustomerMemberId", form.getOrDefault("CustomerMemberId", "").trim());
            if (member == null || !str(member, "CustomerUserPassword").equals(form.get("CustomerUserPassword"))) {
                return ClubServer.error("Invalid member id or password", "401");
            }
            return ClubServer.ok("Logged in", authentication(member));
        });

        // ArcSignIn in sign-up mode, after the phone number was verified by OTP.
        s.route("customer-register/", form -> {
            String first = form.getOrDefault("FirstName", "").trim();
            String mobile = form.getOrDefault("CustomerMobile", "").trim();
            if (first.isEmpty() || !mobile.matches("\\d{6,15}")) {
                return ClubServer.error("A first name and a mobile number are required", "400");
            }
            if (find(s, "CustomerMobile", mobile) != null) {
                return ClubServer.error("This mobile number is already registered", "409");
            }
            JsonArray members = s.data().getAsJsonArray("members");
            int next = 0;
            for (JsonElement m : members) {
                next = Math.max(next, Integer.parseInt(str(m.getAsJsonObject(), "CustomerUserId")));
            }
            JsonObject member = new JsonObject();
            member.addProperty("CustomerUserId", String.valueOf(next + 1));
            member.addProperty("CustomerFirstName", first);
            member.addProperty("CustomerLastName", form.getOrDefault("LastName", "").trim());
            member.addProperty("CustomerMobile", mobile);
            member.addProperty("IsdCode", form.getOrDefault("IsdCode", ""));
            member.addProperty("CustomerEmail", form.getOrDefault("CustomerEmail", "").trim());
            member.addProperty("CustomerGender", form.getOrDefault("CustomerGender", ""));
            member.addProperty("DOB", form.getOrDefault("DOB", ""));
            member.addProperty("EntryPoint", form.getOrDefault("EntryPoint", ""));
            member.addProperty("AppliedOfferId", "1".equals(form.get("ApplyOffer"))
                    ? str(s.data().getAsJsonObject("offer"), "OfferId") : "");
            member.addProperty("RefernceCode", form.getOrDefault("RefernceCode", ""));
            member.addProperty("RegisteredOn", LocalDate.now().toString());
            members.add(member);
            return ClubServer.ok("Registered", authentication(member));
        });

        // NotificationTokenSender (AppHomePageActitvity, MyFirebaseInstanceIDService): the member's push token.
        s.route("update-device-token/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String token = form.getOrDefault("DeviceToken", "").trim();
            if (token.isEmpty()) return ClubServer.error("A device token is required", "400");
            member.addProperty("DeviceToken", token);
            return ClubServer.ok("Device token updated", null);
        });

        // ChangePasswordActivity.
        s.route("customer-change-password/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String password = form.getOrDefault("Password", "");
            if (password.trim().length() < 4) return ClubServer.error("Enter minimum four characters", "400");
            if (!password.equals(form.get("ConfirmPassword"))) return ClubServer.error("Passwords do not match", "400");
            member.addProperty("CustomerUserPassword", password);
            return ClubServer.ok("Password changed", null);
        });

        // NewMemberActivity's delete account: the member and every record the member owns go.
        s.route("delete-customer-data/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            s.data().getAsJsonArray("members").remove(member);
            for (Map.Entry<String, JsonElement> e : s.data().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator(); it.hasNext(); ) {
                    JsonElement record = it.next();
                    if (record.isJsonObject() && id.equals(str(record.getAsJsonObject(), "CustomerUserId"))) it.remove();
                }
            }
            return ClubServer.ok("Your data has been deleted", null);
        });
    }

    /** AuthenticationDO: the member's own fields and its CheckList (the password stays on the server). */
    static JsonObject authentication(JsonObject member) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"CustomerUserId", "CustomerFirstName", "CustomerLastName", "CustomerEmail",
                "CustomerMobile", "CustomerGender", "DemoUserId", "CustomerProfilePic", "CustomerCoverPic",
                "MotivationStatus"}) {
            data.addProperty(key, str(member, key));
        }
        data.addProperty("Payload", "");
        String till = str(member, "MembershipValidTill");
        JsonObject checkList = new JsonObject();
        checkList.addProperty("IsSubscribed", !till.isEmpty() && !LocalDate.parse(till).isBefore(LocalDate.now()) ? "1" : "0");
        checkList.addProperty("IsNewCustomer", till.isEmpty() ? "1" : "0");
        checkList.addProperty("IsPersonalized", "1".equals(str(member, "IsPersonalized")) ? "1" : "0");
        data.add("CheckList", checkList);
        return data;
    }

    static JsonObject find(ClubServer s, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement m : s.data().getAsJsonArray("members")) {
            if (value.equals(str(m.getAsJsonObject(), key))) return m.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
