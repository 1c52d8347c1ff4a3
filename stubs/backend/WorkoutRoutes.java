// Part of the backend stand-in (see ClubServer): the workout endpoints of WorkoutInterface (and the workout
// analyses of ProfileInterface). The catalogue (body parts, exercises, units, the trainers' plans) comes from
// seed/workout.json; each member's plan, the sets they record and their other-fitness sessions are kept in the
// live state, and every list, total, record and analysis is computed from what was recorded.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class WorkoutRoutes {
    static final List<String> WEEK = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private WorkoutRoutes() {
    }

    static void register(ClubServer s) {
        s.route("fitness-home-page/", form -> withMember(s, form, m -> fitnessHome(s, m)));
        s.route("body-part-list/", form -> withMember(s, form, m -> bodyParts(s, m)));
        s.route("customer-workout-days/", form -> withMember(s, form, m -> workoutDays(s, m)));
        s.route("create-customer-workout-plan/", form -> withMember(s, form, m -> createPlan(s, m, form)));
        s.route("workout-plans/", form -> withMember(s, form, m -> ClubServer.ok("Workout plans", trainerPlans(s))));
        s.route("assign-workout-plan/", form -> withMember(s, form, m -> assignPlan(s, m, form)));
        s.route("personalized-exercises/", form -> withMember(s, form, m -> planDayExercises(s, m, form)));
        s.route("customer-workouts/", form -> withMember(s, form, m -> bodyPartExercises(s, m, form, false)));
        s.route("exercises-to-log/", form -> withMember(s, form, m -> bodyPartExercises(s, m, form, true)));
        s.route("logged-exercises/", form -> withMember(s, form, m -> loggedExercises(s, m, form)));
        s.route("weight-time-round-unit/", form -> withMember(s, form, m -> ClubServer.ok("Units", units(s))));
        s.route("search-customer-exercise/", form -> withMember(s, form, m -> searchExercises(s, m, form)));
        s.route("single-customer-workout/", form -> withMember(s, form, m -> addExerciseToDay(s, m, form)));
        s.route("delete-single-customer-workout/", form -> withMember(s, form, m -> removeExercise(s, m, form)));
        s.route("record-exercise/", form -> withMember(s, form, m -> recordSet(s, m, form)));
        s.route("record-exercise-delete/", form -> withMember(s, form, m -> deleteSet(s, m, form)));
        s.route("previous-record-exercise/", form -> withMember(s, form, m -> exerciseLog(s, m, form)));
        s.route("exercise-details/", form -> withMember(s, form, m -> exerciseDetails(s, form)));
        s.route("personal-records/", form -> withMember(s, form, m -> personalRecords(s, m, form)));
        s.route("body-part-stats/", form -> withMember(s, form, m -> bodyPartStats(s, m, form, false)));
        s.route("cardio-stats/", form -> withMember(s, form, m -> bodyPartStats(s, m, form, true)));
        s.route("workout-date-logs/", form -> withMember(s, form, m -> workoutDateLogs(s, m, form)));
        s.route("exercise-graph/", form -> withMember(s, form, m -> exerciseGraph(s, m, form)));
        s.route("terms-conditions-list/", form -> withMember(s, form, m -> terms(s, m, form)));
        s.route("other-fitness-details/", form -> withMember(s, form, m -> otherFitness(s, m, form)));
        s.route("log-workout/", form -> withMember(s, form, m -> logWorkout(s, m, form)));
        s.route("record-workout-list/", form -> withMember(s, form, m -> recordedWorkouts(s, m)));
    }

    interface MemberAnswer {
        JsonObject answer(JsonObject member);
    }

    static JsonObject withMember(ClubServer s, Map<String, String> form, MemberAnswer answer) {
        JsonObject member = s.member(form);
        return member == null ? ClubServer.unknownMember() : answer.answer(member);
    }

    // ---------------------------------------------------------------------------------------------
    // Catalogue and state helpers
    // ---------------------------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String field(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key)) {
            s.data().add(key, new JsonArray());
        }
        return s.data().getAsJsonArray(key);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject exercise(ClubServer s, String id) {
        return find(array(s, "exercises"), "ExerciseId", id);
    }

    static String bodyPartName(ClubServer s, String id) {
        return str(find(array(s, "bodyParts"), "BodyPartId", id), "BodyPartName");
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    static String names(ClubServer s, String bodyPartIds) {
        List<String> out = new ArrayList<>();
        for (String id : ids(bodyPartIds)) {
            out.add(bodyPartName(s, id));
        }
        return String.join(", ", out);
    }

    static String memberId(JsonObject m) {
        return str(m, "CustomerUserId");
    }

    static JsonObject plan(ClubServer s, JsonObject m) {
        JsonObject plans = s.data().getAsJsonObject("customerWorkoutPlans");
        if (plans == null) {
            plans = new JsonObject();
            s.data().add("customerWorkoutPlans", plans);
        }
        JsonElement p = plans.get(memberId(m));
        return p == null ? null : p.getAsJsonObject();
    }

    /** The member's sets, oldest first. */
    static List<JsonObject> sets(ClubServer s, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(s, "workoutSets")) {
            if (memberId(m).equals(str(e.getAsJsonObject(), "CustomerUserId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static double num(String v) {
        try {
            // The leading number of a value such as "50 Kg" or "5 RM".
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim().split(" ")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    /** A set's weight in kg (PoundageUnit is the unit's name or value; pounds are converted). */
    static double kg(JsonObject set) {
        String unit = str(set, "PoundageUnit").toLowerCase(Locale.ROOT);
        double w = num(str(set, "Poundage"));
        return unit.startsWith("lb") || unit.equals("2") ? w * 0.4536 : w;
    }

    static String nextId(ClubServer s, String counter, int start) {
        int next = s.data().has(counter) ? s.data().get(counter).getAsInt() : start;
        s.data().addProperty(counter, next + 1);
        return String.valueOf(next);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String shown(String day) {
        try {
            return LocalDate.parse(day, DAY).format(SHOWN);
        } catch (DateTimeParseException e) {
            return day;
        }
    }

    static String dayValueToday() {
        return String.valueOf(LocalDate.now().getDayOfWeek().getValue());
    }

    /** The member's latest session: the check-in of their most recent set, with the body parts trained in it. */
    static JsonObject lastSession(ClubServer s, JsonObject m) {
        List<JsonObject> sets = sets(s, m);
        if (sets.isEmpty()) {
            return null;
        }
        String checkIn = str(sets.get(sets.size() - 1), "CheckedInId");
        Set<String> parts = new LinkedHashSet<>();
        int count = 0;
        double volume = 0;
        String date = "";
        for (JsonObject set : sets) {
            if (checkIn.equals(str(set, "CheckedInId"))) {
                parts.add(str(set, "BodyPartId"));
                count++;
                volume += kg(set) * Math.max(1, num(str(set, "Reps")));
                date = str(set, "RecordDate");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("CheckedInId", checkIn);
        o.addProperty("BodyPartIds", String.join(",", parts));
        o.addProperty("BodyParts", names(s, String.join(",", parts)));
        o.addProperty("Date", shown(date));
        o.addProperty("Summary", count + (count == 1 ? " set" : " sets") + ", " + fmt(volume) + " kg lifted");
        return o;
    }

    /** The member's open check-in, where the check-in area keeps one (a "checkins" list without a check-out). */
    static String openCheckIn(ClubServer s, JsonObject m) {
        if (!s.data().has("checkins")) {
            return "";
        }
        String id = "";
        for (JsonElement e : s.data().getAsJsonArray("checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (memberId(m).equals(str(c, "CustomerUserId")) && str(c, "CheckoutTime").isEmpty()) {
                id = str(c, "CheckedInId");
            }
        }
        return id;
    }

    // ---------------------------------------------------------------------------------------------
    // What to train
    // ---------------------------------------------------------------------------------------------

    static JsonObject fitnessHome(ClubServer s, JsonObject m) {
        JsonObject o = new JsonObject();
        JsonObject last = lastSession(s, m);
        o.addProperty("LastBodyPartWorkout", last == null ? "" : str(last, "BodyParts"));
        o.addProperty("LastBodyPartWorkoutId", last == null ? "" : str(last, "BodyPartIds"));
        o.addProperty("LastSession", last == null ? "" : str(last, "Summary"));
        o.addProperty("LastWorkoutDate", last == null ? "" : str(last, "Date"));
        o.addProperty("CheckedInId", openCheckIn(s, m));
        o.add("CustomerActiveCategories", array(s, "workoutCategories"));
        o.add("SponsoredFeed", new JsonArray());
        return ClubServer.ok("Fitness home", o);
    }

    static JsonObject bodyParts(ClubServer s, JsonObject m) {
        JsonObject o = new JsonObject();
        JsonArray parts = new JsonArray();
        for (JsonElement e : array(s, "bodyParts")) {
            JsonObject bp = e.getAsJsonObject().deepCopy();
            String id = str(bp, "BodyPartId");
            int available = 0;
            for (JsonElement x : array(s, "exercises")) {
                if (id.equals(str(x.getAsJsonObject(), "BodyPartId"))) {
                    available++;
                }
            }
            // Who is training this body part today: the members with a set in it today, by gender.
            Set<String> male = new LinkedHashSet<>();
            Set<String> female = new LinkedHashSet<>();
            for (JsonElement x : array(s, "workoutSets")) {
                JsonObject set = x.getAsJsonObject();
                if (id.equals(str(set, "BodyPartId")) && today().equals(str(set, "RecordDate"))) {
                    JsonObject who = s.member(Map.of("CustomerUserId", str(set, "CustomerUserId")));
                    (who != null && str(who, "CustomerGender").equalsIgnoreCase("Female") ? female : male).add(str(set, "CustomerUserId"));
                }
            }
            bp.addProperty("ExercisesAvailable", String.valueOf(available));
            bp.addProperty("MaleBodyPartCheckIns", String.valueOf(male.size()));
            bp.addProperty("FemaleBodyPartCheckIns", String.valueOf(female.size()));
            parts.add(bp);
        }
        o.add("BodyParts", parts);
        JsonObject plan = plan(s, m);
        JsonObject last = lastSession(s, m);
        o.addProperty("isPersonlized", plan == null ? "0" : "1");
        o.addProperty("ShowPersonalizeCard", "1");
        o.addProperty("CheckedInId", openCheckIn(s, m));
        o.addProperty("LastBodyPartWorkout", last == null ? "" : str(last, "BodyParts"));
        o.addProperty("LastBodyPartWorkoutId", last == null ? "" : str(last, "BodyPartIds"));
        o.addProperty("LastSession", last == null ? "" : str(last, "Summary"));
        o.addProperty("LastWorkoutDate", last == null ? "" : str(last, "Date"));
        JsonObject todayDay = plan == null ? null : find(plan.getAsJsonArray("Days"), "DayOfWeekValue", dayValueToday());
        o.addProperty("IsRestDay", plan != null && todayDay == null ? "1" : "0");
        o.addProperty("TodaysBodyPartWorkout", todayDay == null ? "" : str(todayDay, "CustomerWorkoutNames"));
        o.addProperty("TodaysBodyPartWorkoutId", todayDay == null ? "" : str(todayDay, "BodyPartIds"));
        o.addProperty("WorkoutImage", "");
        o.addProperty("ShowGymWorkout", "1");
        o.add("CustomerActiveCategories", new JsonArray());
        return ClubServer.ok("Body parts", o);
    }

    // ---------------------------------------------------------------------------------------------
    // The member's plan, made for them or adopted from a trainer
    // ---------------------------------------------------------------------------------------------

    static JsonObject workoutDays(ClubServer s, JsonObject m) {
        JsonObject plan = plan(s, m);
        JsonObject o = new JsonObject();
        JsonArray days = new JsonArray();
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("Days")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.remove("Exercises");
                days.add(d);
            }
            for (String key : new String[]{"WorkoutPlanId", "WorkoutPlanName", "IsCreatedByGym", "TrainerId", "TrainerName",
                    "DisplayPicture", "AssignedDate", "Notes"}) {
                o.addProperty(key, str(plan, key));
            }
        }
        o.add("CustomerWorkoutData", days);
        return ClubServer.ok(plan == null ? "No plan assigned" : "Workout days", o);
    }

    /** "Mon,Wed" -> [Monday, Wednesday] in week order, or null when a day is unknown or repeated. */
    static List<String> weekDays(String csv) {
        List<String> out = new ArrayList<>();
        for (String d : ids(csv)) {
            String day = null;
            for (String w : WEEK) {
                if (d.length() >= 3 && w.toLowerCase(Locale.ROOT).startsWith(d.toLowerCase(Locale.ROOT))) {
                    day = w;
                }
            }
            if (day == null || out.contains(day)) {
                return null;
            }
            out.add(day);
        }
        out.sort((a, b) -> WEEK.indexOf(a) - WEEK.indexOf(b));
        return out;
    }

    static JsonObject planExercise(ClubServer s, String exerciseId) {
        JsonObject x = exercise(s, exerciseId);
        JsonObject w = new JsonObject();
        w.addProperty("CustomerWorkoutId", nextId(s, "nextCustomerWorkoutId", 9001));
        w.addProperty("CustomerWorkoutExerciseId", exerciseId);
        w.addProperty("CustomerWorkoutExerciseSets", str(x, "DefaultSets"));
        w.addProperty("CustomerWorkoutExerciseReps", str(x, "DefaultReps"));
        w.addProperty("CustomerWorkoutExerciseMaxReps", "");
        w.addProperty("CustomerWorkoutExerciseTime", "");
        w.addProperty("CustomerMinWeight", "");
        w.addProperty("CustomerMaxWeight", "");
        w.addProperty("CustomerWeightUnit", "");
        w.addProperty("CustomerRoundUnit", "");
        w.addProperty("ExerciseNotes", "");
        return w;
    }

    /** One plan day on a weekday, with the exercises of its body parts (or the given ones). */
    static JsonObject planDay(ClubServer s, String weekDay, int count, String bodyPartIds, List<String> exerciseIds) {
        JsonObject d = new JsonObject();
        d.addProperty("DayOfWeek", weekDay);
        d.addProperty("DayOfWeekValue", String.valueOf(WEEK.indexOf(weekDay) + 1));
        d.addProperty("DaysCount", String.valueOf(count));
        d.addProperty("BodyPartIds", bodyPartIds);
        d.addProperty("CustomerWorkoutNames", names(s, bodyPartIds));
        d.addProperty("DayNotes", "");
        JsonArray list = new JsonArray();
        for (String id : exerciseIds) {
            list.add(planExercise(s, id));
        }
        d.add("Exercises", list);
        return d;
    }

    static void storePlan(ClubServer s, JsonObject m, JsonObject plan) {
        plan.addProperty("AssignedDate", LocalDate.now().format(SHOWN));
        plan(s, m);
        s.data().getAsJsonObject("customerWorkoutPlans").add(memberId(m), plan);
    }

    /** A plan of its own for the chosen days: the weight-training body parts in turn, one a day. */
    static JsonObject createPlan(ClubServer s, JsonObject m, Map<String, String> form) {
        List<String> days = weekDays(field(form, "WorkoutDays"));
        if (days == null || days.isEmpty()) {
            return ClubServer.error("Please select valid workout days", "400");
        }
        if (!String.valueOf(days.size()).equals(field(form, "WorkoutPlanDaysInAWeek"))) {
            return ClubServer.error("The number of days doesn't match the days chosen", "400");
        }
        List<String> parts = new ArrayList<>();
        for (JsonElement e : array(s, "exercises")) {
            String bp = str(e.getAsJsonObject(), "BodyPartId");
            if ("1".equals(str(e.getAsJsonObject(), "SetType")) && !parts.contains(bp)) {
                parts.add(bp);
            }
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("WorkoutPlanId", nextId(s, "nextWorkoutPlanId", 801));
        plan.addProperty("WorkoutPlanName", field(form, "WorkoutPlanName"));
        plan.addProperty("WorkoutPlanGoal", field(form, "WorkoutPlanGoal"));
        plan.addProperty("WorkoutPlanLevel", field(form, "WorkoutPlanLevel"));
        plan.addProperty("IsCreatedByGym", "1");
        plan.addProperty("TrainerId", "");
        plan.addProperty("TrainerName", "");
        plan.addProperty("DisplayPicture", "");
        plan.addProperty("Notes", "");
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            String bp = parts.get(i % parts.size());
            List<String> exercises = new ArrayList<>();
            for (JsonElement e : array(s, "exercises")) {
                if (bp.equals(str(e.getAsJsonObject(), "BodyPartId"))) {
                    exercises.add(str(e.getAsJsonObject(), "ExerciseId"));
                }
            }
            list.add(planDay(s, days.get(i), i + 1, bp, exercises));
        }
        plan.add("Days", list);
        storePlan(s, m, plan);
        return ClubServer.ok("Your workout plan has been created", new JsonObject());
    }

    static JsonArray trainerPlans(ClubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(s, "trainerWorkoutPlans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("PlanDays");
            p.remove("Notes");
            out.add(p);
        }
        return out;
    }

    /** Adopts a trainer's plan: its days, in order, on the weekdays chosen (as many as the plan has). */
    static JsonObject assignPlan(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject source = find(array(s, "trainerWorkoutPlans"), "WorkoutPlanId", field(form, "WorkoutPlanId"));
        if (source == null) {
            return ClubServer.error("Workout plan not found", "404");
        }
        List<String> days = weekDays(field(form, "WorkoutDays"));
        JsonArray template = source.getAsJsonArray("PlanDays");
        if (days == null || days.size() != template.size()) {
            return ClubServer.error("Please select " + template.size() + " workout days", "400");
        }
        JsonObject plan = new JsonObject();
        for (String key : new String[]{"WorkoutPlanId", "WorkoutPlanName", "WorkoutPlanGoal", "WorkoutPlanLevel", "IsCreatedByGym",
                "TrainerId", "TrainerName", "DisplayPicture", "Notes"}) {
            plan.addProperty(key, str(source, key));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject t = template.get(i).getAsJsonObject();
            list.add(planDay(s, days.get(i), i + 1, str(t, "BodyPartIds"), ids(str(t, "ExerciseIds"))));
        }
        plan.add("Days", list);
        storePlan(s, m, plan);
        return ClubServer.ok("Workout plan assigned", new JsonObject());
    }

    /** The workout terms, until the member has accepted them (terms-conditions-acceptance/ keeps that). */
    static JsonObject terms(ClubServer s, JsonObject m, Map<String, String> form) {
        String screen = field(form, "ScreenType");
        if (!"WORKOUT".equals(screen)) {
            return ClubServer.error("No terms for this screen", "404");
        }
        boolean accepted = false;
        for (JsonElement e : array(s, "termsAcceptances")) {
            JsonObject a = e.getAsJsonObject();
            if (memberId(m).equals(str(a, "CustomerUserId")) && screen.equals(str(a, "ScreenType")) && "1".equals(str(a, "Input"))) {
                accepted = true;
            }
        }
        JsonObject t = s.data().getAsJsonObject("workoutTerms").deepCopy();
        if (accepted) {
            t.addProperty("AlertTitle", "");
            t.addProperty("AlertDescription", "");
        }
        return ClubServer.ok(accepted ? "Terms accepted" : "Terms", t);
    }

    /** The member's open check-in record that the check-in endpoints keep, or null. */
    static JsonObject checkIn(ClubServer s, JsonObject m, String id) {
        for (JsonElement e : array(s, "checkins")) {
            JsonObject c = e.getAsJsonObject();
            if (memberId(m).equals(str(c, "CustomerUserId")) && !id.isEmpty() && id.equals(str(c, "CheckedInId"))) {
                return c;
            }
        }
        return null;
    }

    /** Marks what the member trains under the check-in: its body parts and category. */
    static JsonObject logWorkout(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject c = checkIn(s, m, field(form, "CheckedInId"));
        if (c == null) {
            return ClubServer.error("Please start your workout first", "400");
        }
        String parts = String.join(",", ids(field(form, "BodyPartIds")));
        c.addProperty("BodyPartId", parts);
        c.addProperty("BodyPartName", names(s, parts));
        String category = field(form, "CategoryId");
        if (!category.isEmpty()) {
            c.addProperty("CategoryId", category);
            c.addProperty("CategoryName", str(find(array(s, "workoutCategories"), "Id", category), "Title"));
        }
        return ClubServer.ok("Workout logged", new JsonObject());
    }

    /** The member's sessions with sets, newest first, as the body-part list with the last-workout summary. */
    static JsonObject recordedWorkouts(ClubServer s, JsonObject m) {
        JsonObject o = bodyParts(s, m).getAsJsonObject("data");
        Set<String> sessions = new LinkedHashSet<>();
        for (JsonObject set : sets(s, m)) {
            sessions.add(str(set, "CheckedInId"));
        }
        JsonArray days = new JsonArray();
        List<String> order = new ArrayList<>(sessions);
        for (int i = order.size() - 1; i >= 0; i--) {
            JsonArray rows = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            String date = "";
            for (JsonObject set : sets(s, m)) {
                if (order.get(i).equals(str(set, "CheckedInId")) && seen.add(str(set, "CustomerWorkoutExerciseId"))) {
                    rows.add(workoutRow(s, null, str(set, "CustomerWorkoutExerciseId"), null));
                    date = shown(str(set, "RecordDate"));
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("DayOfWeek", date);
            day.add("WorkoutData", rows);
            days.add(day);
        }
        o.add("CustomerWorkoutData", days.size() == 0 ? null : days.get(0));
        return ClubServer.ok("Recorded workouts", o);
    }

    // ---------------------------------------------------------------------------------------------
    // The exercises of a day or of body parts, and changing a plan day
    // ---------------------------------------------------------------------------------------------

    /** A WorkoutDO row for an exercise (with the plan's prescription where there is one). */
    static JsonObject workoutRow(ClubServer s, JsonObject planExercise, String exerciseId, JsonObject day) {
        JsonObject x = exercise(s, exerciseId);
        JsonObject w = new JsonObject();
        w.addProperty("CustomerWorkoutExerciseId", exerciseId);
        w.addProperty("CustomerWorkoutExercise", str(x, "ExerciseName"));
        w.addProperty("CustomerWorkoutExerciseBodyPartId", str(x, "BodyPartId"));
        w.addProperty("CustomerWorkoutExerciseBodyPart", bodyPartName(s, str(x, "BodyPartId")));
        w.addProperty("CustomerWorkoutExerciseType", "2".equals(str(x, "SetType")) ? "Cardio" : "Weight Training");
        w.addProperty("SetType", str(x, "SetType"));
        w.addProperty("ExerciseImage", str(x, "ExerciseImage"));
        w.addProperty("ExerciseGif", str(x, "ExerciseGif"));
        w.addProperty("VideoURL", "");
        w.addProperty("VideoThumbnail", "");
        w.addProperty("ThirdPartyVideoLink", "");
        w.addProperty("YoutubeVideoLink", "");
        w.addProperty("IsSingleExercise", "1");
        w.addProperty("CustomerWorkoutDay", day == null ? "" : str(day, "DayOfWeek"));
        w.addProperty("CustomerWorkoutDayCount", day == null ? "" : str(day, "DaysCount"));
        JsonObject p = planExercise == null ? new JsonObject() : planExercise;
        w.addProperty("CustomerWorkoutId", str(p, "CustomerWorkoutId"));
        w.addProperty("CustomerWorkoutSequence", "");
        w.addProperty("CustomerWorkoutExerciseSets", planExercise == null ? str(x, "DefaultSets") : str(p, "CustomerWorkoutExerciseSets"));
        w.addProperty("CustomerWorkoutExerciseReps", planExercise == null ? str(x, "DefaultReps") : str(p, "CustomerWorkoutExerciseReps"));
        w.addProperty("CustomerWorkoutExerciseMaxReps", str(p, "CustomerWorkoutExerciseMaxReps"));
        w.addProperty("CustomerWorkoutExerciseTime", str(p, "CustomerWorkoutExerciseTime"));
        w.addProperty("CustomerMinWeight", str(p, "CustomerMinWeight"));
        w.addProperty("CustomerMaxWeight", str(p, "CustomerMaxWeight"));
        w.addProperty("CustomerWeightUnit", str(p, "CustomerWeightUnit"));
        w.addProperty("CustomerRoundUnit", str(p, "CustomerRoundUnit"));
        w.addProperty("ExerciseNotes", str(p, "ExerciseNotes"));
        return w;
    }

    static JsonObject exercisesAnswer(ClubServer s, JsonObject m, JsonArray rows, String checkIn, String dayNotes) {
        JsonObject o = new JsonObject();
        o.add("Workouts", rows);
        o.add("Promotions", new JsonArray());
        o.addProperty("AppliedFilters", "");
        o.addProperty("Filters", "");
        o.addProperty("AppliedBodyPartFilters", "");
        o.add("BodyPartFilters", new JsonArray());
        o.add("RoundInfo", new JsonArray());
        o.addProperty("CanViewExerciseDetails", "1");
        o.addProperty("ExerciseViewType", "1");
        o.addProperty("CanAutoPlay", "1");
        o.addProperty("CheckInId", checkIn);
        o.addProperty("CheckinTime", "");
        o.addProperty("DayNotes", dayNotes);
        return ClubServer.ok(rows.size() == 0 ? "No exercises found" : "Exercises", o);
    }

    static JsonObject planDayExercises(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject plan = plan(s, m);
        if (plan == null) {
            return ClubServer.error("No workout plan assigned", "404");
        }
        JsonObject day = find(plan.getAsJsonArray("Days"), "DayOfWeekValue", field(form, "DayOfWeekValue"));
        if (day == null) {
            return ClubServer.error("No workout on this day of your plan", "404");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : day.getAsJsonArray("Exercises")) {
            JsonObject p = e.getAsJsonObject();
            rows.add(workoutRow(s, p, str(p, "CustomerWorkoutExerciseId"), day));
        }
        return exercisesAnswer(s, m, rows, field(form, "CheckedInId"), str(day, "DayNotes"));
    }

    static JsonObject bodyPartExercises(ClubServer s, JsonObject m, Map<String, String> form, boolean toLog) {
        List<String> parts = ids(field(form, "BodyPartIds"));
        if (parts.isEmpty() && !toLog) {
            return ClubServer.error("Please select a body part", "400");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(s, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (parts.isEmpty() || parts.contains(str(x, "BodyPartId"))) {
                rows.add(workoutRow(s, null, str(x, "ExerciseId"), null));
            }
        }
        return exercisesAnswer(s, m, rows, openCheckIn(s, m), "");
    }

    /** The exercises logged under one check-in (one row each, in the order first logged). */
    static JsonObject loggedExercises(ClubServer s, JsonObject m, Map<String, String> form) {
        String checkIn = field(form, "CheckedInId");
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject set : sets(s, m)) {
            if (checkIn.equals(str(set, "CheckedInId"))) {
                seen.add(str(set, "CustomerWorkoutExerciseId"));
            }
        }
        JsonArray rows = new JsonArray();
        for (String id : seen) {
            rows.add(workoutRow(s, null, id, null));
        }
        return exercisesAnswer(s, m, rows, checkIn, "");
    }

    static JsonObject units(ClubServer s) {
        JsonObject u = s.data().getAsJsonObject("workoutUnits");
        JsonObject o = new JsonObject();
        o.add("WeightUnit", u.get("WeightUnit"));
        o.add("TimeUnit", u.get("TimeUnit"));
        o.add("RoundUnit", u.get("RoundUnit"));
        return o;
    }

    /** Catalogue search by name (and body part), ten a page; IsAdded marks what the plan day holds already. */
    static JsonObject searchExercises(ClubServer s, JsonObject m, Map<String, String> form) {
        String term = field(form, "SearchTerm").toLowerCase(Locale.ROOT);
        List<String> parts = ids(field(form, "BodyPartId"));
        int page = (int) Math.max(1, num(field(form, "PageNo")));
        JsonObject plan = plan(s, m);
        JsonObject day = plan == null ? null : find(plan.getAsJsonArray("Days"), "DayOfWeekValue", field(form, "DayOfWeek"));
        Set<String> added = new LinkedHashSet<>();
        if (day != null) {
            for (JsonElement e : day.getAsJsonArray("Exercises")) {
                added.add(str(e.getAsJsonObject(), "CustomerWorkoutExerciseId"));
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : array(s, "exercises")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "ExerciseName").toLowerCase(Locale.ROOT).contains(term)
                    && (parts.isEmpty() || parts.contains(str(x, "BodyPartId")))) {
                hits.add(x);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
            JsonObject row = workoutRow(s, null, str(hits.get(i), "ExerciseId"), day);
            row.addProperty("IsAdded", added.contains(str(hits.get(i), "ExerciseId")) ? "1" : "0");
            row.addProperty("logOnlyTime", "2".equals(str(hits.get(i), "SetType")) ? "1" : "0");
            list.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("AppliedFilters", "");
        o.addProperty("Filters", "");
        o.addProperty("TotalCount", String.valueOf(hits.size()));
        o.add("Exercise List", list);
        return ClubServer.ok(hits.isEmpty() ? "No exercises found" : "Exercises", o);
    }

    /** Adds an exercise to a plan day, or (with the row's CustomerWorkoutId) changes its sets and reps. */
    static JsonObject addExerciseToDay(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject plan = plan(s, m);
        if (plan == null) {
            return ClubServer.error("No workout plan assigned", "404");
        }
        String rowId = field(form, "CustomerWorkoutId");
        JsonObject row = null;
        JsonObject day = null;
        for (JsonElement d : plan.getAsJsonArray("Days")) {
            JsonObject found = find(d.getAsJsonObject().getAsJsonArray("Exercises"), "CustomerWorkoutId", rowId);
            if (!rowId.isEmpty() && found != null) {
                row = found;
                day = d.getAsJsonObject();
            }
        }
        if (row == null) {
            day = find(plan.getAsJsonArray("Days"), "DayOfWeekValue", field(form, "DayOfWeekValue"));
            if (day == null) {
                day = find(plan.getAsJsonArray("Days"), "DaysCount", field(form, "DayId"));
            }
            String exerciseId = field(form, "CustomerWorkoutExerciseId");
            if (day == null) {
                return ClubServer.error("No workout on this day of your plan", "404");
            }
            if (exercise(s, exerciseId) == null) {
                return ClubServer.error("Exercise not found", "404");
            }
            if (find(day.getAsJsonArray("Exercises"), "CustomerWorkoutExerciseId", exerciseId) != null) {
                return ClubServer.error("This exercise is already in the day's workout", "409");
            }
            row = planExercise(s, exerciseId);
            day.getAsJsonArray("Exercises").add(row);
            String bp = str(exercise(s, exerciseId), "BodyPartId");
            if (!ids(str(day, "BodyPartIds")).contains(bp)) {
                String parts = str(day, "BodyPartIds").isEmpty() ? bp : str(day, "BodyPartIds") + "," + bp;
                day.addProperty("BodyPartIds", parts);
                day.addProperty("CustomerWorkoutNames", names(s, parts));
            }
        }
        for (String key : new String[]{"CustomerWorkoutExerciseSets", "CustomerWorkoutExerciseReps", "CustomerWorkoutExerciseTime",
                "CustomerRoundUnit", "CustomerWorkoutExerciseMaxReps", "CustomerMinWeight", "CustomerMaxWeight", "CustomerWeightUnit"}) {
            if (!field(form, key).isEmpty()) {
                row.addProperty(key, field(form, key));
            }
        }
        if (!field(form, "Notes").isEmpty()) {
            row.addProperty("ExerciseNotes", field(form, "Notes"));
        }
        return ClubServer.ok("Workout updated", new JsonObject());
    }

    static JsonObject removeExercise(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject plan = plan(s, m);
        String rowId = field(form, "CustomerWorkoutId");
        if (plan != null && !rowId.isEmpty()) {
            for (JsonElement d : plan.getAsJsonArray("Days")) {
                JsonArray list = d.getAsJsonObject().getAsJsonArray("Exercises");
                JsonObject found = find(list, "CustomerWorkoutId", rowId);
                if (found != null) {
                    list.remove(found);
                    return ClubServer.ok("Exercise removed", new JsonObject());
                }
            }
        }
        return ClubServer.error("Exercise not found in your plan", "404");
    }

    // ---------------------------------------------------------------------------------------------
    // Recording sets and listing them back
    // ---------------------------------------------------------------------------------------------

    static final String[] SET_FIELDS = {"Poundage", "PoundageUnit", "RepsUnit", "Reps", "Calories", "TimeUnit", "Time", "Distance",
            "DistanceUnits", "CaloriesUnits", "SecondaryDistanceUnits", "SecondayTime", "SpeedValue", "SpeedUnit", "SecondayTimeUnits",
            "Notes", "ExerciseNotes", "SetType"};

    /** Records a set under the check-in (RecordId empty), or changes the member's set that RecordId names. */
    static JsonObject recordSet(ClubServer s, JsonObject m, Map<String, String> form) {
        String recordId = field(form, "RecordId");
        JsonObject set;
        if (!recordId.isEmpty()) {
            set = find(array(s, "workoutSets"), "RecordId", recordId);
            if (set == null || !memberId(m).equals(str(set, "CustomerUserId"))) {
                return ClubServer.error("Set not found", "404");
            }
        } else {
            JsonObject x = exercise(s, field(form, "CustomerWorkoutExerciseId"));
            if (x == null) {
                return ClubServer.error("Exercise not found", "404");
            }
            if (field(form, "CheckedInId").isEmpty()) {
                return ClubServer.error("Please start your workout before recording a set", "400");
            }
            set = new JsonObject();
            set.addProperty("RecordId", nextId(s, "nextRecordId", 30001));
            set.addProperty("CustomerUserId", memberId(m));
            set.addProperty("CustomerWorkoutExerciseId", str(x, "ExerciseId"));
            set.addProperty("ExerciseName", str(x, "ExerciseName"));
            set.addProperty("BodyPartId", str(x, "BodyPartId"));
            set.addProperty("CheckedInId", field(form, "CheckedInId"));
            set.addProperty("RecordDate", today());
            set.addProperty("RecordTime", LocalDateTime.now().toString());
        }
        JsonObject x = exercise(s, str(set, "CustomerWorkoutExerciseId"));
        String type = field(form, "SetType").isEmpty() ? str(x, "SetType") : field(form, "SetType");
        if ("1".equals(type) && num(field(form, "Reps")) <= 0) {
            return ClubServer.error("Enter valid reps", "400");
        }
        if ("2".equals(type) && num(field(form, "Time")) <= 0 && num(field(form, "Distance")) <= 0) {
            return ClubServer.error("Enter a valid time or distance", "400");
        }
        for (String key : SET_FIELDS) {
            set.addProperty(key, field(form, key));
        }
        set.addProperty("SetType", type);
        if (recordId.isEmpty()) {
            array(s, "workoutSets").add(set);
        }
        summarise(s, m, str(set, "CheckedInId"), str(set, "CustomerWorkoutExerciseId"));
        JsonObject data = new JsonObject();
        data.addProperty("RecordId", str(set, "RecordId"));
        return ClubServer.ok("Set recorded", data);
    }

    static JsonObject deleteSet(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject set = find(array(s, "workoutSets"), "RecordId", field(form, "RecordId"));
        if (set == null || !memberId(m).equals(str(set, "CustomerUserId"))) {
            return ClubServer.error("Set not found", "404");
        }
        array(s, "workoutSets").remove(set);
        summarise(s, m, str(set, "CheckedInId"), str(set, "CustomerWorkoutExerciseId"));
        return ClubServer.ok("Set deleted", new JsonObject());
    }

    /** The check-in's summary of one exercise (total kg, best set, PR), from its sets; none left drops it. */
    static void summarise(ClubServer s, JsonObject m, String checkInId, String exerciseId) {
        JsonObject c = checkIn(s, m, checkInId);
        if (c == null) {
            return;
        }
        if (!c.has("Exercises")) {
            c.add("Exercises", new JsonArray());
        }
        JsonArray list = c.getAsJsonArray("Exercises");
        JsonObject row = find(list, "ExerciseId", exerciseId);
        if (row != null) {
            list.remove(row);
        }
        double total = 0;
        double before = 0;
        JsonObject best = null;
        for (JsonObject set : sets(s, m)) {
            if (!exerciseId.equals(str(set, "CustomerWorkoutExerciseId"))) {
                continue;
            }
            if (checkInId.equals(str(set, "CheckedInId"))) {
                total += kg(set) * Math.max(1, num(str(set, "Reps")));
                if (best == null || kg(set) > kg(best)) {
                    best = set;
                }
            } else {
                before = Math.max(before, kg(set));
            }
        }
        if (best == null) {
            return;
        }
        row = new JsonObject();
        row.addProperty("ExerciseId", exerciseId);
        row.addProperty("ExerciseName", str(best, "ExerciseName"));
        row.addProperty("TotalKg", fmt(total));
        row.addProperty("BestSet", "2".equals(str(best, "SetType"))
                ? str(best, "Time") + " " + str(best, "TimeUnit") + " " + str(best, "Distance") + " " + str(best, "DistanceUnits")
                : fmt(kg(best)) + " kg x " + str(best, "Reps"));
        row.addProperty("IsPR", kg(best) > before ? "1" : "0");
        list.add(row);
    }

    /** A SetLogDO for a stored set (IsPR marks the member's heaviest set of the exercise so far). */
    static JsonObject setLog(JsonObject set, int number, boolean pr) {
        JsonObject o = new JsonObject();
        for (String key : SET_FIELDS) {
            o.addProperty(key, str(set, key));
        }
        o.addProperty("RecordId", str(set, "RecordId"));
        o.addProperty("CustomerWorkoutSetId", str(set, "RecordId"));
        o.addProperty("ExerciseName", str(set, "ExerciseName"));
        o.addProperty("RecordDate", shown(str(set, "RecordDate")));
        o.addProperty("Sets", String.valueOf(number));
        o.addProperty("IsPR", pr ? "1" : "0");
        o.addProperty("Pace", "");
        o.addProperty("SecondaryDistance", "");
        return o;
    }

    static JsonArray unitList(ClubServer s, String key) {
        return s.data().getAsJsonObject("workoutUnits").getAsJsonArray(key);
    }

    /** The exercise's sets under this check-in, the member's previous session of it, and totals. */
    static JsonObject exerciseLog(ClubServer s, JsonObject m, Map<String, String> form) {
        String exerciseId = field(form, "CustomerWorkoutExerciseId");
        JsonObject x = exercise(s, exerciseId);
        if (x == null) {
            return ClubServer.error("Exercise not found", "404");
        }
        String checkIn = field(form, "CheckedInId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject set : sets(s, m)) {
            if (exerciseId.equals(str(set, "CustomerWorkoutExerciseId"))) {
                mine.add(set);
            }
        }
        double best = 0;
        JsonObject bestSet = null;
        for (JsonObject set : mine) {
            if (kg(set) > best) {
                best = kg(set);
                bestSet = set;
            }
        }
        JsonArray current = new JsonArray();
        String previousCheckIn = "";
        double total = 0;
        for (JsonObject set : mine) {
            if (!checkIn.isEmpty() && checkIn.equals(str(set, "CheckedInId"))) {
                current.add(setLog(set, current.size() + 1, set == bestSet));
                total += kg(set) * Math.max(1, num(str(set, "Reps")));
            } else {
                previousCheckIn = str(set, "CheckedInId");
            }
        }
        JsonArray previous = new JsonArray();
        String previousDate = "";
        for (JsonObject set : mine) {
            if (!previousCheckIn.isEmpty() && previousCheckIn.equals(str(set, "CheckedInId"))) {
                previous.add(setLog(set, previous.size() + 1, set == bestSet));
                previousDate = shown(str(set, "RecordDate"));
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("CustomerWorkoutExerciseId", exerciseId);
        details.addProperty("CustomerWorkoutExercise", str(x, "ExerciseName"));
        details.addProperty("CustomerWorkoutExerciseBodyPartId", str(x, "BodyPartId"));
        details.addProperty("CustomerWorkoutExerciseBodyPart", bodyPartName(s, str(x, "BodyPartId")));
        details.addProperty("CustomerWorkoutExerciseType", str(x, "SetType"));
        details.addProperty("CustomerWorkoutId", field(form, "CustomerWorkoutId"));
        details.addProperty("CustomerWorkoutSequence", "");
        details.addProperty("ExerciseGif", str(x, "ExerciseGif"));
        JsonObject o = new JsonObject();
        o.addProperty("CheckedInId", checkIn);
        o.addProperty("isCheckedIn", checkIn.isEmpty() ? "0" : "1");
        o.addProperty("LastCheckInDate", previousDate);
        o.addProperty("CheckinTime", "");
        o.addProperty("TotalRM", bestSet == null ? "" : str(bestSet, "Reps") + " RM");
        o.addProperty("LogOnlyTime", "2".equals(str(x, "SetType")) ? "1" : "0");
        o.addProperty("RecordedDate", previousDate);
        o.addProperty("TotalWeight", fmt(total));
        o.add("CurrentRecordLogs", current);
        o.add("PreviousRecordLogs", previous);
        o.add("ExerciseDetails", details);
        o.add("PoundageUnits", unitList(s, "WeightUnit"));
        o.add("TimeUnits", unitList(s, "TimeUnit"));
        o.add("DistanceUnits", unitList(s, "DistanceUnit"));
        o.add("CaloriesUnits", unitList(s, "CaloriesUnit"));
        o.add("SponsoredFeed", new JsonArray());
        return ClubServer.ok("Exercise log", o);
    }

    static JsonObject exerciseDetails(ClubServer s, Map<String, String> form) {
        JsonObject x = exercise(s, field(form, "CustomerWorkoutExerciseId"));
        if (x == null) {
            return ClubServer.error("Exercise not found", "404");
        }
        JsonObject o = new JsonObject();
        o.addProperty("ExerciseName", str(x, "ExerciseName"));
        o.addProperty("ExerciseDescription", str(x, "ExerciseDescription"));
        o.addProperty("ExerciseTips", str(x, "ExerciseTips"));
        o.addProperty("ExerciseInstructions", str(x, "ExerciseDescription"));
        o.addProperty("ExerciseBenfits", "");
        o.addProperty("ExerciseType", str(x, "SetType"));
        o.addProperty("ExerciseImage", str(x, "ExerciseImage"));
        o.addProperty("ExerciseGif", str(x, "ExerciseGif"));
        o.addProperty("ExerciseVideo", "");
        o.addProperty("BodyPart", bodyPartName(s, str(x, "BodyPartId")));
        o.addProperty("VideoThumbnail", "");
        o.addProperty("VideoURL", "");
        o.addProperty("ThirdPartyVideoLink", "");
        o.addProperty("YoutubeVideoLink", "");
        return ClubServer.ok("Exercise details", o);
    }

    // ---------------------------------------------------------------------------------------------
    // A class (other-fitness) session
    // ---------------------------------------------------------------------------------------------

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** The class's next time from its weekly schedule, after now. */
    static LocalDateTime nextClass(JsonObject category, LocalDateTime now) {
        LocalDateTime next = null;
        JsonArray schedule = category.has("Schedule") ? category.getAsJsonArray("Schedule") : new JsonArray();
        for (JsonElement e : schedule) {
            JsonObject slot = e.getAsJsonObject();
            int day = WEEK.indexOf(str(slot, "DayOfWeek")) + 1;
            String[] hm = str(slot, "Time").split(":");
            LocalDateTime at = now.toLocalDate().atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
            int ahead = (day - now.getDayOfWeek().getValue() + 7) % 7;
            at = at.plusDays(ahead);
            if (!at.isAfter(now)) {
                at = at.plusDays(7);
            }
            if (next == null || at.isBefore(next)) {
                next = at;
            }
        }
        return next;
    }

    /** The class's moves and next time; under an open check-in the session is recorded as this class, timed from the check-in. */
    static JsonObject otherFitness(ClubServer s, JsonObject m, Map<String, String> form) {
        JsonObject category = find(array(s, "workoutCategories"), "Id", field(form, "CategoryId"));
        if (category == null || "1".equals(str(category, "IsWorkout"))) {
            return ClubServer.error("Activity not found", "404");
        }
        JsonObject o = new JsonObject();
        o.addProperty("ScreenTitle", str(category, "Title"));
        o.addProperty("FeedTitle", "");
        LocalDateTime next = nextClass(category, LocalDateTime.now());
        o.addProperty("NextScheduleTitle", next == null ? "" : "Next " + str(category, "Title") + " class");
        o.addProperty("NextSchedule", next == null ? "" : next.format(DateTimeFormatter.ofPattern("EEEE, dd MMM 'at' hh:mm a", Locale.ENGLISH)));
        JsonArray moves = new JsonArray();
        for (JsonElement e : array(s, "exercises")) {
            if (str(category, "Id").equals(str(e.getAsJsonObject(), "CategoryId"))) {
                moves.add(workoutRow(s, null, str(e.getAsJsonObject(), "ExerciseId"), null));
            }
        }
        o.add("CustomerWorkoutExercise", moves);
        o.add("Sponsored", new JsonArray());
        o.add("Promotions", new JsonArray());
        JsonObject c = checkIn(s, m, field(form, "CheckedInId"));
        String start = "";
        String end = "";
        if (c != null && str(c, "CheckoutTime").isEmpty()) {
            c.addProperty("CategoryId", str(category, "Id"));
            c.addProperty("CategoryName", str(category, "Title"));
            start = str(c, "CheckinTime");
            try {
                end = LocalDateTime.parse(start, STAMP).plusMinutes((long) num(str(category, "DurationMinutes"))).format(STAMP);
            } catch (DateTimeParseException ex) {
                end = "";
            }
        }
        o.addProperty("TimerStartDate", start);
        o.addProperty("TimerEndDate", end);
        return ClubServer.ok("Activity details", o);
    }

    // ---------------------------------------------------------------------------------------------
    // Personal records, computed from the sets
    // ---------------------------------------------------------------------------------------------

    static LocalDate date(String v) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{DAY, SHOWN, DateTimeFormatter.ofPattern("dd-MM-yyyy"),
                DateTimeFormatter.ofPattern("dd/MM/yyyy")}) {
            try {
                return LocalDate.parse(v, f);
            } catch (DateTimeParseException e) {
                // next form
            }
        }
        return null;
    }

    /** Per exercise: the heaviest set (1RM by Epley), total volume, time, distance and calories, in a date range. */
    static JsonObject personalRecords(ClubServer s, JsonObject m, Map<String, String> form) {
        LocalDate from = date(field(form, "StartDate"));
        LocalDate to = date(field(form, "EndDate"));
        if ((!field(form, "StartDate").isEmpty() && from == null) || (!field(form, "EndDate").isEmpty() && to == null)) {
            return ClubServer.error("Invalid date range", "400");
        }
        if (from != null && to != null && from.isAfter(to)) {
            return ClubServer.error("The start date is after the end date", "400");
        }
        String term = field(form, "SearchTerm").toLowerCase(Locale.ROOT);
        Map<String, JsonObject> records = new LinkedHashMap<>();
        for (JsonObject set : sets(s, m)) {
            LocalDate day = date(str(set, "RecordDate"));
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                continue;
            }
            String bp = str(set, "BodyPartId");
            if (!term.isEmpty() && !ids(term).contains(bp) && !str(set, "ExerciseName").toLowerCase(Locale.ROOT).contains(term)) {
                continue;
            }
            JsonObject r = records.get(str(set, "CustomerWorkoutExerciseId"));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("ExerciseId", str(set, "CustomerWorkoutExerciseId"));
                r.addProperty("ExerciseName", str(set, "ExerciseName"));
                r.addProperty("BodyPartId", bp);
                r.addProperty("BodyPartName", bodyPartName(s, bp));
                r.addProperty("BodyPartColorCode", str(find(array(s, "bodyParts"), "BodyPartId", bp), "BodyPartColorCode"));
                r.addProperty("CategoryId", "1");
                r.addProperty("CategoryName", "Weight Training");
                r.addProperty("LogOnlyTime", "2".equals(str(set, "SetType")) ? "1" : "0");
                for (String k : new String[]{"TotalRM", "TotalWeight", "TotalVolume", "TotalTime", "TotalDistance", "TotalCalories"}) {
                    r.addProperty(k, "");
                }
                r.addProperty("RecordedDate", "");
                r.addProperty("ExtraMessage", "");
                records.put(str(set, "CustomerWorkoutExerciseId"), r);
            }
            // The record is the heaviest set (more reps break a tie): its reps as "N RM" at "W Kg".
            double reps = num(str(set, "Reps"));
            if (!"2".equals(str(set, "SetType")) && (kg(set) > num(str(r, "TotalWeight"))
                    || (kg(set) == num(str(r, "TotalWeight")) && reps > num(str(r, "TotalRM"))))) {
                r.addProperty("TotalRM", fmt(reps) + " RM");
                r.addProperty("TotalWeight", fmt(kg(set)) + " Kg");
                r.addProperty("RecordedDate", shown(str(set, "RecordDate")));
                r.addProperty("ExtraMessage", "Heaviest lift so far");
            }
            r.addProperty("TotalVolume", fmt(num(str(r, "TotalVolume")) + kg(set) * reps));
            r.addProperty("TotalTime", fmt(num(str(r, "TotalTime")) + num(str(set, "Time"))));
            r.addProperty("TotalDistance", fmt(num(str(r, "TotalDistance")) + num(str(set, "Distance"))));
            r.addProperty("TotalCalories", fmt(num(str(r, "TotalCalories")) + num(str(set, "Calories"))));
            if ("2".equals(str(set, "SetType")) && str(r, "RecordedDate").isEmpty()) {
                r.addProperty("RecordedDate", shown(str(set, "RecordDate")));
            }
        }
        List<JsonObject> all = new ArrayList<>(records.values());
        int page = (int) Math.max(1, num(field(form, "PageNo")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalCount", String.valueOf(all.size()));
        o.add("PersonalRecord", list);
        return ClubServer.ok(all.isEmpty() ? "No records found" : "Personal records", o);
    }

    // ---------------------------------------------------------------------------------------------
    // Analyses of what was logged
    // ---------------------------------------------------------------------------------------------

    /** The member's sets within the form's StartDate..EndDate (either may be empty), or null for a bad range. */
    static List<JsonObject> setsInRange(ClubServer s, JsonObject m, Map<String, String> form) {
        LocalDate from = date(field(form, "StartDate"));
        LocalDate to = date(field(form, "EndDate"));
        if ((!field(form, "StartDate").isEmpty() && from == null) || (!field(form, "EndDate").isEmpty() && to == null)
                || (from != null && to != null && from.isAfter(to))) {
            return null;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject set : sets(s, m)) {
            LocalDate day = date(str(set, "RecordDate"));
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                out.add(set);
            }
        }
        return out;
    }

    /** The member's check-ins of a statistics type (or else of a category), counted per period as one BodyPartStatsDO. */
    static JsonObject workoutDateLogs(ClubServer s, JsonObject m, Map<String, String> form) {
        String type = field(form, "StatType");
        if (!type.isEmpty() && !Arrays.asList("TOTAL_CHECKINS", "RECORDED_WORKOUTS", "MISSED_WORKOUTS").contains(type)) {
            return ClubServer.error("Unknown statistics type", "400");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : HomeRoutes.checkins(s, memberId(m))) {
            boolean recorded = !"0".equals(HomeRoutes.recorded(c));
            if (type.isEmpty() ? str(c, "CategoryId").equals(field(form, "CategoryId"))
                    : "TOTAL_CHECKINS".equals(type) || recorded == "RECORDED_WORKOUTS".equals(type)) {
                rows.add(c);
            }
        }
        LocalDate today = LocalDate.now();
        LocalDate week = HomeRoutes.weekStart(today);
        YearMonth month = YearMonth.from(today);
        JsonObject o = new JsonObject();
        o.addProperty("BodyPartId", "");
        o.addProperty("CustomerSessions", rows.size());
        o.addProperty("CurrentWeekCustomerSessions", HomeRoutes.countIn(rows, week, today));
        o.addProperty("LastWeekCustomerSessions", HomeRoutes.countIn(rows, week.minusWeeks(1), week.minusDays(1)));
        o.addProperty("CurrentMonthCustomerSessions", HomeRoutes.countIn(rows, month.atDay(1), today));
        o.addProperty("LasttMonthCustomerSessions", HomeRoutes.countIn(rows, month.minusMonths(1).atDay(1), month.minusMonths(1).atEndOfMonth()));
        return ClubServer.ok("Workout statistics", o);
    }

    /** Weights: per body part, sessions (check-ins), sets, reps and volume; cardio: the same per exercise in time, distance, calories. */
    static JsonObject bodyPartStats(ClubServer s, JsonObject m, Map<String, String> form, boolean cardio) {
        List<JsonObject> sets = setsInRange(s, m, form);
        if (sets == null) {
            return ClubServer.error("Invalid date range", "400");
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, Set<String>> sessions = new LinkedHashMap<>();
        for (JsonObject set : sets) {
            if (cardio != "2".equals(str(set, "SetType"))) {
                continue;
            }
            String key = cardio ? str(set, "CustomerWorkoutExerciseId") : str(set, "BodyPartId");
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty(cardio ? "SessionId" : "BodyPartId", key);
                row.addProperty(cardio ? "EqiupmentName" : "BodyPartName", cardio ? str(set, "ExerciseName") : bodyPartName(s, key));
                row.addProperty(cardio ? "TotalCalories" : "TotalSets", 0);
                row.addProperty(cardio ? "TotalTime" : "TotalReps", 0);
                row.addProperty(cardio ? "TotalDistance" : "TotalVolume", 0);
                rows.put(key, row);
                sessions.put(key, new LinkedHashSet<>());
            }
            sessions.get(key).add(str(set, "CheckedInId"));
            if (cardio) {
                row.addProperty("TotalCalories", row.get("TotalCalories").getAsDouble() + num(str(set, "Calories")));
                row.addProperty("TotalTime", row.get("TotalTime").getAsDouble() + num(str(set, "Time")));
                row.addProperty("TotalDistance", row.get("TotalDistance").getAsDouble() + num(str(set, "Distance")));
            } else {
                row.addProperty("TotalSets", row.get("TotalSets").getAsDouble() + 1);
                row.addProperty("TotalReps", row.get("TotalReps").getAsDouble() + num(str(set, "Reps")));
                row.addProperty("TotalVolume", row.get("TotalVolume").getAsDouble() + kg(set) * num(str(set, "Reps")));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
            e.getValue().addProperty(cardio ? "TotalSessions" : "CustomerSessions", sessions.get(e.getKey()).size());
            if (!cardio) {
                e.getValue().addProperty("BodyPartColorCode", str(find(array(s, "bodyParts"), "BodyPartId", e.getKey()), "BodyPartColorCode"));
            }
            list.add(e.getValue());
        }
        JsonObject o = new JsonObject();
        o.add(cardio ? "CardioSessions" : "BodyPartSession", list);
        return ClubServer.ok(list.size() == 0 ? "No workouts logged" : "Workout analysis", o);
    }

    /** Per exercise, each session's heaviest set (value kg, reps) in date order, and the exercise's best as PR. */
    static JsonObject exerciseGraph(ClubServer s, JsonObject m, Map<String, String> form) {
        List<JsonObject> sets = setsInRange(s, m, form);
        if (sets == null) {
            return ClubServer.error("Invalid date range", "400");
        }
        List<String> exerciseIds = ids(field(form, "ExerciseIds"));
        String bodyPart = field(form, "BodyPartId");
        Map<String, Map<String, JsonObject>> best = new LinkedHashMap<>();
        for (JsonObject set : sets) {
            String id = str(set, "CustomerWorkoutExerciseId");
            if ("2".equals(str(set, "SetType")) || (!exerciseIds.isEmpty() && !exerciseIds.contains(id))
                    || (!bodyPart.isEmpty() && !ids(bodyPart).contains(str(set, "BodyPartId")))) {
                continue;
            }
            Map<String, JsonObject> bySession = best.computeIfAbsent(id, k -> new LinkedHashMap<>());
            JsonObject top = bySession.get(str(set, "CheckedInId"));
            if (top == null || kg(set) > kg(top)) {
                bySession.put(str(set, "CheckedInId"), set);
            }
        }
        List<String> order = new ArrayList<>(best.keySet());
        int page = (int) Math.max(1, num(String.valueOf(form.getOrDefault("PageNo", "1"))));
        JsonArray graphs = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(order.size(), page * 10); i++) {
            JsonObject g = new JsonObject();
            JsonArray values = new JsonArray();
            double pr = 0;
            String name = "";
            for (JsonObject set : best.get(order.get(i)).values()) {
                JsonObject v = new JsonObject();
                v.addProperty("Reps", (int) num(str(set, "Reps")));
                v.addProperty("Unit", "Kg");
                v.addProperty("Value", (int) Math.round(kg(set)));
                v.addProperty("VolumeId", str(set, "RecordId"));
                v.addProperty("RecordDate", shown(str(set, "RecordDate")));
                values.add(v);
                pr = Math.max(pr, kg(set));
                name = str(set, "ExerciseName");
            }
            g.addProperty("Name", name);
            g.addProperty("IsBodyWeight", "0");
            g.addProperty("PR", fmt(pr) + " Kg");
            g.add("VolumeGraphValues", values);
            graphs.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("VolumeGraphs", graphs);
        o.addProperty("TotalCount", String.valueOf(order.size()));
        return ClubServer.ok(order.isEmpty() ? "No workouts logged" : "Exercise graphs", o);
    }
}
