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
    static final String[] PROFILE_KEYS = {"CustomerFirstName", "CustomerLastName", "CustomerEmail", "CustomerMobile",
            "CustomerGender", "CustomerDOB", "CustomerStreetAddr1", "CustomerStreetAddr2", "CustomerLandmark", "CustomerCity",
            "CustomerState", "CustomerPincode", "CustomerCountry", "CustomerEmergencyFirstName", "CustomerEmergencyLastName",
            "CustomerEmergencyPhoneNo", "CustomerEmergencyEmail", "CustomerEmergencyRelation", "CustomerEmploymentStatus",
            "CustomerLevel", "CustomerHeight", "CustomerWeightKg", "MotivationStatus", "CustomerGoal", "CustomerProfilePic",
            "CustomerSourceOfPromo", "CustomerOrganizationName"};
    static final String[] BODY_PARTS = {"Chest", "Waist", "Hips", "Bust", "Midway", "Thighs", "Knees", "Calves", "UpperArm",
            "Forearm", "Neck", "Shoulder", "Wrist", "UpperAbdomen", "LowerAbdomen"};
    static final Map<String, String> PROBLEM_DURATIONS = Map.of("FEW_DAYS", "Few days", "ONE_MONTH", "One month",
            "MORE_THEN_MONTH", "More than a month");
    static final Map<String, String> HOW_STARTS = Map.of("D_T", "Direct trauma", "O_A", "Over activity", "SDN", "Suddenly",
            "UK", "Unknown");
    static final List<String> HEALTH_QUESTIONS = List.of("TakingAnyDrugPrescriptions", "HeartCondition", "PhysicalActivityPain",
            "NonPhysicalActivityPain", "AnyDizziness", "AnyJointProblem", "DoctorPrescritionForBP", "OtherReasonPhysicalActivity",
            "Smoking", "Alcohol", "AnyMedicine", "AnySurgery", "Pregnancy", "AnyPreExisitingInjury");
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

        // ---- medical history (MedicalHistoryActivity): the club's pointers, marked with what the member chose
        s.route("medical-history-pointers/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject mine = one(s, "medicalHistories", form.get("CustomerUserId"));
            List<String> chosen = mine == null ? List.of() : List.of(str(mine, "MedicalId").split(","));
            JsonArray pointers = new JsonArray();
            for (JsonElement p : array(s, "medicalHistoryPointers")) {
                JsonObject point = p.getAsJsonObject().deepCopy();
                point.addProperty("isSelected", chosen.contains(str(point, "Id")) ? "1" : "0");
                pointers.add(point);
            }
            JsonObject data = new JsonObject();
            data.add("MedicalHistoryPointers", pointers);
            data.addProperty("Notes", mine == null ? "" : str(mine, "Note"));
            return ClubServer.ok("Medical history", data);
        });
        s.route("medical-history-submit-details/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String ids = form.getOrDefault("MedicalId", "");
            String note = form.getOrDefault("Note", "");
            if (ids.isEmpty() && note.isEmpty()) return ClubServer.error("Select at least one point or add a note", "400");
            if (!ids.isEmpty()) {
                for (String id : ids.split(",")) {
                    boolean known = false;
                    for (JsonElement p : array(s, "medicalHistoryPointers")) {
                        known |= str(p.getAsJsonObject(), "Id").equals(id);
                    }
                    if (!known) return ClubServer.error("Unknown medical history point " + id, "400");
                }
            }
            JsonObject mine = one(s, "medicalHistories", form.get("CustomerUserId"));
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("CustomerUserId", form.get("CustomerUserId"));
                array(s, "medicalHistories").add(mine);
            }
            mine.addProperty("MedicalId", ids);
            mine.addProperty("Note", note);
            return ClubServer.ok("Your medical history has been saved.", null);
        });

        // ---- profile (ProfileEditActivity, UserProfileActivity, CompleteProfileActivity)
        s.route("customer-profile/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject data = new JsonObject();
            int filled = 0;
            for (String key : PROFILE_KEYS) {
                String value = str(member, key);
                data.addProperty(key, value);
                if (!value.isEmpty()) filled++;
            }
            data.addProperty("CustomerUserId", str(member, "CustomerUserId"));
            data.addProperty("MemberId", str(member, "CustomerMemberId"));
            data.addProperty("CustomerAge", age(str(member, "CustomerDOB")));
            data.addProperty("TotalCheckins", String.valueOf(owned(s, "checkins", str(member, "CustomerUserId")).size()));
            int percent = Math.round(filled * 100f / PROFILE_KEYS.length);
            data.addProperty("CustomerProfileMeterPercentage", String.valueOf(percent));
            data.addProperty("CustomerProfileMeterMsg", percent == 100 ? "Your profile is complete"
                    : "Your profile is " + percent + "% complete");
            return ClubServer.ok("Customer profile", data);
        });
        s.route("edit-customer-profile/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            if (form.getOrDefault("CustomerFirstName", "").trim().isEmpty()) return ClubServer.error("First name is required", "400");
            String gender = form.getOrDefault("CustomerGender", "");
            if (!gender.isEmpty() && !gender.equalsIgnoreCase("male") && !gender.equalsIgnoreCase("female")) {
                return ClubServer.error("Invalid gender", "400");
            }
            String dob = form.getOrDefault("CustomerDOB", "");
            if (!dob.isEmpty()) {
                try {
                    LocalDate.parse(dob, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US));
                } catch (DateTimeParseException e) {
                    return ClubServer.error("Invalid date of birth", "400");
                }
            }
            for (Map.Entry<String, String> f : form.entrySet()) {
                String key = f.getKey();
                if (key.equals("CustomerUserId")) continue;
                if (key.equals("CustomerWeight")) key = "CustomerWeightKg";
                if (key.equals("CustomerFitnessLevel")) key = "CustomerLevel";
                // Email and mobile identify the member at sign-in; an empty value leaves them as they are.
                if ((key.equals("CustomerEmail") || key.equals("CustomerMobile")) && f.getValue().trim().isEmpty()) continue;
                member.addProperty(key, f.getValue().trim());
            }
            // The goal is sent by its id from the goal list; the profile shows its name.
            for (JsonElement g : array(s, "workoutGoals")) {
                if (str(g.getAsJsonObject(), "WorkoutGoalId").equals(form.getOrDefault("CustomerGoal", ""))) {
                    member.addProperty("CustomerGoalId", str(g.getAsJsonObject(), "WorkoutGoalId"));
                    member.addProperty("CustomerGoal", str(g.getAsJsonObject(), "WorkoutGoalName"));
                }
            }
            return ClubServer.ok("Profile has been updated", null);
        });
        s.route("fetch-goal-level/", form -> {
            JsonObject data = new JsonObject();
            data.add("WorkoutGoals", array(s, "workoutGoals"));
            data.add("WorkoutLevels", array(s, "workoutLevels"));
            return ClubServer.ok("Goals and levels", data);
        });
        s.route("customer-profile-pic-upload/", form ->
                storePicture(s.member(form), form, "ProfilePic", "photo", "CustomerProfilePic", "Profile picture updated"));

        // ---- body measurements log and graphs (MeasurementsListActivity)
        s.route("client-measurements/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : byDateDesc(owned(s, "measurements", form.get("CustomerUserId")))) {
                boolean body = false;
                for (String part : BODY_PARTS) body |= !str(m, part).isEmpty();
                if (!body && str(m, "BodyFat").isEmpty()) continue;
                JsonObject row = m.deepCopy();
                row.remove("CustomerUserId");
                if (!row.has("RecordedBy")) row.addProperty("RecordedBy", "Self");
                // The member may change or delete only what they recorded themselves.
                row.addProperty("IsAllowed", str(row, "RecordedBy").equals("Self") ? "1" : "0");
                rows.add(row);
            }
            return page(rows, form, "ClientMeasurements", null);
        });
        s.route("customer-measurement-graphs/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            List<JsonObject> rows = byDateDesc(owned(s, "measurements", form.get("CustomerUserId")));
            JsonArray graphs = new JsonArray();
            for (String part : BODY_PARTS) {
                JsonArray values = new JsonArray();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    String v = str(rows.get(i), part);
                    if (v.isEmpty() || !positive(v)) continue;
                    JsonObject point = new JsonObject();
                    point.addProperty("MeasurementId", str(rows.get(i), "MeasurementId"));
                    point.addProperty("RecordDate", str(rows.get(i), "RecordDate"));
                    point.addProperty("Value", Math.round(Double.parseDouble(v)));
                    values.add(point);
                }
                if (values.size() == 0) continue;
                JsonObject graph = new JsonObject();
                graph.addProperty("Name", part);
                graph.add("GraphValues", values);
                graphs.add(graph);
            }
            JsonObject data = new JsonObject();
            data.add("MeasurementGraphs", graphs);
            return ClubServer.ok("Measurement graphs", data);
        });
        s.route("delete-measurement/", form -> {
            JsonArray all = array(s, "measurements");
            for (int i = 0; i < all.size(); i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (str(m, "MeasurementId").equals(form.get("MeasurementId"))) {
                    if (!str(m, "RecordedBy").isEmpty() && !str(m, "RecordedBy").equals("Self")) {
                        return ClubServer.error("This measurement was recorded by your trainer", "403");
                    }
                    all.remove(i);
                    return ClubServer.ok("Measurement deleted", null);
                }
            }
            return ClubServer.error("No such measurement", "404");
        });

        // ---- physiotherapy assessment (PhysiotherapyAssessmentActivity)
        s.route("physio-form-info/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject mine = one(s, "physioForms", form.get("CustomerUserId"));
            JsonObject data = mine == null ? new JsonObject() : mine.deepCopy();
            data.remove("CustomerUserId");
            return ClubServer.ok("Physiotherapy form", data);
        });
        s.route("add-physio-form/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String duration = PROBLEM_DURATIONS.get(form.getOrDefault("ProblemDuration", ""));
            String start = HOW_STARTS.get(form.getOrDefault("HowStart", ""));
            if (form.getOrDefault("CheifComplain", "").trim().isEmpty()) return ClubServer.error("Enter your complaint", "400");
            if (duration == null) return ClubServer.error("Invalid problem duration", "400");
            if (start == null) return ClubServer.error("Invalid start of the problem", "400");
            if (form.get("HowStart").equals("UK") && form.getOrDefault("UnknownReason", "").trim().isEmpty()) {
                return ClubServer.error("Enter the reason", "400");
            }
            int grade;
            try {
                grade = Integer.parseInt(form.getOrDefault("PainGrade", ""));
            } catch (NumberFormatException e) {
                return ClubServer.error("Invalid pain grade", "400");
            }
            if (grade < 0 || grade > 10) return ClubServer.error("Pain grade must be from 0 to 10", "400");
            JsonObject mine = one(s, "physioForms", form.get("CustomerUserId"));
            String id = form.getOrDefault("PhysioId", "");
            if (!id.isEmpty() && (mine == null || !str(mine, "PhysioId").equals(id))) return ClubServer.error("No such form", "404");
            String[] images = {"ImageOne", "ImageTwo", "ImageThree", "ImageFour"};
            for (String image : images) {
                String value = form.getOrDefault(image, "");
                if (value.isEmpty()) return ClubServer.error("Four photos are needed", "400");
                if (value.startsWith("http")) continue; // a photo kept from the saved form
                try {
                    java.util.Base64.getMimeDecoder().decode(value);
                } catch (IllegalArgumentException e) {
                    return ClubServer.error("A photo could not be read", "400");
                }
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("CustomerUserId", form.get("CustomerUserId"));
                mine.addProperty("PhysioId", String.valueOf(nextId(array(s, "physioForms"), "PhysioId")));
                array(s, "physioForms").add(mine);
            }
            mine.addProperty("CheifComplain", form.get("CheifComplain"));
            mine.addProperty("ProblemDurationValue", form.get("ProblemDuration"));
            mine.addProperty("ProblemDuration", duration);
            mine.addProperty("HowStartValue", form.get("HowStart"));
            mine.addProperty("HowStart", start);
            mine.addProperty("UnknownReason", form.getOrDefault("UnknownReason", ""));
            mine.addProperty("PainGrade", String.valueOf(grade));
            mine.addProperty("Note", form.getOrDefault("Note", ""));
            for (String image : images) {
                String value = form.get(image);
                mine.addProperty(image, value.startsWith("http") ? value : "https://club.example/physio/" + str(mine, "PhysioId")
                        + "/" + image + "." + form.getOrDefault("Extension", "jpg").replaceFirst("^\\.", ""));
            }
            return ClubServer.ok("Form updated successfully", null);
        });

        // ---- children's yoga registration (AddChildFormActivity); this form names the member CustomerUserID
        s.route("view-child-yogi-form/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonObject mine = one(s, "childYogiForms", form.get("CustomerUserId"));
            JsonObject data = new JsonObject();
            if (mine != null) {
                data = mine.deepCopy();
                data.remove("CustomerUserId");
                // Shown in the form's own dd-MM-yyyy.
                data.addProperty("ChildOneDOB", shownDob(str(mine, "ChildOneDOB")));
                data.addProperty("ChildTwoDOB", shownDob(str(mine, "ChildTwoDOB")));
            }
            return ClubServer.ok("Child yogi form", data);
        });
        s.route("child-yogi-register/", form -> {
            Map<String, String> member = new java.util.HashMap<>(form);
            member.put("CustomerUserId", form.getOrDefault("CustomerUserID", ""));
            if (s.member(member) == null) return ClubServer.unknownMember();
            if (form.getOrDefault("ChildName1", "").trim().isEmpty()) return ClubServer.error("Enter the child's name", "400");
            if (form.getOrDefault("ChildLocation1", "").trim().isEmpty()) return ClubServer.error("Enter the location", "400");
            if (childDob(form.getOrDefault("ChildDOB1", "")) == null) return ClubServer.error("Enter a valid birth date", "400");
            boolean second = !form.getOrDefault("ChildName2", "").trim().isEmpty();
            if (second && childDob(form.getOrDefault("ChildDOB2", "")) == null) return ClubServer.error("Enter a valid birth date", "400");
            for (String g : new String[]{form.getOrDefault("ChildGender1", ""), second ? form.getOrDefault("ChildGender2", "") : "Male"}) {
                if (!g.equalsIgnoreCase("male") && !g.equalsIgnoreCase("female")) return ClubServer.error("Select a gender", "400");
            }
            JsonObject mine = one(s, "childYogiForms", member.get("CustomerUserId"));
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("CustomerUserId", member.get("CustomerUserId"));
                mine.addProperty("ChildFormId", String.valueOf(nextId(array(s, "childYogiForms"), "ChildFormId")));
                array(s, "childYogiForms").add(mine);
            }
            mine.addProperty("RefCode", form.getOrDefault("RefCode", ""));
            mine.addProperty("ChildOneName", form.get("ChildName1").trim());
            mine.addProperty("ChildLocation", form.get("ChildLocation1").trim());
            mine.addProperty("ChildOneDOB", form.get("ChildDOB1"));
            mine.addProperty("ChildOneGender", form.get("ChildGender1"));
            mine.addProperty("ChildTwoName", second ? form.get("ChildName2").trim() : "");
            mine.addProperty("ChildTwoDOB", second ? form.get("ChildDOB2") : "");
            mine.addProperty("ChildTwoGender", second ? form.get("ChildGender2") : "");
            JsonObject data = new JsonObject();
            data.addProperty("ChildId", str(mine, "ChildFormId"));
            return ClubServer.ok("Form uploaded successfully", data);
        });

        // ---- customer information form (CustomerInformationFormActivity)
        s.route("bleedfit-customer-profile/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"CustomerUserId", "CustomerProfilePic", "CustomerFirstName", "CustomerLastName",
                    "CustomerGender", "CustomerDOB", "CustomerEmail", "CustomerWeightKg", "CustomerHeight", "CustomerGoal", "CustomerLevel"}) {
                data.addProperty(key, str(member, key));
            }
            for (String question : HEALTH_QUESTIONS) data.addProperty(question, ""); // unanswered until saved
            JsonObject saved = one(s, "customerInfoForms", form.get("CustomerUserId"));
            if (saved != null) {
                for (Map.Entry<String, JsonElement> e : saved.entrySet()) data.add(e.getKey(), e.getValue());
            }
            return ClubServer.ok("Customer information", data);
        });
        s.route("add-customer-info-form/", form -> {
            JsonObject member = s.member(form);
            if (member == null) return ClubServer.unknownMember();
            if (form.getOrDefault("CustomerFirstName", "").trim().length() < 2) return ClubServer.error("Enter your first name", "400");
            if (form.getOrDefault("CustomerDOB", "").trim().isEmpty()) return ClubServer.error("Select your date of birth", "400");
            String email = form.getOrDefault("CustomerEmail", "");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ClubServer.error("Enter a valid email", "400");
            for (String number : new String[]{"CustomerWeight", "CustomerHeight", "CustomerWaist"}) {
                String v = form.getOrDefault(number, "");
                if (!v.isEmpty() && !positive(v)) return ClubServer.error("Invalid " + number, "400");
            }
            for (String question : HEALTH_QUESTIONS) {
                String value = form.getOrDefault(question, "").trim();
                if (!value.isEmpty() && !value.equals("Yes") && !value.equals("No")) {
                    return ClubServer.error("Answer " + question + " with Yes or No", "400");
                }
            }
            JsonObject saved = one(s, "customerInfoForms", form.get("CustomerUserId"));
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("CustomerUserId", form.get("CustomerUserId"));
                array(s, "customerInfoForms").add(saved);
            }
            for (Map.Entry<String, String> f : form.entrySet()) {
                String key = f.getKey();
                if (key.equals("CustomerUserId")) continue;
                String value = f.getValue().trim();
                saved.addProperty(key.equals("CustomerWeight") ? "CustomerWeightKg" : key, value);
            }
            return ClubServer.ok("Your information has been saved", null);
        });
    }

    // ---- helpers

    /** A child's birth date as sent (yyyy-MM-dd), not in the future; else null. */
    static LocalDate childDob(String text) {
        try {
            LocalDate d = LocalDate.parse(text, DateTimeFormatter.ISO_LOCAL_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String shownDob(String stored) {
        LocalDate d = childDob(stored);
        return d == null ? "" : d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US));
    }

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

    /** Whole years since a birth date as the profile screens send it (MM/dd/yyyy); "" when there is none. */
    static String age(String dob) {
        try {
            LocalDate born = LocalDate.parse(dob, DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US));
            return String.valueOf(java.time.Period.between(born, LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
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

    /** The single record of this member under key, or null. */
    static JsonObject one(ClubServer s, String key, String customer) {
        List<JsonObject> mine = owned(s, key, customer);
        return mine.isEmpty() ? null : mine.get(0);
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

    /** Stores a member's uploaded picture (Base64 under the form's field, jpg or png) under a new versioned URL in the
     *  member's urlKey, as the profile and the cover picture uploads do. */
    static JsonObject storePicture(JsonObject member, Map<String, String> form, String field, String name, String urlKey,
                                   String message) {
        if (member == null) return ClubServer.unknownMember();
        String picture = form.getOrDefault(field, "");
        String extension = form.getOrDefault("Extension", "").toLowerCase(Locale.US);
        if (picture.isEmpty() || !(extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png"))) {
            return ClubServer.error("Please choose a jpg or png picture", "400");
        }
        try {
            java.util.Base64.getMimeDecoder().decode(picture);
        } catch (IllegalArgumentException e) {
            return ClubServer.error("The picture could not be read", "400");
        }
        String versionKey = field + "Version";
        int version = member.has(versionKey) ? member.get(versionKey).getAsInt() + 1 : 1;
        member.addProperty(versionKey, version);
        String url = "https://club.example/members/" + str(member, "CustomerUserId") + "/" + name + "-" + version + "." + extension;
        member.addProperty(urlKey, url);
        JsonObject data = new JsonObject();
        data.addProperty(urlKey, url);
        return ClubServer.ok(message, data);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
