// Stand-in endpoints of the club's backend for the Home area: the feature/entitlement check and terms acceptance, the
// dashboard, the member's service interest, notifications, sponsored announcements, QR and automatic check-in,
// check-out and its summary, the gym traffic meter, and the member's check-in statistics and logs. Check-ins are kept
// per member in the server's state (an open one has an empty CheckoutTime); everything the dashboard, the traffic
// meter and the statistics answer is computed from them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeRoutes {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final DateTimeFormatter STAMP_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    static final DateTimeFormatter LOG_DATE = DateTimeFormatter.ofPattern("EEEE dd MMM yyyy hh:mm a", Locale.US);
    static final String[] WEEKDAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    static final int OPENING_HOUR = 6;

    private HomeRoutes() {
    }

    static void register(ClubServer s) {
        // ---- app home: feature and entitlement check, terms (AppHomePageActitvity)
        s.route("check-yd-features/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            int version;
            try {
                version = Integer.parseInt(form.getOrDefault("AppVersion", ""));
            } catch (NumberFormatException e) {
                return ClubServer.error("Invalid app version", "400");
            }
            JsonObject config = s.data().getAsJsonObject("appConfig");
            JsonObject features = new JsonObject();
            boolean outdated = version < Integer.parseInt(str(config, "MinAppVersion"));
            features.addProperty("isCompulsoryUpdate", outdated ? "1" : "0");
            features.addProperty("AppUpdateMsg", outdated ? str(config, "AppUpdateMsg") : "");
            for (String flag : new String[]{"AllowCheckin", "AllowDiet", "AllowWorkout", "AllowGymTrafficMeter",
                    "AllowAdvertisment", "AllowChatbot"}) {
                features.add(flag, config.get(flag));
            }
            JsonObject checkList = config.getAsJsonObject("CheckList").deepCopy();
            LocalDate validTill = membershipValidTill(member);
            LocalDate today = LocalDate.now();
            boolean subscribed = validTill != null && !validTill.isBefore(today);
            checkList.addProperty("IsSubscribed", subscribed ? "1" : "0");
            checkList.addProperty("IsNewCustomer", validTill == null ? "1" : "0");
            checkList.addProperty("willSubscriptionExpire",
                    subscribed && validTill.isBefore(today.plusDays(8)) ? "1" : "0");
            checkList.addProperty("isCustomerBlocked", "1".equals(str(member, "IsBlocked")) ? "1" : "0");
            checkList.addProperty("IsPersonalized", "1".equals(str(member, "IsPersonalized")) ? "1" : "0");
            // A member with no workout plan of his own tracks (logs) his exercises directly.
            checkList.addProperty("CanTrackDirectly", WorkoutRoutes.plan(s, member) == null ? "1" : "0");
            checkList.addProperty("isAccepted", termsAccepted(s, member, "OVERALL") ? "1" : "0");
            JsonObject club = s.data().getAsJsonObject("club");
            checkList.addProperty("TermsMessage", str(club, "TermsMessage"));
            checkList.addProperty("FitnessCenterPrivacyTermsURL", str(club, "FitnessCenterPrivacyTermsURL"));
            checkList.addProperty("FitnessCenterTermsUserURL", str(club, "FitnessCenterTermsUserURL"));
            checkList.addProperty("YDLTermsURL", str(club, "YDLTermsURL"));
            features.add("CheckList", checkList);
            return ClubServer.ok("Features", features);
        });
        s.route("terms-conditions-acceptance/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String screen = form.getOrDefault("ScreenType", "");
            String input = form.getOrDefault("Input", "");
            if (screen.isEmpty() || input.isEmpty()) return ClubServer.error("Screen type and input are required", "400");
            JsonObject record = new JsonObject();
            record.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            record.addProperty("ScreenType", screen);
            record.addProperty("Input", input);
            record.addProperty("AcceptedAt", LocalDateTime.now().format(STAMP));
            array(s, "termsAcceptances").add(record);
            return ClubServer.ok("Terms accepted", null);
        });

        // ---- dashboard (HomeFragment)
        s.route("home-api/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            List<JsonObject> mine = checkins(s, id);
            JsonObject home = new JsonObject();
            home.addProperty("CustomerProfileId", id);
            home.addProperty("FitnessCenterName", str(s.data().getAsJsonObject("club"), "FitnessCenterName"));
            home.addProperty("IsOnlineSubscribed", "0");
            // Only a member with a children's yoga membership registers his children; the home asks until he has.
            home.addProperty("IsChildFormFilled", "1".equals(str(member, "IsChildYogaMember"))
                    && owned(s, "childYogiForms", id).isEmpty() ? "0" : "1");
            home.addProperty("UnReadNotifications", String.valueOf(owned(s, "notifications", id).stream()
                    .filter(n -> !"1".equals(str(n, "IsRead"))).count()));
            JsonObject open = openCheckin(s, id);
            home.addProperty("isCheckedIn", open != null ? "1" : "0");
            if (open != null) {
                LocalDateTime in = time(str(open, "CheckinTime"));
                home.addProperty("CheckedInId", str(open, "CheckedInId"));
                home.addProperty("CheckinTime", in.format(STAMP_MILLIS));
                home.addProperty("CheckinTimeFormated", in.format(CLOCK));
            } else {
                home.addProperty("CheckedInId", "");
            }
            home.addProperty("TotalCheckins", String.valueOf(mine.size()));
            home.addProperty("TotalWorkoutTime", hoursText(totalMinutes(mine)));
            JsonObject config = s.data().getAsJsonObject("appConfig");
            boolean asked = !owned(s, "serviceInterests", id).isEmpty();
            home.addProperty("ShowServiceAlert", "1".equals(str(config, "AskServiceInterest")) && !asked ? "1" : "0");
            JsonObject last = new JsonObject();
            for (JsonObject c : mine) {
                if (!str(c, "BodyPartName").isEmpty()) {
                    last.addProperty("Bodypart", str(c, "BodyPartName"));
                    last.addProperty("BodypartId", str(c, "BodyPartId"));
                    last.addProperty("Session", str(c, "CategoryName"));
                    last.addProperty("Date", time(str(c, "CheckinTime")).format(DAY));
                    break;
                }
            }
            home.add("LastSessionDetails", last);
            ClubRoutes.batchSection(s, home, id);
            JsonObject user = new JsonObject();
            user.add("ThisWeekActivity", weekdays(mine, weekStart(LocalDate.now())));
            user.addProperty("TotalCheckins", String.valueOf(mine.size()));
            home.add("User", user);
            home.add("Sponsored", announcements(s, "Home"));
            JsonArray notices = new JsonArray();
            for (JsonObject n : owned(s, "notifications", id)) {
                JsonObject notice = new JsonObject();
                notice.add("Id", n.get("NotificationId"));
                notice.add("Text", n.get("NotificationTitle"));
                for (String k : new String[]{"Link", "LinkId", "LinkSubId", "CustomerUserType"}) notice.add(k, n.get(k));
                notices.add(notice);
            }
            home.add("Notifications", notices);
            home.add("LiveSessions", array(s, "liveSessions"));
            home.add("DailyCheckList", todayTasks(s, id));
            return ClubServer.ok("Home", home);
        });
        s.route("customer-interested-in/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject type = null;
            for (JsonElement t : array(s, "serviceTypes")) {
                if (str(t.getAsJsonObject(), "InterestedId").equals(form.getOrDefault("InterestedId", ""))) {
                    type = t.getAsJsonObject();
                }
            }
            if (type == null) return ClubServer.error("Unknown service", "400");
            JsonObject record = new JsonObject();
            record.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            record.addProperty("InterestedId", str(type, "InterestedId"));
            record.addProperty("Title", str(type, "Title"));
            record.addProperty("RecordedAt", LocalDateTime.now().format(STAMP));
            array(s, "serviceInterests").add(record);
            return ClubServer.ok("We will get in touch about " + str(type, "Title"), null);
        });

        // ---- notifications (NotificationsActivity): listed newest first; listing them marks them read
        s.route("customer-notifications/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            List<JsonObject> mine = owned(s, "notifications", str(member, "CustomerUserId"));
            mine.sort(Comparator.comparing((JsonObject n) -> Integer.parseInt(str(n, "NotificationId"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject n : mine) {
                list.add(n.deepCopy());
                n.addProperty("IsRead", "1");
            }
            return ClubServer.ok("Notifications", list);
        });

        // ---- sponsored announcements (the carousels of several screens)
        s.route("announcements/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String screen = form.getOrDefault("ScreenName", "");
            if (screen.isEmpty()) return ClubServer.error("Screen name is required", "400");
            JsonObject feed = new JsonObject();
            feed.addProperty("ScreenName", screen);
            feed.addProperty("FeedTitle", "From the club");
            feed.add("SponsoredFeed", announcements(s, screen));
            return ClubServer.ok("Announcements", feed);
        });

        // ---- check-in by QR or automatically, check-out and its summary
        s.route("scan-qr-code/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            boolean auto = "1".equals(form.get("AutoCheckIn"));
            JsonObject qr = null;
            if (auto) {
                JsonObject flags = s.data().getAsJsonObject("appConfig").getAsJsonObject("CheckList");
                if (!"1".equals(str(flags, "IsAutoCheckInAllowed"))) {
                    return ClubServer.error("Automatic check-in is not allowed", "403");
                }
            } else {
                for (JsonElement q : array(s, "qrCodes")) {
                    if (str(q.getAsJsonObject(), "QR_Code").equals(form.getOrDefault("QR_Code", ""))) {
                        qr = q.getAsJsonObject();
                    }
                }
                if (qr == null) return ClubServer.error("Invalid QR code", "400");
            }
            LocalDate validTill = membershipValidTill(member);
            if (validTill == null || validTill.isBefore(LocalDate.now())) {
                return ClubServer.error("Your membership is not active", "403");
            }
            JsonObject checkin = openCheckin(s, id);
            if (checkin == null) {
                checkin = new JsonObject();
                checkin.addProperty("CheckedInId", String.valueOf(nextId(array(s, "checkins"), "CheckedInId")));
                checkin.addProperty("CustomerUserId", id);
                checkin.addProperty("CheckinTime", LocalDateTime.now().format(STAMP));
                checkin.addProperty("CheckoutTime", "");
                checkin.addProperty("Source", auto ? "AUTO" : "QR");
                for (String key : new String[]{"BodyPartId", "BodyPartName", "CategoryId", "CategoryName"}) {
                    checkin.addProperty(key, "");
                }
                checkin.add("Exercises", new JsonArray());
                array(s, "checkins").add(checkin);
            }
            if (qr != null && "BODYPART".equals(str(qr, "QRCodeType"))) {
                for (String key : new String[]{"BodyPartId", "BodyPartName", "CategoryId", "CategoryName"}) {
                    checkin.addProperty(key, str(qr, key));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("CheckedInId", str(checkin, "CheckedInId"));
            answer.addProperty("IsCheckedIn", "1");
            answer.addProperty("QRCodeType", qr == null ? "AUTO" : str(qr, "QRCodeType"));
            answer.addProperty("RedirectLink", qr == null ? "CHECKIN" : str(qr, "RedirectLink"));
            answer.addProperty("ScanBodyPartId", qr == null ? "" : str(qr, "BodyPartId"));
            answer.addProperty("TodaysBodyPartWorkout", str(checkin, "BodyPartName"));
            answer.addProperty("TodaysBodyPartWorkoutId", str(checkin, "BodyPartId"));
            answer.addProperty("BlogId", qr == null ? "" : str(qr, "BlogId"));
            answer.addProperty("BlogWebURL", qr == null ? "" : str(qr, "BlogWebURL"));
            answer.addProperty("IsRestDay", "0");
            answer.addProperty("isPersonlized", "1".equals(str(member, "IsPersonalized")) ? "1" : "0");
            return ClubServer.ok("Checked in", answer);
        });
        s.route("check-out/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject checkin = openCheckin(s, str(member, "CustomerUserId"));
            if (checkin == null) return ClubServer.error("You are not checked in", "400");
            checkin.addProperty("CheckoutTime", LocalDateTime.now().format(STAMP));
            List<JsonObject> sets = sets(s, checkin);
            if (str(checkin, "BodyPartName").isEmpty() && !sets.isEmpty()) {
                // The session counts as recorded from the body part of its first recorded set.
                String part = str(sets.get(0), "BodyPartId");
                checkin.addProperty("BodyPartId", part);
                checkin.addProperty("BodyPartName", bodyPartName(s, part));
                checkin.addProperty("CategoryId", "1");
                checkin.addProperty("CategoryName", "Weight Training");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("CheckedInId", str(checkin, "CheckedInId"));
            answer.addProperty("SessionRecorded", recorded(checkin));
            JsonObject advice = s.data().getAsJsonObject("checkoutAdvice");
            answer.add("Rules", advice.get("Rules"));
            answer.add("Tips", advice.get("Tips"));
            return ClubServer.ok("Checked out", answer);
        });
        s.route("customer-checkout-details/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject checkin = null;
            for (JsonObject c : owned(s, "checkins", str(member, "CustomerUserId"))) {
                if (str(c, "CheckedInId").equals(form.getOrDefault("CheckedInId", ""))) checkin = c;
            }
            if (checkin == null) return ClubServer.error("No such check-in", "404");
            if (str(checkin, "CheckoutTime").isEmpty()) return ClubServer.error("Not checked out yet", "400");
            JsonObject answer = new JsonObject();
            answer.addProperty("CheckedInId", str(checkin, "CheckedInId"));
            answer.addProperty("SessionRecorded", recorded(checkin));
            answer.addProperty("TotalTime", minutes(checkin) + " mins");
            JsonArray exercises = new JsonArray();
            long kg = 0;
            int prs = 0;
            for (JsonElement e : exercises(s, checkin)) {
                JsonObject ex = e.getAsJsonObject();
                kg += Math.round(number(str(ex, "TotalKg")));
                if ("1".equals(str(ex, "IsPR"))) prs++;
                JsonObject row = new JsonObject();
                row.addProperty("ExerciseId", str(ex, "ExerciseId"));
                row.addProperty("ExerciseName", str(ex, "ExerciseName"));
                row.addProperty("BestSet", str(ex, "BestSet"));
                row.addProperty("CheckedInId", str(checkin, "CheckedInId"));
                row.addProperty("CategoryType", str(checkin, "CategoryName"));
                row.addProperty("BodyPartId", str(checkin, "BodyPartId"));
                exercises.add(row);
            }
            answer.addProperty("TotalKg", exercises.size() == 0 ? "" : kg + " Kg");
            answer.addProperty("TotalPR", exercises.size() == 0 ? "" : prs + " PRs");
            answer.add("Exercise", exercises);
            JsonObject advice = s.data().getAsJsonObject("checkoutAdvice");
            answer.add("Rules", advice.get("Rules"));
            answer.add("Tips", advice.get("Tips"));
            answer.addProperty("CampaignId", "");
            answer.addProperty("PointMsg", "");
            answer.addProperty("ButtonTxt", "");
            return ClubServer.ok("Checkout details", answer);
        });

        // ---- gym traffic (HomeFragment card, FCTrafficActivity)
        s.route("gym-traffic-meter/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject config = s.data().getAsJsonObject("appConfig");
            if (!"1".equals(str(config.getAsJsonObject("CheckList"), "IsTrafficAllowed"))) {
                return ClubServer.error("The traffic meter is not available", "403");
            }
            LocalDateTime now = LocalDateTime.now();
            int capacity = Integer.parseInt(str(config, "GymCapacity"));
            int males = 0, females = 0, total = 0;
            for (JsonObject c : allCheckins(s)) {
                if (inGymAt(c, now)) {
                    total++;
                    String gender = gender(s, str(c, "CustomerUserId"));
                    if (gender.equalsIgnoreCase("Male")) males++;
                    if (gender.equalsIgnoreCase("Female")) females++;
                }
            }
            JsonArray meter = new JsonArray();
            for (int hour = OPENING_HOUR; hour <= now.getHour(); hour++) {
                LocalDateTime at = hour == now.getHour() ? now : now.toLocalDate().atTime(hour, 30);
                int present = 0;
                for (JsonObject c : allCheckins(s)) {
                    if (inGymAt(c, at)) present++;
                }
                meter.add(Math.min(100, present * 100 / capacity));
            }
            JsonObject traffic = new JsonObject();
            traffic.addProperty("GymMeterPercent", String.valueOf(Math.min(100, total * 100 / capacity)));
            traffic.add("ListGymMeter", meter);
            traffic.addProperty("TimeNow", now.format(CLOCK));
            traffic.addProperty("TotalCheckins", String.valueOf(total));
            traffic.addProperty("TotalMaleCheckins", String.valueOf(males));
            traffic.addProperty("TotalFemaleCheckins", String.valueOf(females));
            return ClubServer.ok("Gym traffic", traffic);
        });
        s.route("gym-traffic-meter-stats/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            LocalDate today = LocalDate.now();
            String[][] sessions = {{"Total", "0", "24"}, {"Morning", "0", "12"}, {"Afternoon", "12", "17"},
                    {"Evening", "17", "24"}};
            JsonArray traffic = new JsonArray();
            for (String[] session : sessions) {
                JsonArray days = new JsonArray();
                for (int back = 6; back >= 0; back--) {
                    LocalDate day = today.minusDays(back);
                    int males = 0, females = 0, total = 0;
                    for (JsonObject c : allCheckins(s)) {
                        LocalDateTime in = time(str(c, "CheckinTime"));
                        if (in.toLocalDate().equals(day) && in.getHour() >= Integer.parseInt(session[1])
                                && in.getHour() < Integer.parseInt(session[2])) {
                            total++;
                            String gender = gender(s, str(c, "CustomerUserId"));
                            if (gender.equalsIgnoreCase("Male")) males++;
                            if (gender.equalsIgnoreCase("Female")) females++;
                        }
                    }
                    JsonObject meter = new JsonObject();
                    meter.addProperty("Day", WEEKDAYS[day.getDayOfWeek().getValue() % 7]);
                    meter.addProperty("TotalCheckins", String.valueOf(total));
                    meter.addProperty("Males", String.valueOf(males));
                    meter.addProperty("Females", String.valueOf(females));
                    days.add(meter);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("Session", session[0]);
                entry.add("MeterData", days);
                traffic.add(entry);
            }
            Map<String, JsonObject> live = new LinkedHashMap<>();
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject c : allCheckins(s)) {
                if (!inGymAt(c, now)) continue;
                String title = str(c, "CategoryName").isEmpty() ? "General" : str(c, "CategoryName");
                JsonObject count = live.computeIfAbsent(title, t -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("CategoryId", str(c, "CategoryId"));
                    o.addProperty("Title", t);
                    o.addProperty("Count", "0");
                    return o;
                });
                count.addProperty("Count", String.valueOf(Integer.parseInt(str(count, "Count")) + 1));
            }
            JsonObject details = new JsonObject();
            JsonArray liveSessions = new JsonArray();
            live.values().forEach(liveSessions::add);
            details.add("LiveSessions", liveSessions);
            details.add("Traffic", traffic);
            return ClubServer.ok("Gym traffic statistics", details);
        });

        // ---- check-in statistics and logs (ProfileStatisticsActivity, TotalCheckInsActivity, DetailedStatsActivity)
        s.route("customer-profile-stats/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String id = str(member, "CustomerUserId");
            List<JsonObject> mine = checkins(s, id);
            LocalDate today = LocalDate.now();
            YearMonth month = YearMonth.from(today);
            JsonObject stats = new JsonObject();
            long minutes = totalMinutes(mine);
            long done = mine.stream().filter(c -> !str(c, "CheckoutTime").isEmpty()).count();
            long recordedCount = mine.stream().filter(c -> !"0".equals(recorded(c))).count();
            stats.addProperty("TotalCheckins", String.valueOf(mine.size()));
            stats.addProperty("TotalRecordedSessions", String.valueOf(recordedCount));
            stats.addProperty("TotalMissedSessions", String.valueOf(mine.size() - recordedCount));
            stats.addProperty("WorkoutHrs", String.format(Locale.US, "%.1f", minutes / 60.0));
            stats.addProperty("FormattedWorkoutHrs", hoursText(minutes));
            stats.addProperty("AvgWorkoutHrs", (done == 0 ? 0 : minutes / done) + " mins");
            stats.addProperty("TotalCurrentMonthCheckins", String.valueOf(countIn(mine, month.atDay(1), month.atEndOfMonth())));
            YearMonth lastMonth = month.minusMonths(1);
            stats.addProperty("TotalLastMonthCheckins",
                    String.valueOf(countIn(mine, lastMonth.atDay(1), lastMonth.atEndOfMonth())));
            stats.addProperty("IsOtherFitness", "0");
            stats.addProperty("LastCheckInDateTime",
                    mine.isEmpty() ? "" : time(str(mine.get(0), "CheckinTime")).format(LOG_DATE));
            stats.addProperty("WorkoutStartDate",
                    mine.isEmpty() ? "" : time(str(mine.get(mine.size() - 1), "CheckinTime")).format(DAY));
            stats.add("LastWeekActivity", weekdays(mine, weekStart(today)));
            stats.add("BodyPartSession", bodyPartSessions(mine, today));
            stats.add("SessionsCount", categoryCounts(mine));
            JsonArray competitive = new JsonArray();
            JsonObject analysis = new JsonObject();
            analysis.addProperty("Analysis", competitiveText(s, id, month));
            competitive.add(analysis);
            stats.add("CompetativeStats", competitive);
            stats.add("SponsoredFeed", new JsonArray());
            return ClubServer.ok("Statistics", stats);
        });
        s.route("checkin-logs/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String type = form.getOrDefault("StatType", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : checkins(s, str(member, "CustomerUserId"))) {
                boolean isRecorded = !"0".equals(recorded(c));
                switch (type) {
                    case "TOTAL_CHECKINS":
                        rows.add(c);
                        break;
                    case "RECORDED_WORKOUTS":
                        if (isRecorded) rows.add(c);
                        break;
                    case "MISSED_WORKOUTS":
                        if (!isRecorded) rows.add(c);
                        break;
                    default:
                        return ClubServer.error("Unknown statistics type", "400");
                }
            }
            return logs(rows, form.getOrDefault("LogType", "All"));
        });
        s.route("bodypart-date-logs/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : checkins(s, str(member, "CustomerUserId"))) {
                if (str(c, "BodyPartId").equals(form.getOrDefault("BodyPartId", ""))) rows.add(c);
            }
            return logs(rows, form.getOrDefault("LogType", "All"));
        });
        s.route("category-checkin-logs/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : checkins(s, str(member, "CustomerUserId"))) {
                if (str(c, "CategoryId").equals(form.getOrDefault("CategoryId", ""))) rows.add(c);
            }
            return logs(rows, form.getOrDefault("LogType", "All"));
        });
    }

    /** The log of the given check-ins (newest first) within the period the LogType names. */
    static JsonObject logs(List<JsonObject> rows, String logType) {
        LocalDate today = LocalDate.now();
        LocalDate from, to = today;
        YearMonth month = YearMonth.from(today);
        switch (logType) {
            case "All":
            case "":
                from = LocalDate.MIN;
                break;
            case "CurrentWeek":
                from = weekStart(today);
                break;
            case "LastWeek":
                from = weekStart(today).minusWeeks(1);
                to = weekStart(today).minusDays(1);
                break;
            case "CurrentMonth":
                from = month.atDay(1);
                break;
            case "LastMonth":
                from = month.minusMonths(1).atDay(1);
                to = month.minusMonths(1).atEndOfMonth();
                break;
            default:
                return ClubServer.error("Unknown log period", "400");
        }
        JsonArray log = new JsonArray();
        LocalDate first = null;
        for (JsonObject c : rows) {
            LocalDateTime in = time(str(c, "CheckinTime"));
            if (in.toLocalDate().isBefore(from) || in.toLocalDate().isAfter(to)) continue;
            if (first == null || in.toLocalDate().isBefore(first)) first = in.toLocalDate();
            JsonObject entry = new JsonObject();
            entry.addProperty("CheckedInId", str(c, "CheckedInId"));
            entry.addProperty("BodyPartId", str(c, "BodyPartId"));
            entry.addProperty("BodyPartName", str(c, "BodyPartName"));
            entry.addProperty("CategoryId", str(c, "CategoryId"));
            entry.addProperty("Title", str(c, "BodyPartName"));
            entry.addProperty("Description", str(c, "CheckoutTime").isEmpty() ? "Checked in, not yet checked out"
                    : minutes(c) + " mins at the club");
            entry.addProperty("Image", "");
            entry.addProperty("LogDate", in.format(LOG_DATE));
            entry.addProperty("Type", str(c, "CategoryName"));
            log.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("BodyPartSessionsLog", log);
        data.addProperty("FromDate", first == null ? "" : first.format(DAY));
        data.addProperty("ToDate", to.format(DAY));
        return ClubServer.ok("Check-in logs", data);
    }

    static JsonArray bodyPartSessions(List<JsonObject> mine, LocalDate today) {
        LocalDate week = weekStart(today);
        YearMonth month = YearMonth.from(today);
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject c : mine) {
            String part = str(c, "BodyPartId");
            if (part.isEmpty()) continue;
            names.put(part, str(c, "BodyPartName"));
            int[] n = counts.computeIfAbsent(part, p -> new int[5]);
            LocalDate day = time(str(c, "CheckinTime")).toLocalDate();
            n[0]++;
            if (!day.isBefore(week)) n[1]++;
            if (!day.isBefore(week.minusWeeks(1)) && day.isBefore(week)) n[2]++;
            if (YearMonth.from(day).equals(month)) n[3]++;
            if (YearMonth.from(day).equals(month.minusMonths(1))) n[4]++;
        }
        JsonArray list = new JsonArray();
        counts.forEach((part, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("BodyPartId", part);
            o.addProperty("BodyPartName", names.get(part));
            o.addProperty("CustomerSessions", n[0]);
            o.addProperty("CurrentWeekCustomerSessions", n[1]);
            o.addProperty("LastWeekCustomerSessions", n[2]);
            o.addProperty("CurrentMonthCustomerSessions", n[3]);
            o.addProperty("LasttMonthCustomerSessions", n[4]);
            list.add(o);
        });
        return list;
    }

    static JsonArray categoryCounts(List<JsonObject> mine) {
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        for (JsonObject c : mine) {
            if (str(c, "CategoryId").isEmpty()) continue;
            JsonObject o = counts.computeIfAbsent(str(c, "CategoryId"), id -> {
                JsonObject n = new JsonObject();
                n.addProperty("CategoryId", id);
                n.addProperty("Title", str(c, "CategoryName"));
                n.addProperty("Count", "0");
                return n;
            });
            o.addProperty("Count", String.valueOf(Integer.parseInt(str(o, "Count")) + 1));
        }
        JsonArray list = new JsonArray();
        counts.values().forEach(list::add);
        return list;
    }

    /** How this member's check-ins this month compare with the other members'. */
    static String competitiveText(ClubServer s, String id, YearMonth month) {
        int mineCount = countIn(checkins(s, id), month.atDay(1), month.atEndOfMonth());
        int others = 0, behind = 0;
        for (JsonElement m : s.data().getAsJsonArray("members")) {
            String other = str(m.getAsJsonObject(), "CustomerUserId");
            if (other.equals(id)) continue;
            others++;
            if (countIn(checkins(s, other), month.atDay(1), month.atEndOfMonth()) < mineCount) behind++;
        }
        int percent = others == 0 ? 0 : behind * 100 / others;
        return "You checked in more often than " + percent + "% of the club's members this month.";
    }

    static JsonArray announcements(ClubServer s, String screen) {
        JsonArray feed = new JsonArray();
        JsonElement allowed = s.data().getAsJsonObject("appConfig").get("AllowAdvertisment");
        if (allowed == null || allowed.getAsInt() != 1) return feed;
        for (JsonElement a : array(s, "announcements")) {
            JsonObject item = a.getAsJsonObject();
            boolean onScreen = false;
            for (JsonElement name : item.getAsJsonArray("ScreenNames")) {
                if (name.getAsString().equals(screen)) onScreen = true;
            }
            if (!onScreen || LocalDate.parse(str(item, "ValidTill")).isBefore(LocalDate.now())) continue;
            JsonObject blog = item.deepCopy();
            blog.remove("ScreenNames");
            blog.remove("ValidTill");
            feed.add(blog);
        }
        return feed;
    }

    static JsonArray weekdays(List<JsonObject> mine, LocalDate from) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = from.plusDays(i);
            for (JsonObject c : mine) {
                if (time(str(c, "CheckinTime")).toLocalDate().equals(day)) {
                    days.add(WEEKDAYS[day.getDayOfWeek().getValue() % 7]);
                    break;
                }
            }
        }
        return days;
    }

    /** The Sunday that starts the week of the day (the app lists weekdays Sun..Sat). */
    static LocalDate weekStart(LocalDate day) {
        return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    }

    static int countIn(List<JsonObject> rows, LocalDate from, LocalDate to) {
        int n = 0;
        for (JsonObject c : rows) {
            LocalDate day = time(str(c, "CheckinTime")).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) n++;
        }
        return n;
    }

    static boolean termsAccepted(ClubServer s, JsonObject member, String screen) {
        String version = str(s.data().getAsJsonObject("appConfig"), "TermsVersion");
        for (JsonObject t : owned(s, "termsAcceptances", str(member, "CustomerUserId"))) {
            if (str(t, "ScreenType").equals(screen) && str(t, "Input").equals(version)) return true;
        }
        return false;
    }

    static LocalDate membershipValidTill(JsonObject member) {
        String till = str(member, "MembershipValidTill");
        return till.isEmpty() ? null : LocalDate.parse(till);
    }

    static String gender(ClubServer s, String id) {
        for (JsonElement m : s.data().getAsJsonArray("members")) {
            if (str(m.getAsJsonObject(), "CustomerUserId").equals(id)) return str(m.getAsJsonObject(), "CustomerGender");
        }
        return "";
    }

    /** Whether the member was at the club at that moment (an open check-in counts only on the day it began). */
    static boolean inGymAt(JsonObject c, LocalDateTime at) {
        LocalDateTime in = time(str(c, "CheckinTime"));
        if (in.isAfter(at)) return false;
        String out = str(c, "CheckoutTime");
        if (out.isEmpty()) return in.toLocalDate().equals(at.toLocalDate());
        return time(out).isAfter(at);
    }

    /** The sets the workout area recorded under this check-in ("workoutSets"). */
    static List<JsonObject> sets(ClubServer s, JsonObject checkin) {
        List<JsonObject> sets = new ArrayList<>();
        for (JsonObject set : owned(s, "workoutSets", str(checkin, "CustomerUserId"))) {
            if (str(set, "CheckedInId").equals(str(checkin, "CheckedInId"))) sets.add(set);
        }
        return sets;
    }

    /** The session's exercises: those kept with the check-in, and those built from its recorded sets. */
    static JsonArray exercises(ClubServer s, JsonObject checkin) {
        JsonArray list = checkin.has("Exercises") ? checkin.getAsJsonArray("Exercises").deepCopy() : new JsonArray();
        Map<String, JsonObject> byExercise = new LinkedHashMap<>();
        Map<String, Double> bestKg = new LinkedHashMap<>();
        for (JsonObject set : sets(s, checkin)) {
            String id = str(set, "CustomerWorkoutExerciseId");
            double kg = number(str(set, "Poundage"));
            double reps = number(str(set, "Reps"));
            JsonObject ex = byExercise.computeIfAbsent(id, x -> {
                JsonObject o = new JsonObject();
                o.addProperty("ExerciseId", x);
                o.addProperty("ExerciseName", str(set, "ExerciseName"));
                o.addProperty("TotalKg", "0");
                o.addProperty("IsPR", "0");
                o.addProperty("Sets", 0);
                return o;
            });
            ex.addProperty("Sets", ex.get("Sets").getAsInt() + 1);
            ex.addProperty("TotalKg", String.valueOf(number(str(ex, "TotalKg")) + kg * Math.max(1, reps)));
            if (!bestKg.containsKey(id) || kg > bestKg.get(id)) {
                bestKg.put(id, kg);
                ex.addProperty("BestSet", Math.round(reps) + "Reps x " + Math.round(kg) + "Kg");
            }
        }
        for (JsonObject ex : byExercise.values()) {
            ex.addProperty("ExerciseName", ex.get("Sets").getAsInt() + " x " + str(ex, "ExerciseName"));
            list.add(ex);
        }
        return list;
    }

    static String bodyPartName(ClubServer s, String id) {
        for (JsonElement b : array(s, "bodyParts")) {
            if (str(b.getAsJsonObject(), "BodyPartId").equals(id)) return str(b.getAsJsonObject(), "BodyPartName");
        }
        return "Workout";
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String recorded(JsonObject checkin) {
        return !str(checkin, "BodyPartName").isEmpty() ? str(checkin, "BodyPartName")
                : str(checkin, "CategoryName").isEmpty() ? "0" : str(checkin, "CategoryName");
    }

    static long minutes(JsonObject c) {
        String out = str(c, "CheckoutTime");
        LocalDateTime end = out.isEmpty() ? LocalDateTime.now() : time(out);
        return Duration.between(time(str(c, "CheckinTime")), end).toMinutes();
    }

    static long totalMinutes(List<JsonObject> rows) {
        long total = 0;
        for (JsonObject c : rows) {
            if (!str(c, "CheckoutTime").isEmpty()) total += minutes(c);
        }
        return total;
    }

    static String hoursText(long minutes) {
        return (minutes / 60) + " hrs " + (minutes % 60) + " mins";
    }

    static JsonObject openCheckin(ClubServer s, String id) {
        for (JsonObject c : owned(s, "checkins", id)) {
            if (str(c, "CheckoutTime").isEmpty()) return c;
        }
        return null;
    }

    /** The member's check-ins, newest first. */
    static List<JsonObject> checkins(ClubServer s, String id) {
        List<JsonObject> mine = owned(s, "checkins", id);
        mine.sort(Comparator.comparing((JsonObject c) -> time(str(c, "CheckinTime"))).reversed());
        return mine;
    }

    static List<JsonObject> allCheckins(ClubServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : array(s, "checkins")) all.add(c.getAsJsonObject());
        return all;
    }

    /** Today's tasks (the dashboard's DailyCheckList), each logged once the member has recorded it today. */
    static JsonArray todayTasks(ClubServer s, String id) {
        String today = LocalDate.now().toString();
        JsonArray tasks = new JsonArray();
        tasks.add(task("Check in at the club", "Scan the QR code at the desk", "CHECKIN",
                owned(s, "checkins", id).stream().anyMatch(c -> str(c, "CheckinTime").startsWith(today))));
        tasks.add(task("Log your workout", "Record the sets of today's plan", "WORKOUT_PLAN",
                owned(s, "workoutSets", id).stream().anyMatch(w -> str(w, "RecordDate").equals(today))));
        tasks.add(task("Log your meals", "Record what you ate today", "DIET_PLAN",
                owned(s, "dietLogs", id).stream().anyMatch(d -> str(d, "RecordDate").equals(today))));
        return tasks;
    }

    static JsonObject task(String title, String subTitle, String link, boolean logged) {
        JsonObject task = new JsonObject();
        task.addProperty("Title", title);
        task.addProperty("SubTitle", subTitle);
        task.addProperty("Link", link);
        task.addProperty("IsLogged", logged ? "1" : "0");
        return task;
    }

    static LocalDateTime time(String stamp) {
        return LocalDateTime.parse(stamp, STAMP);
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    static List<JsonObject> owned(ClubServer s, String key, String customer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(s, key)) {
            if (str(e.getAsJsonObject(), "CustomerUserId").equals(customer)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    static int nextId(JsonArray all, String idKey) {
        int max = 0;
        for (JsonElement e : all) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), idKey)));
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
