// The backend stand-in's endpoints for the "more" jobs: courses (list, details, buying through the payment gateway,
// lessons of bought courses), feedback, the non-member page, the member's subscriptions, the steps the app logs from
// Google Fit, and the live sessions. Paths, form fields and answer shapes follow the app's CourseInterface,
// FeedbackInterface, FCInterface and HomeInterface and the models their callbacks read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class MoreRoutes {
    static final int COURSE_PAGE_SIZE = 10;
    static final DateTimeFormatter VALID_TILL = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private MoreRoutes() {
    }

    static void register(ClubServer s) {
        // ---- courses (CourseListActivity, CourseDetailsActivity, PaymentActivity, LessonsActivity)
        s.route("course-list/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            String search = form.getOrDefault("SearchTerm", "").trim().toLowerCase(Locale.ROOT);
            boolean boughtOnly = "1".equals(form.get("ShowBoughtCourses"));
            int page = parseInt(form.get("PageNo"), 1);
            if (page < 1) return ClubServer.error("Page numbers start at 1", "400");
            List<JsonObject> matches = new ArrayList<>();
            int boughtCount = 0;
            for (JsonElement e : array(s, "courses")) {
                JsonObject course = e.getAsJsonObject();
                JsonObject purchase = paidPurchase(s, id, str(course, "CourseId"));
                if (purchase != null) boughtCount++;
                if (boughtOnly && purchase == null) continue;
                if (!search.isEmpty() && !str(course, "CourseName").toLowerCase(Locale.ROOT).contains(search)) continue;
                matches.add(courseForMember(course, purchase, false));
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * COURSE_PAGE_SIZE; i < Math.min(matches.size(), page * COURSE_PAGE_SIZE); i++) {
                list.add(matches.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", String.valueOf(matches.size()));
            data.addProperty("BoughtCoursesCount", String.valueOf(boughtCount));
            data.add("CourseList", list);
            data.add("Filter", new JsonArray());
            return ClubServer.ok("Course list", data);
        });

        s.route("course-details/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject course = course(s, form.get("CourseId"));
            if (course == null) return ClubServer.error("Course not found", "404");
            JsonObject purchase = paidPurchase(s, str(member, "CustomerUserId"), str(course, "CourseId"));
            return ClubServer.ok("Course details", courseForMember(course, purchase, true));
        });

        // A free course is granted at once (no gateway, PG "0"); a paid one opens a pending transaction to be paid
        // through the gateway and confirmed by make-course-payment-status/.
        s.route("buy-course/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            JsonObject course = course(s, form.get("CourseId"));
            if (course == null) return ClubServer.error("Course not found", "404");
            if (paidPurchase(s, id, str(course, "CourseId")) != null) {
                return ClubServer.error("You have already bought this course", "409");
            }
            JsonArray purchases = array(s, "coursePurchases");
            JsonObject purchase = new JsonObject();
            String txn = "CTX" + (1000 + purchases.size() + 1);
            purchase.addProperty("TransactionId", txn);
            purchase.addProperty("CustomerUserId", id);
            purchase.addProperty("CourseId", str(course, "CourseId"));
            purchase.addProperty("Amount", price(course));
            purchase.addProperty("RazorPayId", "");
            purchase.addProperty("CreatedAt", LocalDateTime.now().format(STAMP));
            boolean free = "FRE".equalsIgnoreCase(str(course, "CourseType"));
            purchase.addProperty("PaymentStatus", free ? "SC" : "PI");
            purchase.addProperty("ValidTill", free ? validTill(course) : "");
            purchases.add(purchase);
            JsonObject data = new JsonObject();
            data.addProperty("PG", free ? "0" : "1");
            data.addProperty("GatewayKey", free ? "" : str(s.data().getAsJsonObject("paymentGateway"), "GatewayKey"));
            data.addProperty("TransactionId", txn);
            return ClubServer.ok(free ? "Course claimed" : "Course order created", data);
        });

        s.route("make-course-payment-status/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            JsonObject purchase = null;
            for (JsonElement e : array(s, "coursePurchases")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "CustomerUserId").equals(id) && str(p, "CourseId").equals(form.get("CourseId"))
                        && str(p, "TransactionId").equals(form.get("TransactionId"))) {
                    purchase = p;
                }
            }
            if (purchase == null) return ClubServer.error("No such course order", "404");
            if (!"PI".equals(str(purchase, "PaymentStatus"))) {
                return ClubServer.error("This course order is already settled", "409");
            }
            boolean paid = "1".equals(form.get("PaymentStatus"));
            purchase.addProperty("PaymentStatus", paid ? "SC" : "FL");
            purchase.addProperty("RazorPayId", form.getOrDefault("RazorPayId", ""));
            if (paid) purchase.addProperty("ValidTill", validTill(course(s, str(purchase, "CourseId"))));
            JsonObject data = new JsonObject();
            data.addProperty("PaymentStatus", str(purchase, "PaymentStatus"));
            data.addProperty("TransactionNo", str(purchase, "TransactionId"));
            data.addProperty("SubscriptionId", "");
            data.addProperty("MembershipPlanId", "");
            data.addProperty("MembershipStatus", "");
            data.addProperty("TrainerId", "");
            return ClubServer.ok(paid ? "Payment received" : "Payment failed", data);
        });

        // Lessons are served only for a course the member has (paid for or claimed), and not after its validity.
        s.route("course-lecture-list/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject course = course(s, form.get("CourseId"));
            if (course == null) return ClubServer.error("Course not found", "404");
            JsonObject purchase = paidPurchase(s, str(member, "CustomerUserId"), str(course, "CourseId"));
            if (purchase == null) return ClubServer.error("Buy this course to watch its lessons", "403");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"CourseId", "CourseName", "Duration", "DurationUnit"}) {
                data.addProperty(key, str(course, key));
            }
            data.add("SectionList", course.has("SectionList") ? course.get("SectionList").deepCopy() : new JsonArray());
            return ClubServer.ok("Course lessons", data);
        });

        // ---- feedback (FeedbackActivity)
        s.route("customer-feedback/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String text = form.getOrDefault("Feedback", "");
            if (text.trim().isEmpty()) return ClubServer.error("Please write your feedback", "400");
            JsonArray all = array(s, "feedback");
            JsonObject entry = new JsonObject();
            entry.addProperty("FeedbackId", String.valueOf(all.size() + 1));
            entry.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            entry.addProperty("Feedback", text);
            entry.addProperty("CreatedAt", LocalDateTime.now().format(STAMP));
            all.add(entry);
            return ClubServer.ok("Thank you for your feedback", entry);
        });

        // ---- the page of a non-member or expired member (NewMemberActivity)
        s.route("new-member-page/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            JsonObject club = s.data().getAsJsonObject("club");
            int unread = 0;
            for (JsonElement e : array(s, "notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "CustomerUserId").equals(id) && "0".equals(str(n, "IsRead"))) unread++;
            }
            JsonArray sponsored = new JsonArray();
            for (JsonElement e : array(s, "announcements")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("ScreenNames") && a.get("ScreenNames").toString().contains("\"NewMember\"")) sponsored.add(a.deepCopy());
            }
            String[] profileFields = {"CustomerFirstName", "CustomerLastName", "CustomerEmail", "CustomerMobile",
                    "CustomerGender", "CustomerDOB", "CustomerProfilePic"};
            int filled = 0;
            for (String f : profileFields) {
                if (!str(member, f).trim().isEmpty()) filled++;
            }
            int percent = filled * 100 / profileFields.length;
            JsonObject page = new JsonObject();
            page.addProperty("ScreenName", "NewMember");
            page.addProperty("UnReadNotifications", String.valueOf(unread));
            page.addProperty("CustomerProfileMeterPercentage", String.valueOf(percent));
            page.addProperty("CustomerProfileMeterMsg", percent < 100 ? "Complete your profile to get a plan that suits you" : "Your profile is complete");
            page.addProperty("isFCOpen", "1");
            page.addProperty("ReopenTime", "");
            page.addProperty("GymVideoUrl", str(club, "FitnessCenterVideo"));
            page.addProperty("GymVideoUrlTxt", str(club, "FitnessCenterVideo").isEmpty() ? "" : "Take a tour of the gym");
            page.add("Notifications", array(s, "newMemberNotices").deepCopy());
            page.add("Actions", array(s, "newMemberActions").deepCopy());
            page.add("Sponsored", sponsored);
            return ClubServer.ok("New member page", page);
        });

        // ---- the member's subscriptions (UserSubscriptionsActivity, UserSubscriptionDetailActivity)
        s.route("customer-subscriptions/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonArray list = new JsonArray();
            for (JsonElement e : array(s, "memberSubscriptions")) {
                if (str(e.getAsJsonObject(), "CustomerUserId").equals(str(member, "CustomerUserId"))) list.add(e.deepCopy());
            }
            return ClubServer.ok("Subscriptions", list);
        });

        s.route("single-membership-info/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject plan = ClubRoutes.find(array(s, "membershipPlans"), "MembershipPlanId", form.get("MembershipPlanId"));
            if (plan == null) return ClubServer.error("Membership plan not found", "404");
            JsonObject info = plan.deepCopy();
            info.add("TermsAndCondition", plan.get("PlanTermsConditions"));
            return ClubServer.ok("Membership info", info);
        });

        // The gateway's outcome for one instalment (YDLPaymentActivity): "PI" paid, "FL" failed. The instalment is one
        // of a subscription's, or the one of a new plan's order (add-subscription/), which once paid is the member's
        // subscription.
        s.route("make-payment/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject sub = subscription(s, str(member, "CustomerUserId"), form.get("SubscriptionId"));
            if (sub == null) return ClubServer.error("Subscription not found", "404");
            JsonObject installment = null;
            for (JsonElement e : sub.has("Installments") ? sub.getAsJsonArray("Installments") : new JsonArray()) {
                if (str(e.getAsJsonObject(), "InstallmentTranxId").equals(form.get("InstallmentTranxId"))) installment = e.getAsJsonObject();
            }
            if (installment == null) return ClubServer.error("Instalment not found", "404");
            if (isSettled(str(installment, "PaymentStatus"))) return ClubServer.error("This instalment is already settled", "409");
            String status = form.getOrDefault("PaymentStatus", "");
            if (!status.equals("PI") && !status.equals("FL")) return ClubServer.error("Unknown payment status", "400");
            boolean paid = status.equals("PI");
            JsonObject attempt = new JsonObject();
            attempt.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            attempt.addProperty("SubscriptionId", str(sub, "SubscriptionId"));
            attempt.addProperty("InstallmentTranxId", str(installment, "InstallmentTranxId"));
            attempt.addProperty("RazorPayPaymentId", form.getOrDefault("RazorPayPaymentId", ""));
            attempt.addProperty("PaymentStatus", paid ? "PI" : "FL");
            attempt.addProperty("CreatedAt", LocalDateTime.now().format(STAMP));
            array(s, "subscriptionPayments").add(attempt);
            if (paid) {
                installment.addProperty("PaymentStatus", "PI");
                installment.addProperty("PaymentDate", LocalDate.now().format(VALID_TILL));
                boolean allPaid = true;
                for (JsonElement e : sub.getAsJsonArray("Installments")) {
                    if (!isSettled(str(e.getAsJsonObject(), "PaymentStatus"))) allPaid = false;
                }
                sub.addProperty("PaymentStatus", allPaid ? "PI" : "PD");
                sub.addProperty("DisplayPaymentStatus", allPaid ? "Paid" : "Partially Paid");
                if (array(s, "membershipOrders").remove(sub)) {
                    sub.addProperty("Status", "A");
                    sub.addProperty("DisplayStatus", "Active");
                    sub.addProperty("BatchId", form.getOrDefault("BatchId", ""));
                    array(s, "memberSubscriptions").add(sub);
                    if (str(sub, "EndDate").compareTo(str(member, "MembershipValidTill")) > 0) member.addProperty("MembershipValidTill", str(sub, "EndDate"));
                    if (!str(sub, "BatchId").isEmpty()) ClubRoutes.joinBatch(s, str(member, "CustomerUserId"), str(sub, "BatchId"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("PaymentStatus", paid ? "PI" : "FL");
            data.addProperty("TransactionNo", str(installment, "TransactionNo"));
            data.addProperty("SubscriptionId", str(sub, "SubscriptionId"));
            data.addProperty("MembershipPlanId", str(sub, "MembershipPlanId"));
            data.addProperty("MembershipStatus", str(sub, "Status"));
            data.addProperty("TrainerId", str(sub, "TrainerId"));
            return ClubServer.ok(paid ? "Payment received" : "Payment failed", data);
        });

        // ---- steps read from Google Fit (the home step card): one total a member a day, the latest read wins
        s.route("log-steps-target/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String date = form.getOrDefault("RecordDate", "").trim();
            double steps;
            try {
                steps = Double.parseDouble(form.getOrDefault("Steps", ""));
            } catch (NumberFormatException ex) {
                return ClubServer.error("Steps must be a number", "400");
            }
            if (date.isEmpty() || steps < 0) return ClubServer.error("Steps and date are required", "400");
            JsonArray logs = array(s, "stepLogs");
            JsonObject log = null;
            for (JsonElement e : logs) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "CustomerUserId").equals(str(member, "CustomerUserId")) && str(l, "RecordDate").equals(date)) log = l;
            }
            if (log == null) {
                log = new JsonObject();
                log.addProperty("LogRecordId", String.valueOf(logs.size() + 1));
                log.addProperty("CustomerUserId", str(member, "CustomerUserId"));
                log.addProperty("RecordDate", date);
                logs.add(log);
            }
            log.addProperty("Steps", String.valueOf(Math.round(steps)));
            JsonObject data = new JsonObject();
            data.addProperty("LogRecordId", str(log, "LogRecordId"));
            data.addProperty("logdate", date);
            return ClubServer.ok("Steps logged", data);
        });

        // ---- live sessions (the home live section)
        s.route("live-trainers/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            return ClubServer.ok("Live trainers", array(s, "liveTrainers"));
        });

        s.route("join-live-sessions/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject session = null;
            for (JsonElement e : array(s, "liveSessions")) {
                if (str(e.getAsJsonObject(), "LiveSessionId").equals(form.get("LiveSessionId"))) session = e.getAsJsonObject();
            }
            if (session == null) return ClubServer.error("Live session not found", "404");
            if (!"1".equals(str(session, "IsSessionActive"))) return ClubServer.error("This session is not live now", "409");
            JsonObject join = new JsonObject();
            join.addProperty("LiveSessionId", str(session, "LiveSessionId"));
            join.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            join.addProperty("JoinedAt", LocalDateTime.now().format(STAMP));
            array(s, "liveSessionJoins").add(join);
            return ClubServer.ok("Joined the live session", join);
        });
    }

    /** The course as the member sees it: bought or not, the price paid and until when it is valid. */
    static JsonObject courseForMember(JsonObject course, JsonObject purchase, boolean details) {
        JsonObject c = new JsonObject();
        for (String key : course.keySet()) {
            if (key.equals("SectionList") || key.equals("ValidityDays")) continue;
            if (!details && (key.equals("CourseDescription") || key.equals("TermsCondition") || key.equals("PdfUrl"))) continue;
            c.add(key, course.get(key).deepCopy());
        }
        c.addProperty("BuyCourse", purchase != null ? "1" : "0");
        c.addProperty("BuyCourseValidity", purchase != null ? str(purchase, "ValidTill") : "");
        if (details) c.addProperty("BuyCoursePrice", purchase != null ? str(purchase, "Amount") : "");
        return c;
    }

    static String price(JsonObject course) {
        if ("FRE".equalsIgnoreCase(str(course, "CourseType"))) return "0";
        return !str(course, "CourseDiscountedAmt").isEmpty() ? str(course, "CourseDiscountedAmt") : str(course, "CourseAmount");
    }

    /** The end of access from today, from the course's ValidityDays; "" (lifetime) when it has none. */
    static String validTill(JsonObject course) {
        int days = parseInt(str(course, "ValidityDays"), 0);
        return days > 0 ? LocalDate.now().plusDays(days).format(VALID_TILL) : "";
    }

    /** The payment summary of one of the member's subscriptions, with its instalments (SubscriptionSummaryActivity). */
    static JsonObject subscriptionSummary(ClubServer s, JsonObject sub) {
        JsonObject plan = ClubRoutes.find(array(s, "membershipPlans"), "MembershipPlanId", str(sub, "MembershipPlanId"));
        double payable = 0;
        JsonArray installments = sub.has("Installments") ? sub.getAsJsonArray("Installments") : new JsonArray();
        for (JsonElement e : installments) {
            if (!isSettled(str(e.getAsJsonObject(), "PaymentStatus"))) payable += parseAmount(str(e.getAsJsonObject(), "InstallmentPrice"));
        }
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"MembershipPlanId", "Category", "PlanPeriodUnits", "PlanPeriodLength", "StartDate",
                "EndDate", "DisplayStatus", "DisplayPaymentStatus", "PaymentStatus", "NoOfSession", "TrainerId",
                "TrainerName", "TrainerProfilePic"}) {
            summary.addProperty(key, str(sub, key));
        }
        summary.addProperty("PlanName", str(sub, "MembershipPlanName"));
        summary.addProperty("PlanPrice", plan != null ? str(plan, "PlanPrice") : str(sub, "TotalPrice"));
        summary.addProperty("DiscountedPrice", "");
        summary.addProperty("BillPrice", str(sub, "TotalPrice"));
        summary.addProperty("NewBillPrice", str(sub, "TotalPrice"));
        summary.addProperty("CouponCodeApplied", "");
        summary.addProperty("CouponText", "");
        summary.addProperty("CouponIsValid", "");
        summary.addProperty("CouponDiscountPrice", "0");
        summary.addProperty("PayablePrice", amount(payable));
        summary.addProperty("GatewayKey", str(s.data().getAsJsonObject("paymentGateway"), "GatewayKey"));
        summary.addProperty("IsPaymentEnabled", "1");
        summary.add("Installments", installments.deepCopy());
        return summary;
    }

    /** The member's subscription, or their new plan's order that waits for its payment (add-subscription/), or null. */
    static JsonObject subscription(ClubServer s, String customer, String subscriptionId) {
        for (String store : new String[]{"memberSubscriptions", "membershipOrders"}) {
            for (JsonElement e : array(s, store)) {
                JsonObject sub = e.getAsJsonObject();
                if (str(sub, "CustomerUserId").equals(customer) && str(sub, "SubscriptionId").equals(subscriptionId)) return sub;
            }
        }
        return null;
    }

    /** Paid, cancelled and written-off instalments are settled; any other is still to pay. */
    static boolean isSettled(String status) {
        return status.equals("PI") || status.equals("CN") || status.equals("WF");
    }

    static double parseAmount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    static JsonObject course(ClubServer s, String courseId) {
        for (JsonElement e : array(s, "courses")) {
            if (str(e.getAsJsonObject(), "CourseId").equals(courseId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member's settled (paid or claimed) purchase of the course that is still valid, or null. */
    static JsonObject paidPurchase(ClubServer s, String customer, String courseId) {
        for (JsonElement e : array(s, "coursePurchases")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "CustomerUserId").equals(customer) && str(p, "CourseId").equals(courseId)
                    && "SC".equals(str(p, "PaymentStatus"))) {
                String till = str(p, "ValidTill");
                if (till.isEmpty() || !LocalDate.parse(till, VALID_TILL).isBefore(LocalDate.now())) return p;
            }
        }
        return null;
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key) || !s.data().get(key).isJsonArray()) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
