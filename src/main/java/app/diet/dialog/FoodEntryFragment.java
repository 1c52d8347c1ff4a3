/*
 * Dialog for adding or editing a user's own food item, including name, veg or non-veg, raw or
 * cooked, quantity with units, macros, fibers, category and an optional primary source.
 * newInstance stores its arguments in static fields, onCreate sets the dialog style, onCreateView
 * binds the views and attaches listeners, and onViewCreated fills the three spinners and, in edit
 * mode, prefills every field from editingItem. Typing in the protein, carbs or fats field runs
 * updateCalories through the three watcher classes, which overwrites the calories field. The host,
 * either the parent fragment or the activity, must implement FoodSaveCallback, because onAttach
 * casts it to that type.
 */
package app.diet.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.UiHelper;
import androidx.fragment.app.DialogFragment;

/**
 * Implements the category picker's listener, so a chosen category replaces categoryId and the
 * label text.
 */
public class FoodEntryFragment extends DialogFragment implements CategoryPickerDialog.CategoryPickListener {

    // variables
    public static String mode;
    /**
     * Read only in edit mode, that is, when mode is anything other than "add". In that mode it
     * must be non-null, and its gram and millilitre quantity getters must return non-null strings
     * for prefilling to get past them.
     */
    public static DietList editingItem;
    public static DietCategoryDO dietCategories;
    /**
     * Must be non-null before onViewCreated runs. Its order sets the spinner rows, each shifted
     * down by one because of the placeholder row.
     */
    public static ArrayList<MealItemUnitsDO.MealUnit> mealUnits;
    /**
     * Same rules as mealUnits: it must be non-null before onViewCreated, and its rows are shifted
     * by one for the optional placeholder.
     */
    public static ArrayList<MealItemUnitsDO.PrimarySource> primarySources;
    public LinearLayout unitQtyLayout;
    public EditText unitQtyField;
    public TextView categoryLabel;
    public Spinner unitQtySpinner;
    public TextInputLayout unitQtyInputLayout;
    public RelativeLayout rootContainer;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public FoodSaveCallback callback;
    public ArrayAdapter quantityUnitAdapter;
    public ArrayAdapter unitQtyAdapter;
    public ArrayAdapter primarySourceAdapter;

    /**
     * Label and value lists are kept in step, so index i in each describes the same spinner row.
     * Row 0 is the placeholder, whose value is empty.
     */
    public ArrayList<String> quantityUnitLabels = new ArrayList<>();
    public ArrayList<String> quantityUnitValues = new ArrayList<>();
    /**
     * Holds only the gram and millilitre units taken from the full unit list, plus their own
     * placeholder row.
     */
    public ArrayList<String> unitQtyLabels = new ArrayList<>();
    public ArrayList<String> unitQtyValues = new ArrayList<>();
    public ArrayList<String> primarySourceLabels = new ArrayList<>();
    public ArrayList<String> primarySourceValues = new ArrayList<>();
    public String draftFats = "", draftFoodName = "", draftQuantity = "",
            draftCalories = "", draftProtein = "";
    /**
     * Stays empty in add mode; in edit mode it is copied from editingItem.
     */
    public String itemId = "";
    /**
     * Filled by the edit prefill or by onCategorySelected; an empty value means no category has
     * been chosen.
     */
    public String categoryId = "";
    /**
     * Energy per gram of each macro, used by updateCalories: carbs and protein 4 kcal, fats 9
     * kcal.
     */
    public double carbsKcalPerGram =  4;
    public double fatsKcalPerGram =  9;
    public double proteinKcalPerGram =  4;

    // views
    public LinearLayout mainContainer;
    public NestedScrollView scrollView;
    public TextView heading;
    public ImageView closeButton;
    public EditText foodNameField, quantityField, caloriesField, proteinField, fatsField, carbsField, fibersField;
    public TextView foodTypeLabel, foodSubTypeLabel;
    public RadioGroup foodTypeGroup, foodSubTypeGroup;
    public RadioButton vegRadio, nonVegRadio, rawRadio, cookedRadio;
    public LinearLayout quantityLayout;
    public Spinner quantityUnitSpinner, primarySourceSpinner;
    public Button submitButton;

    // methods

    /**
     * Sets the static fields this sheet reads and returns a new sheet; the values are not kept in
     * a Bundle, so they are lost if the process is recreated.
     */
    public static FoodEntryFragment newInstance(String mode, DietList editingItem, DietCategoryDO dietCategories,
                                                ArrayList<MealItemUnitsDO.MealUnit> mealUnits,
                                                ArrayList<MealItemUnitsDO.PrimarySource> primarySources) {
        // These statics are shared by all instances, so a later newInstance call also changes what
        // an earlier sheet reads if that sheet's view is built again.
        FoodEntryFragment.mode = mode;
        FoodEntryFragment.editingItem = editingItem;
        FoodEntryFragment.dietCategories = dietCategories;
        FoodEntryFragment.mealUnits = mealUnits;
        FoodEntryFragment.primarySources = primarySources;
        return new FoodEntryFragment();
    }

    /**
     * Method to calculate calories for current item
     *
     * @param proteinValue protein amount to calculate
     * @param carbsValue   carbs amount to calculate
     * @param fatsValue    fats amount to calculate
     */
    public static void updateCalories(FoodEntryFragment fragment, String proteinValue, String carbsValue, String fatsValue) {
        // Empty or null text counts as zero. Any other text must parse as a double, otherwise
        // Double.parseDouble throws NumberFormatException to the caller.
        double protein, carbs, fats;

        // fetch the protein amount
        protein = !(proteinValue == null || proteinValue.equalsIgnoreCase("")) ? Double.parseDouble(proteinValue) : 0;

        // fetch the carbs amount
        carbs = !(carbsValue == null || carbsValue.equalsIgnoreCase("")) ? Double.parseDouble(carbsValue) : 0;

        // fetch the fats amount
        fats = !(fatsValue == null || fatsValue.equalsIgnoreCase("")) ? Double.parseDouble(fatsValue) : 0;

        // initialize resultant value
        double calories = protein * fragment.proteinKcalPerGram + carbs * fragment.carbsKcalPerGram + fats * fragment.fatsKcalPerGram;

        // Example: protein 10, carbs 20 and fats 5 give 10*4 + 20*4 + 5*9 = 165.0, which
        // String.valueOf shows as "165.0". The calories field has no watcher of its own, so this
        // write does not trigger another recalculation.
        fragment.caloriesField.setText(String.valueOf(calories));
    }

    /**
     * Method to show an error on spinner choice
     *
     * @param view the spinner whose selected item is marked as invalid
     */
    public final void showSpinnerError(Spinner view) {
        // Acts only when a selected row view exists and is a TextView, as with the
        // simple_spinner_dropdown_item rows used here; otherwise the call does nothing.
        View selectedView = view.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            view.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }

    @Override
    public void onCategorySelected(String label, String value, String code, String colorRefCode, int recordIndex) {
        // Only label and value are used; code, colour code and record index are ignored.
        try {
            categoryId = value;
            categoryLabel.setText(label);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment, when present, is used as the host instead of the activity. Whichever
        // host is chosen must implement FoodSaveCallback, or this cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            callback = (FoodSaveCallback) parent;
        } else {
            callback = (FoodSaveCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style must be set here in onCreate, before the dialog is built, for the
        // bottom-dialog theme to apply.
        this.setStyle(STYLE_NORMAL, R.style.CustomDialogBottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_own_food_item, container, false);
        // If a cast or a listener setup throws, the error is logged and the partly bound view is
        // still returned, which leaves the remaining fields null.
        try {
            rootContainer = view.findViewById(R.id.container);
            unitQtyLayout = view.findViewById(R.id.unitQtyDetailsLay);
            unitQtySpinner = view.findViewById(R.id.spUnitQty);
            unitQtyField = view.findViewById(R.id.extUnitQty);
            mainContainer = (LinearLayout) view.findViewById(R.id.mainContainer);
            scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
            heading = (TextView) view.findViewById(R.id.txtScreenHeading);
            closeButton = (ImageView) view.findViewById(R.id.imgClose);
            foodNameField = (EditText) view.findViewById(R.id.etFoodName);
            foodTypeLabel = (TextView) view.findViewById(R.id.lblFoodType);
            foodTypeGroup = (RadioGroup) view.findViewById(R.id.rgFoodType);
            vegRadio = (RadioButton) view.findViewById(R.id.rbVeg);
            nonVegRadio = (RadioButton) view.findViewById(R.id.rbNonVeg);
            quantityLayout = (LinearLayout) view.findViewById(R.id.linearQuantity);
            quantityField = (EditText) view.findViewById(R.id.etQuantity);
            quantityUnitSpinner = (Spinner) view.findViewById(R.id.spQuantityUnit);
            primarySourceSpinner = (Spinner) view.findViewById(R.id.spPrimarySource);
            caloriesField = (EditText) view.findViewById(R.id.etCalories);
            proteinField = (EditText) view.findViewById(R.id.etProtein);
            fatsField = (EditText) view.findViewById(R.id.etFats);
            carbsField = (EditText) view.findViewById(R.id.etCarbs);
            fibersField = (EditText) view.findViewById(R.id.etFibers);
            submitButton = (Button) view.findViewById(R.id.btnSubmit);
            categoryLabel = (TextView) view.findViewById(R.id.txtSelectCategory);
            unitQtyInputLayout = view.findViewById(R.id.extUnitQtyInputLayout);
            foodSubTypeGroup = view.findViewById(R.id.rgFoodSubType);
            rawRadio = view.findViewById(R.id.rbRaw);
            cookedRadio = view.findViewById(R.id.rbCooked);
            foodSubTypeLabel = view.findViewById(R.id.lblFoodSubType);

            // interaction
            categoryLabel.setOnClickListener(new AddCategoryClickListener(this));
            closeButton.setOnClickListener(new DismissClickListener(this));
            submitButton.setOnClickListener(new SaveFoodClickListener(this));
            try {
                // Choosing a unit shows or hides the per-unit quantity row (see
                // QuantityUnitListener).
                quantityUnitSpinner.setOnItemSelectedListener(new QuantityUnitListener(this));

                UiHelper.applyBoldFont(getContext(), heading, submitButton);
                UiHelper.applySemiBoldFont(getContext(), foodTypeLabel);

                // The watchers are attached before onViewCreated prefills the fields. In edit mode
                // the prefilled macros therefore run updateCalories, and the calories shown are
                // recomputed from them rather than taken from editingItem.
                proteinField.addTextChangedListener(new ProteinWatcher(this));
                carbsField.addTextChangedListener(new CarbsWatcher(this));
                fatsField.addTextChangedListener(new FatsWatcher(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Clearing the reference means the fragment keeps no link to its host after it is
        // detached.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // for unit values
            quantityUnitLabels.add("Select Units");
            quantityUnitValues.add("");
            // A null mealUnits throws here, and everything below, including the edit prefill, is
            // skipped and only logged.
            for (int i = 0; i < mealUnits.size(); i++) {
                quantityUnitLabels.add(mealUnits.get(i).getDisplayName());
                quantityUnitValues.add(mealUnits.get(i).getValue());
            }

            quantityUnitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, quantityUnitLabels);
            quantityUnitSpinner.setAdapter(quantityUnitAdapter);

            // for unit quantity values
            unitQtyLabels.add("Select Units");
            unitQtyValues.add("");
            int unitIndex = -1;
            // Copies into the unit-quantity spinner only labels that match a gram or millilitre
            // spelling, ignoring case. unitIndex only marks whether there was a match. Example:
            // labels [Select Units, Grams, Cup, ml] give [Select Units, Grams], because "ml" is
            // not among the accepted spellings here.
            for (int i = 0; i < quantityUnitLabels.size(); i++) {
                switch (quantityUnitLabels.get(i).toLowerCase()) {
                    case "gram":
                        unitIndex = 0;
                        break;
                    case "grams":
                        unitIndex = 1;
                        break;
                    case "gm":
                        unitIndex = 2;
                        break;
                    case "gms":
                        unitIndex = 3;
                        break;
                    case "millilitre":
                        unitIndex = 4;
                        break;
                    case "millilitres":
                        unitIndex = 5;
                        break;

                    default:
                        unitIndex = -1;
                        break;
                }
                // Covers all six matched spellings; -1 from the default case means the row is
                // skipped.
                if (unitIndex == 0 || unitIndex == 1 || unitIndex == 2 || unitIndex == 3 || unitIndex == 4 || unitIndex == 5) {

                    unitQtyLabels.add(quantityUnitLabels.get(i));
                    unitQtyValues.add(quantityUnitValues.get(i));
                }
            }

            // Matching is done on labels, but the value at the same index is what gets copied into
            // unitQtyValues.
            unitQtyAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitQtyLabels);
            unitQtySpinner.setAdapter(unitQtyAdapter);

            // The placeholder marks the primary source as optional, and its empty value stands for
            // no source chosen.
            primarySourceLabels.add("Select Primary Source (optional)");
            primarySourceValues.add("");
            for (int i = 0; i < primarySources.size(); i++) {
                primarySourceLabels.add(primarySources.get(i).getDisplayName());
                primarySourceValues.add(primarySources.get(i).getValue());
            }

            primarySourceAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, primarySourceLabels);
            primarySourceSpinner.setAdapter(primarySourceAdapter);

            // Any mode other than "add", in any letter case, is treated as edit. A null mode
            // throws and is logged, which leaves the heading and the prefill unset.
            if (mode.equalsIgnoreCase("add")) {
                heading.setText("Add Food");
            } else {
                heading.setText("Edit Food");
                itemId = editingItem.getItemId();

                foodNameField.setText(editingItem.getItemName() != null ? editingItem.getItemName() : "");
                quantityField.setText(editingItem.getQuantity() != null ? editingItem.getQuantity() : "");
                // Uses grams when that value is non-empty and falls back to millilitres otherwise.
                // Both getters must return non-null strings here.
                unitQtyField.setText((editingItem.getQuantityInGms().equals("")) ? editingItem.getQuantityInMl() : editingItem.getQuantityInGms());
                caloriesField.setText(editingItem.getCalories() != null ? editingItem.getCalories() : "");
                proteinField.setText(editingItem.getProtiensInGms() != null ? editingItem.getProtiensInGms() : "");
                fatsField.setText(editingItem.getFatsInGms() != null ? editingItem.getFatsInGms() : "");
                carbsField.setText(editingItem.getCarbsInGms() != null ? editingItem.getCarbsInGms() : "");
                fibersField.setText(editingItem.getFibersInGms() != null ? editingItem.getFibersInGms() : "");
                categoryLabel.setText(editingItem.getCatergoryName() != null ? editingItem.getCatergoryName() : "Select Category");
                categoryId = editingItem.getCatergoryId() != null ? editingItem.getCatergoryId() : "";
                // Only "1" means veg. Null or any other value checks non-veg, so one radio in the
                // group is always checked.
                if (editingItem.getIsVeg() != null && editingItem.getIsVeg().equalsIgnoreCase("1")) {
                    vegRadio.setChecked(true);
                } else {
                    nonVegRadio.setChecked(true);
                }

                // Only "COOKED", in any case, selects cooked; any other value, including null,
                // selects raw.
                if (editingItem.getFoodSubType() != null && editingItem.getFoodSubType().equalsIgnoreCase("COOKED")) {
                    cookedRadio.setChecked(true);
                } else {
                    rawRadio.setChecked(true);
                }

                // The stored unit is compared with values, not labels, so the matching index lines
                // up with the spinner rows. If nothing matches, the placeholder at 0 stays
                // selected.
                if (editingItem.getQuantityUnits() != null && quantityUnitValues.size() > 0) {
                    for (int i = 0; i < quantityUnitValues.size(); i++) {
                        if (editingItem.getQuantityUnits().equalsIgnoreCase(quantityUnitValues.get(i))) {
                            quantityUnitSpinner.setSelection(i);
                            break;
                        }
                    }
                }

                // If both grams and millilitres are set, this block runs first and the millilitre
                // block below then replaces both the field text and the selection. In that case
                // millilitres end up shown, even though the earlier prefill chose grams.
                if (!editingItem.getQuantityInGms().equals("")) {
                    unitQtyField.setText(editingItem.getQuantityInGms());
                    if (unitQtyValues.size() > 0) {
                        for (int i = 0; i < unitQtyValues.size(); i++) {
                            // Compares values here, while the list was filtered by labels, so a
                            // match needs the value itself to be a gram spelling. The first match
                            // wins.
                            if ("grams".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase()) ||
                                    "gram".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase()) ||
                                    "gm".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase()) ||
                                    "gms".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase())
                            ) {
                                unitQtySpinner.setSelection(i);
                                break;
                            }
                        }
                    }
                }

                if (!editingItem.getQuantityInMl().equals("")) {
                    unitQtyField.setText(editingItem.getQuantityInMl());
                    if (unitQtyValues.size() > 0) {
                        for (int i = 0; i < unitQtyValues.size(); i++) {
                            // "ml" can only match through an entry's value, because the label
                            // filter above does not let "ml" into this list.
                            if ("millilitre".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase()) ||
                                    "millilitres".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase()) ||
                                    "ml".equalsIgnoreCase(unitQtyValues.get(i).toLowerCase())
                            ) {
                                unitQtySpinner.setSelection(i);
                                break;
                            }
                        }
                    }
                }

                // If no source is stored or none matches, the optional placeholder at row 0 stays
                // selected.
                if (editingItem.getPrimarySource() != null && primarySourceValues != null && primarySourceValues.size() > 0) {
                    for (int i = 0; i < primarySourceValues.size(); i++) {
                        if (editingItem.getPrimarySource().equalsIgnoreCase(primarySourceValues.get(i))) {
                            primarySourceSpinner.setSelection(i);
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any failure above is logged, and the prefill steps after it are skipped.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * host interface callback
     */
    public interface FoodSaveCallback {
        /**
         * Fifteen string parameters, many next to others of the same type, so passing arguments in
         * the wrong order still compiles without error.
         */
        void onFoodSaved(String itemName, String categoryId, String quantityText, String quantityUnit, String calorie, String protein, String fat, String carb, String fiber, String isVeg, String foodSubType, String primarySource, String unitQuantity, String unitName, String itemId);
    }
}
