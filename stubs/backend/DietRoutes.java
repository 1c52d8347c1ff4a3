// Stand-in endpoints of the club's backend for the Diet area: the calorie goal, the food catalogue (with its units,
// categories and the member's own foods), recipes, the trainer's diet plan day by day, the food log and the weekly
// analysis. What is recorded is kept per member in the server's state; plan nutrition is scaled from the catalogue
// and the analysis is computed from the logged meals.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class DietRoutes {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final String[] NUTRIENTS = {"Calories", "ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms"};

    private DietRoutes() {
    }

    static void register(ClubServer s) {
        // ---- calorie goal (CalorieGoalActivity; an all-empty goal with DirectTracking "1" resets it)
        s.route("add-calorie-budget/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            JsonArray goals = array(s, "calorieGoals");
            if (blank(form.get("GoalId")) && blank(form.get("TotalCalorieBudget"))) {
                if (!"1".equals(form.get("DirectTracking"))) return ClubServer.error("Select a goal", "400");
                removeWhere(goals, "CustomerUserId", member);
                return ClubServer.ok("Calorie goal reset", null);
            }
            double budget = num(form.get("TotalCalorieBudget"));
            if (!(budget > 0)) return ClubServer.error("Invalid calorie budget", "400");
            if (goalName(form.get("GoalId")) == null) return ClubServer.error("Unknown goal", "400");
            JsonObject goal = new JsonObject();
            goal.addProperty("CustomerUserId", member);
            for (String key : new String[]{"GoalId", "CurrentWeight", "TargetWeight", "Protiens", "Fats", "Fibers",
                    "Carbs", "WeeklyWeightTarget", "ActivityLevel", "ActivityLevelTitle", "GoalEndDate", "DirectTracking"}) {
                goal.addProperty(key, value(form, key));
            }
            goal.addProperty("TotalCalorieBudget", fmt(budget));
            goal.addProperty("RecordId", String.valueOf(nextId(goals, "RecordId")));
            removeWhere(goals, "CustomerUserId", member);
            goals.add(goal);
            return ClubServer.ok("Calorie goal saved", goal);
        });

        // ---- catalogue: categories, units, listing/search, own foods, recipes
        s.route("fetch-diet-category/", form -> {
            JsonObject data = new JsonObject();
            data.add("DietCategory", array(s, "dietCategories"));
            return ClubServer.ok("Diet categories", data);
        });
        s.route("meal-units/", form -> ClubServer.ok("Meal units", s.data().get("mealUnits")));
        s.route("diet-item-listing/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            int page = (int) num(form.get("PageNo"));
            if (!(page >= 1)) return ClubServer.error("Invalid page", "400");
            String term = value(form, "SearchTerm").trim().toLowerCase(Locale.ROOT);
            String category = value(form, "DietCategoryId");
            boolean recipes = "1".equals(form.get("IsRecipe"));
            LocalDate day = day(form.get("RecordDate"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : array(s, "foodItems")) {
                JsonObject item = e.getAsJsonObject();
                if ("1".equals(str(item, "IsSelfAdded")) && !member.equals(str(item, "CustomerUserId"))) continue;
                if (recipes && !"1".equals(str(item, "IsRecipe"))) continue;
                if (!term.isEmpty() && !str(item, "ItemName").toLowerCase(Locale.ROOT).contains(term)) continue;
                if (!blank(category) && !"0".equals(category) && !category.equals(str(item, "CatergoryId"))) continue;
                JsonObject row = item.deepCopy();
                row.remove("CustomerUserId");
                row.addProperty("IsLogged", day != null && logged(s, member, day, value(form, "MealId"),
                        str(item, "MasterItemId"), null) != null ? "1" : "0");
                found.add(row);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) list.add(found.get(i));
            JsonObject data = new JsonObject();
            data.add("DietList", list);
            data.addProperty("TotalCount", String.valueOf(found.size()));
            return ClubServer.ok(recipes ? "Recipes" : "Food items", data);
        });
        s.route("add-master-meal-items/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            if (blank(form.get("ItemName"))) return ClubServer.error("Enter the food name", "400");
            if (!(num(form.get("Quantity")) > 0) || blank(form.get("QuantityUnits"))) return ClubServer.error("Invalid quantity", "400");
            for (String key : new String[]{"Calories", "ProtiensInGms", "FatsInGms", "CarbsInGms", "FibersInGms"}) {
                if (!(num(form.get(key)) >= 0)) return ClubServer.error("Invalid " + key, "400");
            }
            JsonObject category = find(array(s, "dietCategories"), "DietCategoryId", form.get("DietCategoryId"));
            if (category == null) return ClubServer.error("Unknown category", "400");
            JsonObject item;
            if (!blank(form.get("ItemId"))) {
                item = find(array(s, "foodItems"), "MasterItemId", form.get("ItemId"));
                if (item == null || !"1".equals(str(item, "IsSelfAdded")) || !member.equals(str(item, "CustomerUserId"))) {
                    return ClubServer.error("No such food item of yours", "404");
                }
            } else {
                item = new JsonObject();
                item.addProperty("MasterItemId", String.valueOf(nextId(array(s, "foodItems"), "MasterItemId")));
                item.addProperty("CustomerUserId", member);
                item.addProperty("IsSelfAdded", "1");
                item.addProperty("IsVerified", "0");
                item.addProperty("IsRecipe", "0");
                item.add("Variants", new JsonArray());
                array(s, "foodItems").add(item);
            }
            item.addProperty("ItemName", form.get("ItemName").trim());
            item.addProperty("IsVeg", value(form, "FoodType"));
            for (String key : new String[]{"Quantity", "QuantityUnits", "Calories", "ProtiensInGms", "FatsInGms", "CarbsInGms",
                    "FibersInGms", "PrimarySource", "QuantityInMl", "FoodSubType"}) {
                item.addProperty(key, value(form, key));
            }
            String gms = value(form, "QuantityInGms");
            // A quantity given in grams is its own weight in grams.
            if (blank(gms) && isGrams(form.get("QuantityUnits"))) gms = form.get("Quantity");
            item.addProperty("QuantityInGms", gms);
            item.addProperty("CatergoryId", str(category, "DietCategoryId"));
            item.addProperty("CatergoryName", str(category, "DietCategoryName"));
            return ClubServer.ok("Food item saved", item);
        });
        s.route("delete-master-meal-items/", form -> {
            JsonObject item = find(array(s, "foodItems"), "MasterItemId", form.get("MasterItemId"));
            if (item == null || !"1".equals(str(item, "IsSelfAdded"))) return ClubServer.error("No such food item of yours", "404");
            array(s, "foodItems").remove(item);
            // Deleting a food erases every log of it.
            removeWhere(array(s, "dietLogs"), "MasterItemId", str(item, "MasterItemId"));
            return ClubServer.ok("Food item deleted", null);
        });
        s.route("reciepe-details/", form -> {
            JsonObject item = find(array(s, "foodItems"), "MasterItemId", form.get("MasterItemId"));
            if (item == null || !"1".equals(str(item, "IsRecipe"))) return ClubServer.error("Recipe not found", "404");
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(item);
            data.add("DietList", list);
            data.addProperty("TotalCount", "1");
            return ClubServer.ok("Recipe details", data);
        });

        // ---- trainer plans (PlansActivity) and the member's plan day by day (DietDays/DietPlan)
        s.route("trainer-diet-plans/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            JsonArray list = new JsonArray();
            for (JsonElement e : array(s, "dietPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (!blank(form.get("TrainerUserId")) && !form.get("TrainerUserId").equals(str(plan, "TrainerId"))
                        && !"1".equals(str(plan, "IsCreatedByGym"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"CreatedDate", "DietPlanGoal", "DietPlanId", "DietPlanImage", "DietPlanLevel",
                        "DietPlanName", "DisplayPicture", "IsCreatedByGym", "TrainerId", "TrainerName"}) {
                    row.addProperty(key, str(plan, key));
                }
                row.addProperty("DietPlanTotalDays", String.valueOf(plan.getAsJsonArray("Days").size()));
                list.add(row);
            }
            return ClubServer.ok("Diet plans", list);
        });
        s.route("assign-diet-plans/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            if (find(array(s, "dietPlans"), "DietPlanId", form.get("DietPlanId")) == null) return ClubServer.error("Unknown diet plan", "404");
            JsonArray assignments = array(s, "dietAssignments");
            removeWhere(assignments, "CustomerUserId", form.get("CustomerUserId"));
            JsonObject a = new JsonObject();
            a.addProperty("CustomerUserId", form.get("CustomerUserId"));
            a.addProperty("DietPlanId", form.get("DietPlanId"));
            a.addProperty("AssignedDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US)));
            assignments.add(a);
            return ClubServer.ok("Diet plan assigned", a);
        });
        s.route("trainer-diet-days/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            List<LocalDate> dates = new ArrayList<>();
            for (String d : value(form, "Dates").split(",")) {
                if (d.trim().isEmpty()) continue;
                LocalDate date = day(d.trim());
                if (date == null) return ClubServer.error("Invalid date " + d, "400");
                dates.add(date);
            }
            JsonObject data = new JsonObject();
            JsonArray days = new JsonArray();
            data.add("DietPlanDays", days);
            JsonObject assignment = find(array(s, "dietAssignments"), "CustomerUserId", member);
            JsonObject plan = assignment == null ? null : find(array(s, "dietPlans"), "DietPlanId", str(assignment, "DietPlanId"));
            JsonObject goal = find(array(s, "calorieGoals"), "CustomerUserId", member);
            data.addProperty("WeeklyTargetCalories", goal == null ? "" : fmt(num(str(goal, "TotalCalorieBudget")) * 7));
            if (plan == null) {
                data.addProperty("TotalCalories", "0");
                return ClubServer.ok("No diet plan assigned", data);
            }
            double[] total = new double[NUTRIENTS.length];
            boolean complete = true;
            for (JsonElement d : plan.getAsJsonArray("Days")) {
                JsonObject planDay = d.getAsJsonObject();
                double dayCalories = 0;
                for (JsonElement m : planDay.getAsJsonArray("Meals")) {
                    for (JsonElement i : m.getAsJsonObject().getAsJsonArray("Items")) {
                        JsonObject item = scaled(s, i.getAsJsonObject());
                        for (int n = 0; n < NUTRIENTS.length; n++) total[n] += num(str(item, NUTRIENTS[n]));
                        dayCalories += num(str(item, "Calories"));
                        if (loggedAnyDay(s, member, str(item, "ItemId")) == null) complete = false;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("DayCount", String.valueOf(days.size() + 1));
                row.addProperty("DayId", str(planDay, "DayId"));
                row.addProperty("DayName", str(planDay, "DayName"));
                row.addProperty("DayNotes", str(planDay, "DayNotes"));
                row.addProperty("Calories", fmt(dayCalories));
                days.add(row);
            }
            int clients = 0;
            for (JsonElement a : array(s, "dietAssignments")) {
                if (str(a.getAsJsonObject(), "DietPlanId").equals(str(plan, "DietPlanId"))) clients++;
            }
            data.addProperty("AssignClientCount", String.valueOf(clients));
            data.addProperty("IsPlanComplete", complete ? "1" : "0");
            data.addProperty("PlanName", str(plan, "DietPlanName"));
            data.addProperty("TotalCalories", fmt(total[0]));
            data.addProperty("TotalProteins", fmt(total[1]));
            data.addProperty("TotalCarbs", fmt(total[2]));
            data.addProperty("TotalFats", fmt(total[3]));
            data.addProperty("TotalFibers", fmt(total[4]));
            data.addProperty("CreatedBy", str(plan, "TrainerName"));
            data.addProperty("AssignedDate", str(assignment, "AssignedDate"));
            data.addProperty("Notes", str(plan, "Notes"));
            return ClubServer.ok("Diet plan days for " + dates.size() + " dates", data);
        });
        s.route("customer-diet-plan/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            LocalDate logDay = day(blank(form.get("LogDate")) ? form.get("RecordDate") : form.get("LogDate"));
            if (logDay == null || day(form.get("RecordDate")) == null) return ClubServer.error("Invalid date", "400");
            JsonObject assignment = find(array(s, "dietAssignments"), "CustomerUserId", member);
            JsonObject plan = assignment == null ? null : find(array(s, "dietPlans"), "DietPlanId", str(assignment, "DietPlanId"));
            JsonObject goal = find(array(s, "calorieGoals"), "CustomerUserId", member);
            JsonObject planDay = null;
            if (plan != null) {
                JsonArray days = plan.getAsJsonArray("Days");
                planDay = find(days, "DayId", form.get("DayId"));
                if (planDay == null && blank(form.get("DayId")) && days.size() > 0) {
                    // A dated view without a plan day follows the plan's days in turn from the assigned date.
                    LocalDate start = day(str(assignment, "AssignedDate"));
                    long n = start == null ? 0 : Math.floorMod(logDay.toEpochDay() - start.toEpochDay(), days.size());
                    planDay = days.get((int) n).getAsJsonObject();
                }
                if (planDay == null) return ClubServer.error("No such day in your diet plan", "404");
            }
            JsonObject data = new JsonObject();
            data.addProperty("AssignedDate", assignment == null ? "" : str(assignment, "AssignedDate"));
            data.addProperty("DietPlanId", plan == null ? "" : str(plan, "DietPlanId"));
            data.addProperty("PlanName", plan == null ? "" : str(plan, "DietPlanName"));
            data.addProperty("TrainerName", plan == null ? "" : str(plan, "TrainerName"));
            data.addProperty("TrainerId", plan == null ? "" : str(plan, "TrainerId"));
            data.addProperty("IsCreatedByGym", plan == null ? "" : str(plan, "IsCreatedByGym"));
            data.addProperty("Notes", planDay == null ? "" : str(planDay, "DayNotes"));
            data.add("SponsoredFeed", new JsonArray());
            JsonArray meals = new JsonArray();
            double planned = 0;
            Set<String> shown = new LinkedHashSet<>();
            if (planDay != null) {
                for (JsonElement m : planDay.getAsJsonArray("Meals")) {
                    JsonObject meal = m.getAsJsonObject();
                    JsonObject change = mealChange(s, member, str(plan, "DietPlanId"), str(planDay, "DayId"), str(meal, "MealId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("MealId", str(meal, "MealId"));
                    row.addProperty("MealName", change != null ? str(change, "MealName") : str(meal, "MealName"));
                    row.addProperty("MealTime", change != null ? str(change, "MealTime") : str(meal, "MealTime"));
                    row.addProperty("MealNotes", change != null && change.has("Notes") ? str(change, "Notes") : str(meal, "MealNotes"));
                    JsonArray items = new JsonArray();
                    for (JsonElement i : meal.getAsJsonArray("Items")) {
                        JsonObject item = scaled(s, i.getAsJsonObject());
                        planned += num(str(item, "Calories"));
                        JsonArray alternates = new JsonArray();
                        if (i.getAsJsonObject().has("AlternateFoods")) {
                            for (JsonElement alt : i.getAsJsonObject().getAsJsonArray("AlternateFoods")) {
                                alternates.add(withLog(s, member, logDay, str(meal, "MealId"), scaled(s, alt.getAsJsonObject()), shown));
                            }
                        }
                        withLog(s, member, logDay, str(meal, "MealId"), item, shown).add("AlternateFoods", alternates);
                        items.add(item);
                    }
                    extraLogs(s, member, logDay, str(meal, "MealId"), items, shown);
                    row.add("MealItems", items);
                    meals.add(row);
                }
            }
            // The meals the member added (the menu's Add Meal), with their logs: to a plan day, or to a dated day.
            for (JsonObject meal : objects(s, "addedMeals", member)) {
                boolean here = blank(str(meal, "DayId")) ? str(meal, "RecordDate").equals(day(form.get("RecordDate")).format(ISO))
                        : planDay != null && str(meal, "DayId").equals(str(planDay, "DayId")) && str(meal, "DietPlanId").equals(str(plan, "DietPlanId"));
                if (!here) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"MealId", "MealName", "MealTime"}) row.addProperty(key, str(meal, key));
                row.addProperty("MealNotes", str(meal, "Notes"));
                JsonArray items = new JsonArray();
                extraLogs(s, member, logDay, str(meal, "MealId"), items, shown);
                row.add("MealItems", items);
                meals.add(row);
            }
            data.addProperty("TargetCalories", goal != null ? str(goal, "TotalCalorieBudget") : planDay != null ? fmt(planned) : "");
            data.add("DietPlanList", meals);
            return ClubServer.ok("Diet plan", data);
        });
        s.route("change-meal-info/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            if (blank(form.get("MealName"))) return ClubServer.error("Enter the meal name", "400");
            JsonObject plan = find(array(s, "dietPlans"), "DietPlanId", form.get("DietPlanId"));
            JsonObject planDay = plan == null ? null : find(plan.getAsJsonArray("Days"), "DayId", form.get("DayId"));
            JsonObject added = null;
            for (JsonObject meal : objects(s, "addedMeals", form.get("CustomerUserId"))) {
                if (str(meal, "MealId").equals(form.get("MealId"))) added = meal;
            }
            if (blank(form.get("MealId"))) {
                // An empty MealId adds a meal: to the plan day named, or else to the day sent.
                if (blank(form.get("DayId")) ? day(form.get("RecordDate")) == null : planDay == null) {
                    return ClubServer.error("No such day to add the meal to", "404");
                }
                added = new JsonObject();
                added.addProperty("CustomerUserId", form.get("CustomerUserId"));
                added.addProperty("MealId", nextMealId(s));
                added.addProperty("DietPlanId", blank(form.get("DayId")) ? "" : form.get("DietPlanId"));
                added.addProperty("DayId", value(form, "DayId"));
                added.addProperty("RecordDate", blank(form.get("DayId")) ? day(form.get("RecordDate")).format(ISO) : "");
                array(s, "addedMeals").add(added);
            }
            if (added != null) {
                added.addProperty("MealName", form.get("MealName").trim());
                added.addProperty("MealTime", value(form, "MealTime"));
                if (form.containsKey("Notes")) added.addProperty("Notes", form.get("Notes"));
                return ClubServer.ok(form.containsKey("Notes") ? "Note saved" : "Meal saved", added);
            }
            if (planDay == null || find(planDay.getAsJsonArray("Meals"), "MealId", form.get("MealId")) == null) {
                return ClubServer.error("No such meal in your diet plan", "404");
            }
            JsonObject change = mealChange(s, form.get("CustomerUserId"), form.get("DietPlanId"), form.get("DayId"), form.get("MealId"));
            if (change == null) {
                change = new JsonObject();
                for (String key : new String[]{"CustomerUserId", "DietPlanId", "DayId", "MealId"}) change.addProperty(key, form.get(key));
                array(s, "mealChanges").add(change);
            }
            change.addProperty("MealName", form.get("MealName").trim());
            change.addProperty("MealTime", value(form, "MealTime"));
            change.addProperty("RecordDate", value(form, "RecordDate"));
            if (form.containsKey("Notes")) change.addProperty("Notes", form.get("Notes"));
            return ClubServer.ok(form.containsKey("Notes") ? "Note saved" : "Meal updated", change);
        });

        // ---- the food log
        s.route("record-diet/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            LocalDate date = day(form.get("RecordDate"));
            if (date == null) return ClubServer.error("Invalid record date", "400");
            if (!(num(form.get("Quantity")) > 0) || blank(form.get("QuantityUnits"))) return ClubServer.error("Invalid quantity", "400");
            if (!(num(form.get("Calories")) >= 0)) return ClubServer.error("Invalid calories", "400");
            if (find(array(s, "foodItems"), "MasterItemId", form.get("MasterItemId")) == null) return ClubServer.error("Unknown food item", "404");
            JsonArray logs = array(s, "dietLogs");
            JsonObject log = null;
            if (!blank(form.get("RecordId"))) {
                log = find(logs, "RecordId", form.get("RecordId"));
                if (log == null || !member.equals(str(log, "CustomerUserId"))) return ClubServer.error("No such record", "404");
            }
            if (log == null) {
                log = new JsonObject();
                log.addProperty("RecordId", String.valueOf(nextId(logs, "RecordId")));
                log.addProperty("CustomerUserId", member);
                logs.add(log);
            }
            for (String key : new String[]{"MealId", "ItemId", "Quantity", "QuantityUnits", "Protiens", "Fats", "Carbs", "Fibers",
                    "Calories", "MasterItemId", "PrimarySource", "IsVeg", "QuantityInMl", "QuantityInGms", "DietCategoryId", "FoodSubType"}) {
                log.addProperty(key, value(form, key));
            }
            log.addProperty("RecordDate", date.format(ISO));
            JsonObject data = new JsonObject();
            data.addProperty("RecordId", str(log, "RecordId"));
            data.addProperty("RecordDate", form.get("RecordDate"));
            return ClubServer.ok("Meal item logged", data);
        });
        s.route("delete-record-diet/", form -> {
            JsonObject log = find(array(s, "dietLogs"), "RecordId", form.get("RecordId"));
            if (log == null) return ClubServer.error("No such record", "404");
            array(s, "dietLogs").remove(log);
            return ClubServer.ok("Meal item unlogged", null);
        });
        s.route("customer-diet-logs/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            Set<String> dates = new TreeSet<>();
            for (JsonObject log : logsOf(s, form.get("CustomerUserId"))) dates.add(str(log, "RecordDate"));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            dates.forEach(list::add);
            data.add("Logs", list);
            return ClubServer.ok("Diet logs", data);
        });
        s.route("customer-diet-plan-analysis/", form -> {
            if (s.member(form) == null) return ClubServer.unknownMember();
            String member = form.get("CustomerUserId");
            LocalDate start = day(form.get("StartDate"));
            LocalDate end = day(form.get("EndDate"));
            if (start == null || end == null || end.isBefore(start)) return ClubServer.error("Invalid date range", "400");
            double[] sum = new double[5];
            Set<String> meals = new LinkedHashSet<>();
            Set<String> days = new TreeSet<>();
            JsonArray intake = new JsonArray();
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                double dayCalories = 0;
                for (JsonObject log : logsOf(s, member)) {
                    if (!str(log, "RecordDate").equals(d.format(ISO))) continue;
                    dayCalories += num(str(log, "Calories"));
                    sum[1] += num(str(log, "Protiens"));
                    sum[2] += num(str(log, "Carbs"));
                    sum[3] += num(str(log, "Fats"));
                    sum[4] += num(str(log, "Fibers"));
                    meals.add(d + "/" + str(log, "MealId"));
                    days.add(d.format(ISO));
                }
                sum[0] += dayCalories;
                JsonObject row = new JsonObject();
                row.addProperty("Date", d.format(ISO));
                row.addProperty("DailyEarnedCalories", fmt(dayCalories));
                intake.add(row);
            }
            // Days still to come are neither logged nor missed.
            LocalDate last = end.isAfter(LocalDate.now()) ? LocalDate.now() : end;
            long elapsed = last.isBefore(start) ? 0 : last.toEpochDay() - start.toEpochDay() + 1;
            JsonObject goal = find(array(s, "calorieGoals"), "CustomerUserId", member);
            JsonObject data = new JsonObject();
            data.addProperty("CaloriesConsumed", fmt(sum[0]));
            data.addProperty("AvgCaloriesPerDay", days.isEmpty() ? "0" : fmt(sum[0] / days.size()));
            data.addProperty("MealsLogged", String.valueOf(meals.size()));
            data.addProperty("DaysLogged", String.valueOf(days.size()));
            data.addProperty("DaysMissed", String.valueOf(Math.max(0, elapsed - days.size())));
            JsonArray breakdown = new JsonArray();
            String[] names = {"Protein", "Carbs", "Fats", "Fibers"};
            for (int n = 0; n < names.length; n++) {
                JsonObject b = new JsonObject();
                b.addProperty("Name", names[n]);
                b.addProperty("Value", fmt(sum[n + 1]));
                breakdown.add(b);
            }
            data.add("CaloriesBreakdown", breakdown);
            data.add("DailyCaloriesIntake", intake);
            data.addProperty("CustomerGoal", goal == null ? "" : goalName(str(goal, "GoalId")));
            data.addProperty("CustomerWeeklyWeightTarget", goal == null ? "" : str(goal, "WeeklyWeightTarget"));
            data.addProperty("DailyTargetCalories", goal == null ? "" : str(goal, "TotalCalorieBudget"));
            data.addProperty("GoalEndDate", goal == null ? "" : str(goal, "GoalEndDate"));
            return ClubServer.ok("Diet analysis", data);
        });
    }

    /** The goal codes the calorie goal screen offers. */
    static String goalName(String goalId) {
        if ("2".equals(goalId)) return "Weight Loss";
        if ("3".equals(goalId)) return "Weight Gain";
        if ("6".equals(goalId)) return "Maintain Weight";
        return null;
    }

    /** A plan item ({ItemId, MasterItemId, Quantity, QuantityUnits}) with the catalogue's nutrition scaled to it. */
    static JsonObject scaled(ClubServer s, JsonObject planItem) {
        JsonObject food = find(array(s, "foodItems"), "MasterItemId", str(planItem, "MasterItemId"));
        if (food == null) throw new IllegalStateException("Plan item names unknown food " + str(planItem, "MasterItemId"));
        double quantity = num(str(planItem, "Quantity"));
        JsonObject basis = food;
        if (!str(food, "QuantityUnits").equalsIgnoreCase(str(planItem, "QuantityUnits"))) {
            JsonObject variant = find(food.getAsJsonArray("Variants"), "QuantityUnits", str(planItem, "QuantityUnits"));
            if (variant != null) basis = variant;
        }
        double factor = quantity / num(str(basis, "Quantity"));
        JsonObject item = new JsonObject();
        item.addProperty("ItemId", str(planItem, "ItemId"));
        item.addProperty("MasterItemId", str(food, "MasterItemId"));
        item.addProperty("ItemName", str(food, "ItemName"));
        item.addProperty("Quantity", str(planItem, "Quantity"));
        item.addProperty("QuantityUnits", str(planItem, "QuantityUnits"));
        for (String key : NUTRIENTS) item.addProperty(key, fmt(num(str(basis, key)) * factor));
        item.addProperty("QuantityInGms", blank(str(basis, "QuantityInGms")) ? "" : fmt(num(str(basis, "QuantityInGms")) * factor));
        item.addProperty("QuantityInMl", blank(str(basis, "QuantityInMl")) ? "" : fmt(num(str(basis, "QuantityInMl")) * factor));
        item.addProperty("IsVeg", str(food, "IsVeg"));
        item.addProperty("DietCategoryId", str(food, "CatergoryId"));
        item.addProperty("DietCategoryName", str(food, "CatergoryName"));
        item.addProperty("PrimarySource", str(food, "PrimarySource"));
        item.addProperty("FoodSubType", str(food, "FoodSubType"));
        item.addProperty("IsRecipe", str(food, "IsRecipe"));
        item.add("Variants", food.getAsJsonArray("Variants").deepCopy());
        item.addProperty("RecordId", "");
        item.addProperty("RecordDate", "");
        item.addProperty("LogType", "PLAN");
        return item;
    }

    /** Marks a plan item with the member's log of it on that day and meal, logged quantities shown as logged. */
    static JsonObject withLog(ClubServer s, String member, LocalDate day, String mealId, JsonObject item, Set<String> shown) {
        JsonObject log = logged(s, member, day, mealId, str(item, "MasterItemId"), str(item, "ItemId"));
        if (log != null) shown.add(str(log, "RecordId"));
        return withLog(item, log);
    }

    static JsonObject withLog(JsonObject item, JsonObject log) {
        if (log != null) {
            item.addProperty("RecordId", str(log, "RecordId"));
            item.addProperty("RecordDate", str(log, "RecordDate"));
            item.addProperty("Quantity", str(log, "Quantity"));
            item.addProperty("QuantityUnits", str(log, "QuantityUnits"));
            item.addProperty("Calories", str(log, "Calories"));
            item.addProperty("ProtiensInGms", str(log, "Protiens"));
            item.addProperty("CarbsInGms", str(log, "Carbs"));
            item.addProperty("FatsInGms", str(log, "Fats"));
            item.addProperty("FibersInGms", str(log, "Fibers"));
        }
        return item;
    }

    /** Foods the member logged into the meal from the food list (no plan item) are listed after the plan's. */
    static void extraLogs(ClubServer s, String member, LocalDate day, String mealId, JsonArray items, Set<String> shown) {
        for (JsonObject log : logsOf(s, member)) {
            if (shown.contains(str(log, "RecordId")) || !str(log, "RecordDate").equals(day.format(ISO))
                    || !str(log, "MealId").equals(mealId)) continue;
            JsonObject planItem = new JsonObject();
            planItem.addProperty("ItemId", "");
            planItem.addProperty("MasterItemId", str(log, "MasterItemId"));
            planItem.addProperty("Quantity", str(log, "Quantity"));
            planItem.addProperty("QuantityUnits", str(log, "QuantityUnits"));
            JsonObject item = scaled(s, planItem);
            item.addProperty("LogType", "SELF");
            shown.add(str(log, "RecordId"));
            items.add(withLog(item, log));
        }
    }

    static JsonObject logged(ClubServer s, String member, LocalDate day, String mealId, String masterItemId, String itemId) {
        for (JsonObject log : logsOf(s, member)) {
            if (!str(log, "RecordDate").equals(day.format(ISO))) continue;
            if (!blank(mealId) && !mealId.equals(str(log, "MealId"))) continue;
            if (!blank(itemId) ? itemId.equals(str(log, "ItemId")) : masterItemId.equals(str(log, "MasterItemId"))) return log;
        }
        return null;
    }

    static JsonObject loggedAnyDay(ClubServer s, String member, String itemId) {
        for (JsonObject log : logsOf(s, member)) {
            if (itemId.equals(str(log, "ItemId"))) return log;
        }
        return null;
    }

    static List<JsonObject> logsOf(ClubServer s, String member) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(s, "dietLogs")) {
            if (member.equals(str(e.getAsJsonObject(), "CustomerUserId"))) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    /** The member's rows under key. */
    static List<JsonObject> objects(ClubServer s, String key, String member) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(s, key)) {
            if (member.equals(str(e.getAsJsonObject(), "CustomerUserId"))) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    /** A new meal's id, above every plan meal's and every added meal's. */
    static String nextMealId(ClubServer s) {
        int next = nextId(array(s, "addedMeals"), "MealId");
        for (JsonElement p : array(s, "dietPlans")) {
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("Days")) {
                next = Math.max(next, nextId(d.getAsJsonObject().getAsJsonArray("Meals"), "MealId"));
            }
        }
        return String.valueOf(next);
    }

    static JsonObject mealChange(ClubServer s, String member, String planId, String dayId, String mealId) {
        for (JsonElement e : array(s, "mealChanges")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "CustomerUserId").equals(member) && str(c, "DietPlanId").equals(planId)
                    && str(c, "DayId").equals(dayId) && str(c, "MealId").equals(mealId)) return c;
        }
        return null;
    }

    /** The app sends days as yyyy-MM-dd, dd/MM/yyyy or yyyy/MM/dd; null when the text is none of them. */
    static LocalDate day(String text) {
        if (blank(text)) return null;
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "yyyy/MM/dd"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    static boolean isGrams(String unit) {
        String u = unit == null ? "" : unit.toLowerCase(Locale.ROOT);
        return u.equals("grams") || u.equals("gram") || u.equals("gm") || u.equals("gms");
    }

    static JsonArray array(ClubServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static void removeWhere(JsonArray list, String key, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (str(list.get(i).getAsJsonObject(), key).equals(value)) list.remove(i);
        }
    }

    static int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, (int) num(str(e.getAsJsonObject(), key)));
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String value(Map<String, String> form, String key) {
        return form.get(key) == null ? "" : form.get(key).trim();
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The number in the text, or NaN when there is none (so every comparison with it fails). */
    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String fmt(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
