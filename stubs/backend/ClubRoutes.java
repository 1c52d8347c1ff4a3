// Stand-in endpoints of the club's backend for the Club area: campaigns (details, the member's coins and daily
// status, the leaderboard and winners, the reward products, their claims and the member's redemptions). Coins are a
// ledger in the server's state (campaignPoints: credits earned, debits spent on claims); every balance, ranking and
// daily status is computed from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClubRoutes {
    static final int PAGE_SIZE = 10;

    private ClubRoutes() {
    }

    static void register(ClubServer s) {
        // ---- campaigns (CampaignInterface)
        s.route("campaign-details/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject campaign = campaign(s, form.get("CampaignId"));
            if (campaign == null) return ClubServer.error("Unknown campaign", "404");
            JsonObject data = new JsonObject();
            data.add("CampaignId", campaign.get("CampaignId"));
            data.add("CampaignName", campaign.get("CampaignName"));
            data.add("CampaignDetail", campaign.get("CampaignDetail"));
            return ClubServer.ok("Campaign details", data);
        });
        s.route("campaign-leaderboard/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject campaign = campaign(s, form.get("CampaignId"));
            if (campaign == null) return ClubServer.error("Unknown campaign", "404");
            int page = page(form);
            if (page < 1) return ClubServer.error("Invalid page", "400");
            List<JsonObject> leaders = leaders(s, campaign);
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", String.valueOf(leaders.size()));
            String self = str(member, "CustomerUserId");
            data.addProperty("SelfPoints", String.valueOf(earned(s, self, str(campaign, "CampaignId"))));
            data.addProperty("SelfRank", "");
            for (JsonObject l : leaders) {
                if (self.equals(str(l, "MemberUserId"))) data.addProperty("SelfRank", str(l, "MemberRank"));
            }
            data.addProperty("ShowReedemButton", products(s, str(campaign, "CampaignId")).isEmpty() ? "0" : "1");
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(leaders.size(), page * PAGE_SIZE); i++) rows.add(leaders.get(i));
            data.add("CampaignLeaders", rows);
            return ClubServer.ok("Campaign leaderboard", data);
        });
        s.route("campaign-winner/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject campaign = campaign(s, form.get("CampaignId"));
            if (campaign == null) return ClubServer.error("Unknown campaign", "404");
            JsonObject data = new JsonObject();
            data.add("CampaignName", campaign.get("CampaignName"));
            JsonArray winners = new JsonArray();
            // Winners are declared once the campaign has ended: its top WinnerCount members by coins earned.
            if (LocalDate.now().isAfter(LocalDate.parse(str(campaign, "EndDate")))) {
                List<JsonObject> leaders = leaders(s, campaign);
                int count = campaign.get("WinnerCount").getAsInt();
                for (int i = 0; i < Math.min(count, leaders.size()); i++) winners.add(leaders.get(i));
            }
            data.add("CampaignWinner", winners);
            return ClubServer.ok("Campaign winners", data);
        });
        s.route("customer-points/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject campaign = campaign(s, form.get("CampaignId"));
            if (campaign == null) return ClubServer.error("Unknown campaign", "404");
            int page = page(form);
            if (page < 1) return ClubServer.error("Invalid page", "400");
            LocalDate from, to;
            try {
                from = date(form.get("StartDate"));
                to = date(form.get("EndDate"));
            } catch (DateTimeParseException e) {
                return ClubServer.error("Invalid date", "400");
            }
            if (from != null && to != null && to.isBefore(from)) return ClubServer.error("End date is before start date", "400");
            String id = str(member, "CustomerUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : ledger(s, id, str(campaign, "CampaignId"))) {
                LocalDate day = LocalDate.parse(str(p, "ActivityDate"));
                if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) rows.add(p);
            }
            rows.sort((a, b) -> str(b, "ActivityDate").compareTo(str(a, "ActivityDate")));
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", String.valueOf(rows.size()));
            data.addProperty("SelfPoints", String.valueOf(balance(s, id, str(campaign, "CampaignId"))));
            data.addProperty("SelfRank", "");
            data.addProperty("ShowReedemButton", products(s, str(campaign, "CampaignId")).isEmpty() ? "0" : "1");
            data.addProperty("NotificationTxt", "");
            // The range applied; with none given, the campaign's own window (the date pickers' limits).
            data.addProperty("StartDate", from == null ? str(campaign, "StartDate") : from.toString());
            data.addProperty("EndDate", to == null ? str(campaign, "EndDate") : to.toString());
            JsonArray page1 = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"ActivityId", "ActivityDes", "ActivityPoint", "IsCredit", "ActivityDate"}) {
                    r.add(k, rows.get(i).get(k));
                }
                page1.add(r);
            }
            data.add("CampaignPoints", page1);
            return ClubServer.ok("Customer points", data);
        });
        s.route("customer-earned-point-status/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject campaign = campaign(s, form.get("CampaignId"));
            if (campaign == null) return ClubServer.error("Unknown campaign", "404");
            LocalDate day;
            try {
                day = date(form.get("Date"));
            } catch (DateTimeParseException e) {
                return ClubServer.error("Invalid date", "400");
            }
            if (day == null) return ClubServer.error("Date is required", "400");
            List<JsonObject> mine = ledger(s, str(member, "CustomerUserId"), str(campaign, "CampaignId"));
            JsonArray statuses = new JsonArray();
            int total = 0;
            for (JsonElement e : campaign.getAsJsonArray("Activities")) {
                JsonObject activity = e.getAsJsonObject();
                int coins = 0;
                for (JsonObject p : mine) {
                    if ("1".equals(str(p, "IsCredit")) && str(activity, "ActivityId").equals(str(p, "ActivityId"))
                            && day.toString().equals(str(p, "ActivityDate"))) coins += Integer.parseInt(str(p, "ActivityPoint"));
                }
                total += coins;
                JsonObject status = new JsonObject();
                status.add("ActivityId", activity.get("ActivityId"));
                status.add("ActivityName", activity.get("ActivityName"));
                status.add("DailyPoints", activity.get("DailyPoints"));
                status.addProperty("IsEarned", coins > 0 ? "1" : "0");
                status.addProperty("EarnedCoins", String.valueOf(coins));
                statuses.add(status);
            }
            JsonObject data = new JsonObject();
            data.add("CampaignId", campaign.get("CampaignId"));
            data.add("CampaignName", campaign.get("CampaignName"));
            data.add("StartDate", campaign.get("StartDate"));
            data.add("EndDate", campaign.get("EndDate"));
            data.addProperty("EarnedPoints", String.valueOf(total));
            data.add("CampaignPointsStatus", statuses);
            return ClubServer.ok("Earned point status", data);
        });

        // ---- reward products (CampaignInterface, HomeInterface)
        s.route("product-offer-list/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            int page = page(form);
            if (page < 1) return ClubServer.error("Invalid page", "400");
            String id = str(member, "CustomerUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : products(s, form.getOrDefault("CampaignId", ""))) rows.add(offerRow(p, ""));
            int redeemed = redemptions(s, id, form.getOrDefault("CampaignId", "")).size();
            return ClubServer.ok("Product offers", offerPage(rows, page, redeemed));
        });
        s.route("customer-redeem-product-offer/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            int page = page(form);
            if (page < 1) return ClubServer.error("Invalid page", "400");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = redemptions(s, str(member, "CustomerUserId"), form.getOrDefault("CampaignId", ""));
            for (JsonObject r : mine) {
                JsonObject p = product(s, str(r, "ProductId"));
                if (p != null) rows.add(offerRow(p, "Redeemed on " + str(r, "RedeemDate")));
            }
            return ClubServer.ok("Redeemed products", offerPage(rows, page, mine.size()));
        });
        s.route("product-details/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject p = product(s, form.get("ProductId"));
            if (p == null) return ClubServer.error("Unknown product", "404");
            String id = str(member, "CustomerUserId");
            JsonObject data = new JsonObject();
            for (String k : new String[]{"Name", "Images", "Coins", "Description", "WebsiteUrl", "TermsUrl", "StockCount",
                    "ProductType", "ExtraDetails"}) {
                data.add(k, p.get(k));
            }
            JsonObject redemption = null;
            for (JsonObject r : redemptions(s, id, "")) {
                if (str(p, "Id").equals(str(r, "ProductId"))) redemption = r;
            }
            data.addProperty("RedeemDate", redemption == null ? "" : str(redemption, "RedeemDate"));
            data.addProperty("CouponCode", redemption == null ? "" : str(p, "CouponCode"));
            data.addProperty("IsRedeem", redemption == null ? "1" : "0");
            data.addProperty("CustomerCoins", String.valueOf(balance(s, id, str(p, "CampaignId"))));
            return ClubServer.ok("Product details", data);
        });
        s.route("claim-product/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject p = product(s, form.get("ProductId"));
            if (p == null) return ClubServer.error("Unknown product", "404");
            String id = str(member, "CustomerUserId");
            for (JsonObject r : redemptions(s, id, "")) {
                if (str(p, "Id").equals(str(r, "ProductId"))) return ClubServer.error("Product already claimed", "409");
            }
            int stock = Integer.parseInt(str(p, "StockCount"));
            if (stock <= 0) return ClubServer.error("Out of stock", "409");
            int coins = Integer.parseInt(str(p, "Coins"));
            if (balance(s, id, str(p, "CampaignId")) < coins) return ClubServer.error("Not enough coins", "402");
            String today = LocalDate.now().toString();
            JsonObject debit = new JsonObject();
            debit.addProperty("CustomerUserId", id);
            debit.add("CampaignId", p.get("CampaignId"));
            debit.addProperty("ActivityId", "");
            debit.addProperty("ActivityDes", "Redeemed " + str(p, "Name"));
            debit.addProperty("ActivityPoint", String.valueOf(coins));
            debit.addProperty("IsCredit", "0");
            debit.addProperty("ActivityDate", today);
            s.data().getAsJsonArray("campaignPoints").add(debit);
            p.addProperty("StockCount", String.valueOf(stock - 1));
            JsonObject redemption = new JsonObject();
            redemption.addProperty("CustomerUserId", id);
            redemption.add("ProductId", p.get("Id"));
            redemption.add("CampaignId", p.get("CampaignId"));
            redemption.addProperty("RedeemDate", today);
            s.data().getAsJsonArray("redemptions").add(redemption);
            return ClubServer.ok("Product claimed", redemption);
        });

        // ---- memberships: categories, plans, order summary, order, payment (FCInterface)
        s.route("fitness-center-subscription-category/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String parent = form.getOrDefault("CategoryId", "");
            String trainerId = form.getOrDefault("TrainerId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("membershipCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (!parent.equals(str(c, "ParentId"))) continue;
                if (!trainerId.isEmpty() && plans(s, str(c, "Id"), trainerId).isEmpty()) continue;
                list.add(c);
            }
            return ClubServer.ok("Subscription categories", list);
        });
        s.route("membership-plans/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : plans(s, form.getOrDefault("CategoryId", ""), form.getOrDefault("TrainerId", ""))) list.add(p);
            data.add("MembershipPlans", list);
            JsonObject payment = s.data().getAsJsonObject("payment");
            data.add("IsPaymentEnabled", payment.get("IsPaymentEnabled"));
            data.add("IsHidePrice", payment.get("IsHidePrice"));
            return ClubServer.ok("Membership plans", data);
        });
        s.route("subscription-order-summary/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            // One of the member's subscriptions or orders, with its instalments; else the bill for a new plan.
            JsonObject sub = MoreRoutes.subscription(s, str(member, "CustomerUserId"), form.get("SubscriptionId"));
            if (sub != null) return ClubServer.ok("Subscription summary", MoreRoutes.subscriptionSummary(s, sub));
            JsonObject plan = find(s.data().getAsJsonArray("membershipPlans"), "MembershipPlanId", form.get("MembershipPlanId"));
            if (plan == null) return ClubServer.error("Unknown membership plan", "404");
            return ClubServer.ok("Order summary", summary(s, plan, form.getOrDefault("TrainerId", ""), form.getOrDefault("CouponCode", "")));
        });
        s.route("add-subscription/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject plan = find(s.data().getAsJsonArray("membershipPlans"), "MembershipPlanId", form.get("MembershipPlanId"));
            if (plan == null) return ClubServer.error("Unknown membership plan", "404");
            if (!"OL".equals(form.get("PaymentType"))) return ClubServer.error("Unsupported payment type", "400");
            if (!"1".equals(str(s.data().getAsJsonObject("payment"), "IsPaymentEnabled"))) {
                return ClubServer.error("Online payments are disabled", "403");
            }
            JsonObject summary = summary(s, plan, form.getOrDefault("TrainerId", ""), form.getOrDefault("CouponCodeApplied", ""));
            JsonArray orders = s.data().getAsJsonArray("membershipOrders");
            int n = orders.size() + MoreRoutes.array(s, "memberSubscriptions").size() + 1;
            // The order waits for its payment (make-payment/): its one instalment paid, it becomes the member's subscription.
            JsonObject order = new JsonObject();
            order.addProperty("SubscriptionId", "S" + (7000 + n));
            order.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            for (String k : new String[]{"MembershipPlanId", "Category", "CategoryId", "PlanPeriodLength", "PlanPeriodUnits", "NoOfSession"}) {
                order.add(k, plan.get(k));
            }
            order.add("MembershipPlanName", plan.get("PlanName"));
            order.add("TotalPrice", summary.get("PayablePrice"));
            for (String k : new String[]{"StartDate", "EndDate", "TrainerId", "TrainerName", "TrainerProfilePic", "CouponCodeApplied"}) {
                order.add(k, summary.get(k));
            }
            order.addProperty("Status", "");
            order.addProperty("DisplayStatus", "Pending");
            order.addProperty("PaymentStatus", "PD");
            order.addProperty("DisplayPaymentStatus", "Pending");
            order.addProperty("BatchId", "");
            JsonObject installment = new JsonObject();
            installment.add("SubscriptionId", order.get("SubscriptionId"));
            installment.addProperty("InstallmentTranxId", "IT" + (7000 + n));
            installment.addProperty("TransactionNo", "TXN" + (7000 + n));
            installment.add("InstallmentPrice", summary.get("PayablePrice"));
            installment.addProperty("SchedulePayments", LocalDate.now().format(MoreRoutes.VALID_TILL));
            installment.addProperty("PaymentStatus", "PD");
            installment.addProperty("PaymentDate", "");
            JsonArray installments = new JsonArray();
            installments.add(installment);
            order.add("Installments", installments);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("GatewayKey", s.data().getAsJsonObject("payment").get("GatewayKey"));
            data.add("SubscriptionId", order.get("SubscriptionId"));
            data.add("Price", order.get("TotalPrice"));
            for (String k : new String[]{"StartDate", "EndDate"}) data.add(k, order.get(k));
            for (String k : new String[]{"TransactionNo", "InstallmentTranxId"}) data.add(k, installment.get(k));
            return ClubServer.ok("Subscription order created", data);
        });

        // ---- the club: info with today's open status and the member's offer, rules, notices, client stories
        s.route("fitness-center-info/", form -> {
            JsonObject club = s.club(form.get("authorization"));
            club.add("TodayGymOpenStatus", todayOpenStatus(club.getAsJsonArray("FitnessCenterTimmings")));
            JsonObject member = s.member(form);
            JsonObject offer = s.data().getAsJsonObject("offer");
            if (member != null && offer != null && !claimed(s, str(member, "CustomerUserId"), "", str(offer, "OfferId"))) {
                JsonObject o = new JsonObject();
                o.add("OfferId", offer.get("OfferId"));
                o.add("OfferTitle", offer.get("OfferTitle"));
                o.add("OfferDescription", offer.get("OfferDescription"));
                o.add("OfferButton", offer.get("OfferButtonText"));
                club.add("Offer", o);
            }
            return ClubServer.ok("Fitness center info", club);
        });
        s.route("fitness-center-claim-offer/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject offer = s.data().getAsJsonObject("offer");
            if (offer == null || !str(offer, "OfferId").equals(form.get("OfferId"))) return ClubServer.error("Unknown offer", "404");
            if (claimed(s, str(member, "CustomerUserId"), "", str(offer, "OfferId"))) return ClubServer.error("Offer already claimed", "409");
            claim(s, str(member, "CustomerUserId"), "", str(offer, "OfferId"));
            JsonObject data = new JsonObject();
            data.addProperty("Action", "");
            data.addProperty("Message", "Your " + str(offer, "OfferTitle") + " offer is claimed. The front desk will contact you.");
            return ClubServer.ok("Offer claimed", data);
        });
        s.route("fitness-center-info/rules/", form -> ClubServer.ok("Rules", s.data().get("clubRules")));
        s.route("fitness-center-info/notices/", form -> ClubServer.ok("Notices", s.data().get("clubNotices")));
        s.route("fitness-center-clients/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String trainerId = form.getOrDefault("TrainerId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("clientStories")) {
                if (trainerId.isEmpty() || trainerId.equals(str(e.getAsJsonObject(), "TrainerId"))) list.add(e);
            }
            return ClubServer.ok("Client testimonials", list);
        });

        // ---- trainers: list, profile, rating, offer, batches
        s.route("fitness-center-trainers/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String category = form.getOrDefault("CategoryId", "");
            List<String> categories = java.util.Arrays.asList(category.split(","));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("trainers")) {
                JsonObject t = e.getAsJsonObject();
                boolean inCategory = category.isEmpty();
                for (JsonElement c : t.getAsJsonArray("CategoryIds")) inCategory |= categories.contains(c.getAsString());
                if (!inCategory) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"TrainerName", "TrainerProfilePic", "TrainerId", "TrainerUserId", "TrainerPhoneNo"}) {
                    row.add(k, t.get(k));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("CategoryList", s.data().get("trainerCategories"));
            data.add("TrainersList", list);
            return ClubServer.ok("Trainers", data);
        });
        s.route("fitness-center-trainer-profile/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerId", form.get("TrainerId"));
            if (t == null) return ClubServer.error("Unknown trainer", "404");
            String id = str(member, "CustomerUserId");
            JsonObject data = t.deepCopy();
            data.remove("CategoryIds");
            float sum = 0;
            int count = 0;
            for (JsonElement e : s.data().getAsJsonArray("trainerRatings")) {
                JsonObject r = e.getAsJsonObject();
                if (str(t, "TrainerId").equals(str(r, "TrainerId"))) {
                    sum += Float.parseFloat(str(r, "Rating"));
                    count++;
                }
            }
            data.addProperty("TrainerRatings", String.format(java.util.Locale.US, "%.1f", count == 0 ? 0f : sum / count));
            data.addProperty("TrainerRatingsCount", String.valueOf(count));
            boolean subscribed = false;
            for (JsonElement e : MoreRoutes.array(s, "memberSubscriptions")) {
                JsonObject sub = e.getAsJsonObject();
                subscribed |= id.equals(str(sub, "CustomerUserId")) && str(t, "TrainerId").equals(str(sub, "TrainerId"));
            }
            data.addProperty("IsSubscribed", subscribed ? "1" : "0");
            if (t.get("Offer").isJsonObject() && claimed(s, id, str(t, "TrainerId"), str(t.getAsJsonObject("Offer"), "OfferId"))) {
                data.remove("Offer");
            }
            return ClubServer.ok("Trainer profile", data);
        });
        s.route("add-trainer-rating/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerId", form.get("TrainerId"));
            if (t == null) return ClubServer.error("Unknown trainer", "404");
            float rating;
            try {
                rating = Float.parseFloat(form.getOrDefault("Rating", ""));
            } catch (NumberFormatException e) {
                return ClubServer.error("Invalid rating", "400");
            }
            if (rating <= 0 || rating > 5) return ClubServer.error("Rating must be between 1 and 5", "400");
            JsonArray ratings = s.data().getAsJsonArray("trainerRatings");
            String id = str(member, "CustomerUserId");
            for (int i = ratings.size() - 1; i >= 0; i--) {
                JsonObject r = ratings.get(i).getAsJsonObject();
                if (id.equals(str(r, "CustomerUserId")) && str(t, "TrainerId").equals(str(r, "TrainerId"))) ratings.remove(i);
            }
            JsonObject r = new JsonObject();
            r.addProperty("CustomerUserId", id);
            r.add("TrainerId", t.get("TrainerId"));
            r.addProperty("Rating", String.valueOf(rating));
            ratings.add(r);
            return ClubServer.ok("Thank you for rating " + str(t, "TrainerName"), r);
        });
        s.route("fitness-center-trainer-offer/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerId", form.get("TrainerId"));
            if (t == null || !t.get("Offer").isJsonObject() || !str(t.getAsJsonObject("Offer"), "OfferId").equals(form.get("OfferId"))) {
                return ClubServer.error("Unknown offer", "404");
            }
            String id = str(member, "CustomerUserId");
            if (claimed(s, id, str(t, "TrainerId"), form.get("OfferId"))) return ClubServer.error("Offer already claimed", "409");
            claim(s, id, str(t, "TrainerId"), form.get("OfferId"));
            return ClubServer.ok(str(t, "TrainerName") + " will contact you about " + str(t.getAsJsonObject("Offer"), "OfferTitle") + ".", null);
        });
        s.route("batch-listing/", form -> {
            // With no trainer named (the home's "join batches"), every batch is listed.
            String trainerUserId = form.getOrDefault("TrainerUserId", "");
            if (!trainerUserId.isEmpty() && find(s.data().getAsJsonArray("trainers"), "TrainerUserId", trainerUserId) == null) {
                return ClubServer.error("Unknown trainer", "404");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("batches")) {
                JsonObject b = e.getAsJsonObject();
                if (!trainerUserId.isEmpty() && !trainerUserId.equals(str(b, "TrainerUserId"))) continue;
                list.add(batchRow(s, b, "0"));
            }
            JsonObject data = new JsonObject();
            data.add("BatchList", list);
            return ClubServer.ok("Batches", data);
        });
        s.route("join-batch/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String reason = joinBatch(s, str(member, "CustomerUserId"), form.getOrDefault("BatchId", ""));
            return reason == null ? ClubServer.ok("Batch joined", null) : ClubServer.error(reason, "409");
        });
        s.route("delete-cust-batch/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonArray all = s.data().getAsJsonArray("batchMembers");
            for (int i = 0; i < all.size(); i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (str(m, "BatchId").equals(form.get("BatchId")) && str(m, "CustomerUserId").equals(str(member, "CustomerUserId"))) {
                    all.remove(i);
                    return ClubServer.ok("Batch left", null);
                }
            }
            return ClubServer.error("Not in this batch", "404");
        });

        // ---- personal training: the member's PT subscriptions, session requests, accept/reject, session logs
        s.route("customer-pt-sessions/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            return ClubServer.ok("Personal training", ptData(s, member, form.getOrDefault("CategoryId", ""),
                    form.getOrDefault("SearchTerm", ""), null));
        });
        s.route("request-pt-session-list/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonArray list = new JsonArray();
            for (JsonObject p : ptSessions(s, str(member, "CustomerUserId"), form.getOrDefault("SubscriptionId", ""))) {
                if (!"REQUESTED".equals(str(p, "Status"))) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"SessionId", "Title", "Description", "RequestTime"}) row.add(k, p.get(k));
                row.addProperty("NoShowButton", "0");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("PTRequests", list);
            return ClubServer.ok("Session requests", data);
        });
        s.route("accept-reject-pt-session/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String response = form.getOrDefault("Response", "");
            if (!response.equals("ACCEPT") && !response.equals("REJECT")) return ClubServer.error("Invalid response", "400");
            JsonObject session = null;
            for (JsonObject p : ptSessions(s, str(member, "CustomerUserId"), "")) {
                if (str(p, "SessionId").equals(form.get("SessionId"))) session = p;
            }
            if (session == null) return ClubServer.error("Unknown session", "404");
            if (!"REQUESTED".equals(str(session, "Status"))) return ClubServer.error("Session already answered", "409");
            // Accepting confirms the trainer's record of the session: it counts as attended.
            session.addProperty("Status", response.equals("ACCEPT") ? "ATTENDED" : "REJECTED");
            session.addProperty("RecordTime", java.time.LocalDateTime.now().format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", java.util.Locale.US)));
            return ClubServer.ok(response.equals("ACCEPT") ? "Session accepted" : "Session rejected",
                    ptData(s, member, "", "", str(session, "SubscriptionId")));
        });
        s.route("pt-session-list/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String type = form.getOrDefault("Type", "");
            if (!type.equals("RECORDED") && !type.equals("NO_SHOW")) return ClubServer.error("Invalid session type", "400");
            JsonArray list = new JsonArray();
            for (JsonObject p : ptSessions(s, str(member, "CustomerUserId"), form.getOrDefault("SubscriptionId", ""))) {
                if (!(type.equals("RECORDED") ? "ATTENDED" : "NO_SHOW").equals(str(p, "Status"))) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"SessionId", "Title", "RecordTime", "CheckInId"}) row.add(k, p.get(k));
                row.addProperty("IsNoShow", type.equals("NO_SHOW") ? "1" : "0");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("PTSessions", list);
            return ClubServer.ok("Sessions", data);
        });
    }

    // ---- personal-training helpers

    static List<JsonObject> ptSessions(ClubServer s, String memberId, String subscriptionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("ptSessions")) {
            JsonObject p = e.getAsJsonObject();
            if (memberId.equals(str(p, "CustomerUserId")) && (subscriptionId.isEmpty() || subscriptionId.equals(str(p, "SubscriptionId")))) {
                list.add(p);
            }
        }
        return list;
    }

    /** The PT tab's data; the subscription named by firstId (if any) comes first. */
    static JsonObject ptData(ClubServer s, JsonObject member, String categoryId, String search, String firstId) {
        String id = str(member, "CustomerUserId");
        JsonArray subs = new JsonArray();
        for (JsonElement e : MoreRoutes.array(s, "memberSubscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject plan = find(s.data().getAsJsonArray("membershipPlans"), "MembershipPlanId", str(sub, "MembershipPlanId"));
            if (!id.equals(str(sub, "CustomerUserId")) || plan == null || Integer.parseInt(str(plan, "NoOfSession")) <= 0) continue;
            int total = Integer.parseInt(str(plan, "NoOfSession")), shown = 0, noShow = 0;
            for (JsonObject p : ptSessions(s, id, str(sub, "SubscriptionId"))) {
                if ("ATTENDED".equals(str(p, "Status"))) shown++;
                if ("NO_SHOW".equals(str(p, "Status"))) noShow++;
            }
            JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerId", str(sub, "TrainerId"));
            JsonObject row = new JsonObject();
            row.add("SubscriptionId", sub.get("SubscriptionId"));
            row.add("MembershipPlanId", sub.get("MembershipPlanId"));
            row.add("MembershipPlanName", plan.get("PlanName"));
            row.add("PlanPeriodUnits", plan.get("PlanPeriodUnits"));
            row.add("PlanPeriodLength", plan.get("PlanPeriodLength"));
            row.add("TotalPrice", sub.get("TotalPrice"));
            row.add("StartDate", sub.get("StartDate"));
            row.add("EndDate", sub.get("EndDate"));
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(sub, "EndDate")));
            row.addProperty("PendingDays", String.valueOf(Math.max(0, days)));
            row.addProperty("Status", days >= 0 ? "A" : "E");
            row.addProperty("DisplayStatus", days >= 0 ? "Active" : "Expired");
            row.add("PaymentStatus", sub.get("PaymentStatus"));
            row.addProperty("DisplayPaymentStatus", "PI".equals(str(sub, "PaymentStatus")) ? "Paid" : "Pending");
            row.addProperty("TotalPTSessions", String.valueOf(total));
            row.addProperty("ClientShow", String.valueOf(shown));
            row.addProperty("ClientNoShow", String.valueOf(noShow));
            row.addProperty("PendingSessions", String.valueOf(Math.max(0, total - shown - noShow)));
            row.addProperty("BackLogSupport", "0");
            row.add("TrainerId", sub.get("TrainerId"));
            row.addProperty("TrainerName", t == null ? "" : str(t, "TrainerName"));
            row.addProperty("TrainerProfilePic", t == null ? "" : str(t, "TrainerProfilePic"));
            row.addProperty("TrainerPhoneNo", t == null ? "" : str(t, "TrainerPhoneNo"));
            if (str(sub, "SubscriptionId").equals(firstId)) {
                JsonArray reordered = new JsonArray();
                reordered.add(row);
                reordered.addAll(subs);
                subs = reordered;
            } else {
                subs.add(row);
            }
        }
        JsonArray trainers = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("trainers")) {
            JsonObject t = e.getAsJsonObject();
            if (!"1".equals(str(t, "IsTorreRex"))) continue;
            boolean inCategory = categoryId.isEmpty();
            for (JsonElement c : t.getAsJsonArray("CategoryIds")) inCategory |= categoryId.equals(c.getAsString());
            if (!inCategory || !str(t, "TrainerName").toLowerCase().contains(search.toLowerCase())) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"TrainerName", "TrainerProfilePic", "TrainerId", "TrainerUserId", "TrainerPhoneNo"}) row.add(k, t.get(k));
            trainers.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsPTActive", subs.size() > 0 ? "1" : "0");
        data.add("TrainersList", trainers);
        data.add("Promotions", new JsonArray());
        data.addProperty("IsRequestedButton", "0");
        data.add("PTCustomerSubscriptions", subs);
        data.add("CategoryList", s.data().get("trainerCategories"));
        return data;
    }

    // ---- club and trainer helpers

    /** Today's row of the club's timings (the first whose WorkingDays names today), open now or not. */
    static JsonArray todayOpenStatus(JsonArray timings) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        String day = now.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US);
        JsonObject status = new JsonObject();
        status.addProperty("TodayDay", day);
        status.addProperty("IsOpen", "False");
        status.addProperty("TodayOpenTime", "");
        status.addProperty("TodayCloseTime", "");
        java.time.format.DateTimeFormatter clock = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US);
        for (JsonElement e : timings == null ? new JsonArray() : timings) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "WorkingDays").toLowerCase().contains(day.substring(0, 3).toLowerCase())) continue;
            if (!"True".equals(str(t, "IsOpen"))) break;
            for (int slot = 1; slot <= 3; slot++) {
                String from = str(t, "SessionSlotFrom" + slot), to = str(t, "SessionSlotTo" + slot);
                if (from.isEmpty() || to.isEmpty()) continue;
                if (str(status, "TodayOpenTime").isEmpty()) status.addProperty("TodayOpenTime", from);
                status.addProperty("TodayCloseTime", to);
                java.time.LocalTime f = java.time.LocalTime.parse(from.toUpperCase(), clock), u = java.time.LocalTime.parse(to.toUpperCase(), clock);
                if (!now.toLocalTime().isBefore(f) && now.toLocalTime().isBefore(u)) status.addProperty("IsOpen", "True");
            }
            break;
        }
        JsonArray list = new JsonArray();
        list.add(status);
        return list;
    }

    static boolean claimed(ClubServer s, String memberId, String trainerId, String offerId) {
        for (JsonElement e : s.data().getAsJsonArray("offerClaims")) {
            JsonObject c = e.getAsJsonObject();
            if (memberId.equals(str(c, "CustomerUserId")) && trainerId.equals(str(c, "TrainerId")) && offerId.equals(str(c, "OfferId"))) return true;
        }
        return false;
    }

    static void claim(ClubServer s, String memberId, String trainerId, String offerId) {
        JsonObject c = new JsonObject();
        c.addProperty("CustomerUserId", memberId);
        c.addProperty("TrainerId", trainerId);
        c.addProperty("OfferId", offerId);
        c.addProperty("ClaimDate", LocalDate.now().toString());
        s.data().getAsJsonArray("offerClaims").add(c);
    }

    static List<String> enrolled(ClubServer s, String batchId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("batchMembers")) {
            if (batchId.equals(str(e.getAsJsonObject(), "BatchId"))) ids.add(str(e.getAsJsonObject(), "CustomerUserId"));
        }
        return ids;
    }

    /** A batch as the app lists it: its places taken, its trainer, and whether the member may leave it. */
    static JsonObject batchRow(ClubServer s, JsonObject b, String canDelete) {
        JsonObject row = b.deepCopy();
        row.addProperty("TotalEnrolled", String.valueOf(enrolled(s, str(b, "BatchId")).size()));
        row.addProperty("CanDelete", canDelete);
        JsonArray by = new JsonArray();
        JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerUserId", str(b, "TrainerUserId"));
        JsonObject tr = new JsonObject();
        for (String k : new String[]{"TrainerName", "TrainerProfilePic", "TrainerId", "TrainerUserId", "TrainerPhoneNo"}) tr.add(k, t.get(k));
        by.add(tr);
        row.add("ConductedBy", by);
        return row;
    }

    /** The home's batch section: the member's batches (each can be left), and whether a batch with room is left to join. */
    static void batchSection(ClubServer s, JsonObject home, String memberId) {
        JsonArray mine = new JsonArray();
        boolean canJoin = false;
        for (JsonElement e : s.data().getAsJsonArray("batches")) {
            JsonObject b = e.getAsJsonObject();
            List<String> in = enrolled(s, str(b, "BatchId"));
            if (in.contains(memberId)) mine.add(batchRow(s, b, "1"));
            else canJoin |= in.size() < Integer.parseInt(str(b, "Capacity"));
        }
        home.addProperty("CanJoinBatch", canJoin ? "1" : "0");
        home.add("BatchInfoList", mine);
    }

    /** Puts the member in the batch; the reason it can't, or null. */
    static String joinBatch(ClubServer s, String memberId, String batchId) {
        JsonObject batch = find(s.data().getAsJsonArray("batches"), "BatchId", batchId);
        if (batch == null) return "Unknown batch";
        List<String> in = enrolled(s, batchId);
        if (in.contains(memberId)) return "Already in this batch";
        if (in.size() >= Integer.parseInt(str(batch, "Capacity"))) return "Batch is full";
        JsonObject m = new JsonObject();
        m.addProperty("BatchId", batchId);
        m.addProperty("CustomerUserId", memberId);
        s.data().getAsJsonArray("batchMembers").add(m);
        return null;
    }

    // ---- membership helpers

    static List<JsonObject> plans(ClubServer s, String categoryId, String trainerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("membershipPlans")) {
            JsonObject p = e.getAsJsonObject();
            if ((categoryId == null || categoryId.isEmpty() || categoryId.equals(str(p, "CategoryId")))
                    && (trainerId == null || trainerId.isEmpty() || str(p, "TrainerId").isEmpty() || trainerId.equals(str(p, "TrainerId")))) {
                list.add(p);
            }
        }
        return list;
    }

    /** The bill for a plan: its price, its own discount, then a valid coupon's percentage off. */
    static JsonObject summary(ClubServer s, JsonObject plan, String trainerId, String coupon) {
        int planPrice = Integer.parseInt(str(plan, "PlanPrice"));
        int discounted = Integer.parseInt(str(plan, "DiscountPrice"));
        int bill = discounted > 0 ? discounted : planPrice;
        JsonObject c = coupon == null || coupon.isEmpty() ? null
                : find(s.data().getAsJsonArray("coupons"), "Code", coupon.trim().toUpperCase());
        int off = c == null ? 0 : Math.round(bill * c.get("Percent").getAsInt() / 100f);
        String trainer = !str(plan, "TrainerId").isEmpty() ? str(plan, "TrainerId") : trainerId == null ? "" : trainerId;
        JsonObject t = find(s.data().getAsJsonArray("trainers"), "TrainerId", trainer);
        LocalDate start = LocalDate.now();
        int units = Integer.parseInt(str(plan, "PlanPeriodUnits"));
        LocalDate end = str(plan, "PlanPeriodLength").startsWith("Day") ? start.plusDays(units - 1) : start.plusMonths(units).minusDays(1);
        JsonObject data = new JsonObject();
        data.add("MembershipPlanId", plan.get("MembershipPlanId"));
        data.add("PlanName", plan.get("PlanName"));
        data.add("Category", plan.get("Category"));
        data.add("PlanPeriodUnits", plan.get("PlanPeriodUnits"));
        data.add("PlanPeriodLength", plan.get("PlanPeriodLength"));
        data.add("NoOfSession", plan.get("NoOfSession"));
        data.addProperty("PlanPrice", String.valueOf(planPrice));
        data.addProperty("DiscountedPrice", discounted > 0 ? String.valueOf(discounted) : "0");
        data.addProperty("BillPrice", String.valueOf(bill));
        data.addProperty("CouponCodeApplied", c == null ? "" : str(c, "Code"));
        data.addProperty("CouponText", c == null ? "" : str(c, "Text"));
        data.addProperty("CouponIsValid", c == null ? "0" : "1");
        data.addProperty("CouponDiscountPrice", String.valueOf(off));
        data.addProperty("NewBillPrice", String.valueOf(bill - off));
        data.addProperty("PayablePrice", String.valueOf(bill - off));
        data.addProperty("TrainerId", t == null ? "" : trainer);
        data.addProperty("TrainerName", t == null ? "" : str(t, "TrainerName"));
        data.addProperty("TrainerProfilePic", t == null ? "" : str(t, "TrainerProfilePic"));
        data.addProperty("StartDate", start.toString());
        data.addProperty("EndDate", end.toString());
        data.addProperty("PaymentStatus", "");
        data.addProperty("DisplayPaymentStatus", "Pending");
        data.addProperty("DisplayStatus", "Pending");
        data.add("GatewayKey", s.data().getAsJsonObject("payment").get("GatewayKey"));
        data.add("IsPaymentEnabled", s.data().getAsJsonObject("payment").get("IsPaymentEnabled"));
        data.add("Installments", new JsonArray());
        return data;
    }

    // ---- campaign helpers

    static JsonObject campaign(ClubServer s, String campaignId) {
        return find(s.data().getAsJsonArray("campaigns"), "CampaignId", campaignId);
    }

    static JsonObject product(ClubServer s, String productId) {
        return find(s.data().getAsJsonArray("products"), "Id", productId);
    }

    /** The campaign's products (every campaign's when campaignId is empty). */
    static List<JsonObject> products(ClubServer s, String campaignId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("products")) {
            if (campaignId == null || campaignId.isEmpty() || campaignId.equals(str(e.getAsJsonObject(), "CampaignId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static List<JsonObject> redemptions(ClubServer s, String memberId, String campaignId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("redemptions")) {
            JsonObject r = e.getAsJsonObject();
            if (memberId.equals(str(r, "CustomerUserId"))
                    && (campaignId == null || campaignId.isEmpty() || campaignId.equals(str(r, "CampaignId")))) list.add(r);
        }
        return list;
    }

    /** The member's ledger entries in the campaign. */
    static List<JsonObject> ledger(ClubServer s, String memberId, String campaignId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("campaignPoints")) {
            JsonObject p = e.getAsJsonObject();
            if (memberId.equals(str(p, "CustomerUserId")) && campaignId.equals(str(p, "CampaignId"))) list.add(p);
        }
        return list;
    }

    /** Coins earned in the campaign (credits only: what ranks a member). */
    static int earned(ClubServer s, String memberId, String campaignId) {
        int sum = 0;
        for (JsonObject p : ledger(s, memberId, campaignId)) {
            if ("1".equals(str(p, "IsCredit"))) sum += Integer.parseInt(str(p, "ActivityPoint"));
        }
        return sum;
    }

    /** Coins left to spend: credits less what claims have debited. */
    static int balance(ClubServer s, String memberId, String campaignId) {
        int sum = 0;
        for (JsonObject p : ledger(s, memberId, campaignId)) {
            int v = Integer.parseInt(str(p, "ActivityPoint"));
            sum += "1".equals(str(p, "IsCredit")) ? v : -v;
        }
        return sum;
    }

    /** The campaign's members who earned coins, most first, ranked (equal coins share a rank). */
    static List<JsonObject> leaders(ClubServer s, JsonObject campaign) {
        String campaignId = str(campaign, "CampaignId");
        Map<String, Integer> coins = new LinkedHashMap<>();
        for (JsonElement e : s.data().getAsJsonArray("campaignPoints")) {
            JsonObject p = e.getAsJsonObject();
            if (campaignId.equals(str(p, "CampaignId")) && "1".equals(str(p, "IsCredit"))) {
                coins.merge(str(p, "CustomerUserId"), Integer.parseInt(str(p, "ActivityPoint")), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(coins.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> list = new ArrayList<>();
        int rank = 0, last = -1;
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getValue() != last) rank = i + 1;
            last = sorted.get(i).getValue();
            JsonObject m = find(s.data().getAsJsonArray("members"), "CustomerUserId", sorted.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("MemberUserId", sorted.get(i).getKey());
            row.addProperty("MemberName", m == null ? "" : (str(m, "CustomerFirstName") + " " + str(m, "CustomerLastName")).trim());
            row.addProperty("MemberProfilePic", "");
            row.addProperty("MemberType", "CUSTOMER");
            row.addProperty("MemberPoint", String.valueOf(last));
            row.addProperty("MemberRank", String.valueOf(rank));
            list.add(row);
        }
        return list;
    }

    static JsonObject offerRow(JsonObject p, String orderStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("Type", "PRODUCT");
        row.add("Id", p.get("Id"));
        JsonArray images = p.getAsJsonArray("Images");
        row.addProperty("Image", images.size() > 0 ? images.get(0).getAsString() : "");
        for (String k : new String[]{"Name", "Description", "Coins", "ProductType", "StockCount"}) row.add(k, p.get(k));
        row.addProperty("OrderStatus", orderStatus);
        // No discount unless the product names one; the tile opens the product's details.
        row.addProperty("DiscountCoins", str(p, "DiscountCoins"));
        row.addProperty("Link", "PRODUCT");
        return row;
    }

    static JsonObject offerPage(List<JsonObject> rows, int page, int totalRedeem) {
        JsonObject data = new JsonObject();
        data.addProperty("TotalRedeem", String.valueOf(totalRedeem));
        data.addProperty("TotalCount", String.valueOf(rows.size()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) list.add(rows.get(i));
        data.add("OfferProductDetails", list);
        return data;
    }

    // ---- shared helpers

    static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int page(Map<String, String> form) {
        try {
            return Integer.parseInt(form.getOrDefault("PageNo", "1"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A yyyy-MM-dd date, or null when empty. */
    static LocalDate date(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text);
    }
}
