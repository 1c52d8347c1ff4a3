// Stand-in endpoints of the club's backend for the Profile area: weight/BMI logs and their graphs, body
// measurements, goals, the member's profile and photo, medical history, the physiotherapy form, the child-yogi
// form and the customer information form. What is recorded is kept per member in the server's state and
// listed back; graphs and BMI are computed from what was stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileRoutes {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);

    private ProfileRoutes() {
    }

    static void register(ClubServer s) {
        // ---- goals (GoalListsActivity)
        s.route("goal-list/", form -> {
            JsonObject data = new JsonObject();
            data.add("GoalList", array(s, "goalCatalogue"));
            return ClubServer.ok("Goals", data);
        });
        s.route("list-customer-goal/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            List<JsonObject> mine = owned(s, "customerGoals", form.get("CustomerUserId"));
            mine.sort(Comparator.comparing((JsonObject g) -> Integer.parseInt(str(g, "RecoredId"))).reversed());
            return page(mine, form, "CustomerGoalList", null);
        });
        s.route("add-customer-goal/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject goal = null;
            for (JsonElement g : array(s, "goalCatalogue")) {
                if (str(g.getAsJsonObject(), "GoalId").equals(form.get("CustomerGoalId"))) goal = g.getAsJsonObject();
            }
            if (goal == null) return ClubServer.error("Unknown goal", "400");
            JsonObject record = new JsonObject();
            record.addProperty("CustomerUserId", form.get("CustomerUserId"));
            record.addProperty("RecoredId", String.valueOf(nextId(array(s, "customerGoals"), "RecoredId")));
            record.addProperty("GoalId", str(goal, "GoalId"));
            record.addProperty("GoalName", str(goal, "GoalName"));
            record.addProperty("RecordDate", LocalDate.now().format(DAY));
            array(s, "customerGoals").add(record);
            return ClubServer.ok("Goal added", record);
        });
        s.route("delete-customer-goal/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            return remove(array(s, "customerGoals"), "RecoredId", form.get("RecoredId"), form.get("CustomerUserId"))
                    ? ClubServer.ok("Goal deleted", null) : ClubServer.error("No such goal", "404");
        });

        // ---- weight, BMI and body measurements (WeightListsActivity, ToolActivity, AddMeasurementActivity)
        s.route("add-measurements/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            String weight = form.getOrDefault("WeightKG", "");
            String bmi = form.getOrDefault("BMI", "");
            if (!weight.isEmpty() && !positive(weight)) return ClubServer.error("Invalid weight", "400");
            if (!bmi.isEmpty() && !positive(bmi)) return ClubServer.error("Invalid BMI", "400");
            String date = form.getOrDefault("RecordDate", "");
            if (date.isEmpty()) date = LocalDate.now().format(DAY);
            else if (parseDay(date) == null) return ClubServer.error("Invalid record date", "400");
            JsonArray all = array(s, "measurements");
            JsonObject record = null;
            String id = form.getOrDefault("MeasurementId", "");
            if (!id.isEmpty() && !id.equals("0")) {
                for (JsonObject m : owned(s, "measurements", form.get("CustomerUserId"))) {
                    if (str(m, "MeasurementId").equals(id)) record = m;
                }
                if (record == null) return ClubServer.error("No such measurement", "404");
            } else {
                record = new JsonObject();
                record.addProperty("CustomerUserId", form.get("CustomerUserId"));
                record.addProperty("MeasurementId", String.valueOf(nextId(all, "MeasurementId")));
                all.add(record);
            }
            for (Map.Entry<String, String> f : form.entrySet()) {
                if (f.getKey().equals("CustomerUserId") || f.getKey().equals("MeasurementId")) continue;
                if (f.getKey().equals("WeeklyImage")) continue;
                record.addProperty(f.getKey(), f.getValue());
            }
            record.addProperty("RecordDate", date);
            // A weight with a stored height gives the BMI (kg / m^2) when none was sent.
            if (bmi.isEmpty() && !weight.isEmpty()) {
                double metres = heightMetres(s, record, form.get("CustomerUserId"));
                if (metres > 0) {
                    record.addProperty("BMI", String.format(Locale.US, "%.1f", Double.parseDouble(weight) / (metres * metres)));
                }
            }
            if (!form.getOrDefault("WeeklyImage", "").isEmpty()) {
                record.addProperty("WeeklyImage", "https://club.example/measurements/" + str(record, "MeasurementId")
                        + "." + form.getOrDefault("Extension", "jpg"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("MeasurementId", str(record, "MeasurementId"));
            return ClubServer.ok("Measurement recorded", data);
        });
        s.route("list-customer-weight/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : byDateDesc(owned(s, "measurements", form.get("CustomerUserId")))) {
                if (str(m, "WeightKG").isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("MeasurementId", str(m, "MeasurementId"));
                row.addProperty("RecordDate", str(m, "RecordDate"));
                row.addProperty("WeightKG", str(m, "WeightKG"));
                rows.add(row);
            }
            return page(rows, form, "ClientMeasurements", targetWeight(s, form));
        });
        s.route("list-customer-bmi/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : byDateDesc(owned(s, "measurements", form.get("CustomerUserId")))) {
                if (str(m, "BMI").isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("BmiId", str(m, "MeasurementId"));
                row.addProperty("RecordDate", str(m, "RecordDate"));
                row.addProperty("Bmi", str(m, "BMI"));
                rows.add(row);
            }
            return page(rows, form, "CustomerBmi", null);
        });
        s.route("customer-weight-graph/", form -> graph(s, form, "WeightKG", "WeightGraph"));
        s.route("customer-bmi-graph/", form -> graph(s, form, "BMI", "BmiGraph"));
        s.route("delete-measurements/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            return clear(s, form.get("CustomerUserId"), form.get("MeasurementId"),
                    "bmi".equalsIgnoreCase(form.get("LogType")) ? "BMI" : "WeightKG");
        });
    }

    // ---- helpers

    /** Graph points oldest first, whole numbers (the app's graph models read integers). */
    static JsonObject graph(ClubServer s, Map<String, String> form, String field, String key) {
        if (s.member(form) == null) return ClubServer.unknownMember();
        List<JsonObject> rows = byDateDesc(owned(s, "measurements", form.get("CustomerUserId")));
        JsonArray points = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            String v = str(rows.get(i), field);
            if (v.isEmpty()) continue;
            JsonObject p = new JsonObject();
            p.addProperty(field.equals("BMI") ? "Bmi" : "WeightKG", Math.round(Double.parseDouble(v)));
            p.addProperty("RecordDate", str(rows.get(i), "RecordDate"));
            points.add(p);
        }
        JsonObject data = new JsonObject();
        data.add(key, points);
        if (field.equals("WeightKG")) data.addProperty("TargetWeightKg", targetWeight(s, form));
        return ClubServer.ok("Graph", data);
    }

    /** Clears one logged value from a measurement; the record goes once nothing measured is left in it. */
    static JsonObject clear(ClubServer s, String customer, String id, String field) {
        JsonArray all = array(s, "measurements");
        for (int i = 0; i < all.size(); i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (str(m, "CustomerUserId").equals(customer) && str(m, "MeasurementId").equals(id)) {
                m.remove(field);
                if (str(m, "WeightKG").isEmpty() && str(m, "BMI").isEmpty() && str(m, "Waist").isEmpty()
                        && str(m, "Chest").isEmpty() && str(m, "Hips").isEmpty()) {
                    all.remove(i);
                }
                return ClubServer.ok("Deleted", null);
            }
        }
        return ClubServer.error("No such record", "404");
    }

    static String targetWeight(ClubServer s, Map<String, String> form) {
        JsonElement targets = s.data().get("targetWeights");
        if (targets == null || !targets.getAsJsonObject().has(form.get("CustomerUserId"))) return "";
        return targets.getAsJsonObject().get(form.get("CustomerUserId")).getAsString();
    }

    /** Height in metres from the record, else from the member's latest measurement that has one. */
    static double heightMetres(ClubServer s, JsonObject record, String customer) {
        JsonObject from = record;
        if (str(record, "HeightFeet").isEmpty()) {
            from = null;
            for (JsonObject m : byDateDesc(owned(s, "measurements", customer))) {
                if (from == null && !str(m, "HeightFeet").isEmpty()) from = m;
            }
        }
        if (from == null) return 0;
        try {
            double feet = Double.parseDouble(str(from, "HeightFeet"));
            String inch = str(from, "HeightInch");
            double inches = feet * 12 + (inch.isEmpty() ? 0 : Double.parseDouble(inch));
            return inches * 0.0254;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject page(List<JsonObject> rows, Map<String, String> form, String key, String targetWeight) {
        int pageNo;
        try {
            pageNo = Integer.parseInt(form.getOrDefault("PageNo", "1"));
        } catch (NumberFormatException e) {
            return ClubServer.error("Invalid page", "400");
        }
        if (pageNo < 1) return ClubServer.error("Invalid page", "400");
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNo * PAGE_SIZE); i++) items.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.addProperty("PageNo", String.valueOf(pageNo));
        data.addProperty("TotalCount", String.valueOf(rows.size()));
        if (targetWeight != null) data.addProperty("TargetWeightKg", targetWeight);
        return ClubServer.ok("List", data);
    }

    static List<JsonObject> byDateDesc(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject m) -> {
            LocalDate d = parseDay(str(m, "RecordDate"));
            return d == null ? LocalDate.MIN : d;
        }).thenComparing(m -> Integer.parseInt(str(m, "MeasurementId"))).reversed());
        return sorted;
    }

    static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static boolean positive(String number) {
        try {
            return Double.parseDouble(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    static List<JsonObject> owned(ClubServer s, String key, String customer) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(s, key)) {
            if (str(e.getAsJsonObject(), "CustomerUserId").equals(customer)) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    static boolean remove(JsonArray all, String idKey, String id, String customer) {
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (str(o, idKey).equals(id) && str(o, "CustomerUserId").equals(customer)) {
                all.remove(i);
                return true;
            }
        }
        return false;
    }

    static int nextId(JsonArray all, String idKey) {
        int max = 0;
        for (JsonElement e : all) {
            try {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), idKey)));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
