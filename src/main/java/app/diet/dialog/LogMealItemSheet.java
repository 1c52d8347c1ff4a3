/*
 * Fills a bottom sheet for one meal item, taken from a diet-plan item or a food-list item, and
 * keeps the shown calories and macros in step with the quantity the user types. onAttach picks the
 * host callback, and onCreateView binds the views and sets their fonts. onViewCreated then reads
 * the static input fields and builds the unit list, with a placeholder at index 0. It also
 * preselects the item's unit and prefills the quantity and nutrient labels. Last, it registers the
 * unit, quantity, recipe and submit listeners, each given this sheet. updateNutrition turns string
 * amounts into per-unit values and totals, and stores the per-unit values in fields on the sheet.
 */
package app.diet.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.util.AppLog;
import app.util.UiHelper;
import app.ui.sheet.SheetBaseFragment;
import app.common.StringBuilderUtil;

/**
 * Bottom sheet for logging one meal item. It reads its input from static fields (sourceType,
 * mealItem or dietList, mealIndex, itemIndex), so these must be set before the sheet is shown; a
 * sheet restored after the process was killed has lost them and closes.
 */
public class LogMealItemSheet extends SheetBaseFragment {


    /**
     * Host callback set in onAttach and cleared in onDetach, so it is null whenever the sheet is
     * not attached.
     */
    public MealLogListener listener;

    public LinearLayout container;
    public ImageView vegImage;
    public TextView categoryText, itemNameText, caloriesText, quantityLabel;
    public TextInputLayout quantityInput;
    public EditText quantityEdit;
    public Spinner unitSpinner;
    public TextView nutritionalLabel,proteinsLabel,proteinsValue,carbsLabel,carbsValue,fatsLabel,fatsValue,fibresLabel,fibresValue;
    public Button submitButton;
    public TextView viewRecipeLabel,subTypeLabel;

    // sourceType is "dietPlan" or "food"
    public static String   mealType,sourceType;

    /**
     * Spinner entries rebuilt on each onViewCreated. Index 0 is always the "Select Food Unit"
     * placeholder, and the real units start at index 1.
     */
    public ArrayList<String> unitOptions = new ArrayList<>();
    public ArrayList<String> extraOptions = new ArrayList<>();
    public ArrayAdapter unitAdapter;

    /**
     * Per-unit nutrient values written by updateNutrition. They stay 0.0 until it has parsed its
     * inputs without an exception.
     */
    public double caloriesPerUnit = 0.0;
    public double proteinsPerUnit = 0.0;
    public double carbsPerUnit = 0.0;
    public double fibresPerUnit = 0.0;
    public double fatsPerUnit = 0.0;

    /**
     * Read only when sourceType is "dietPlan". It is static, so it outlives this instance and is
     * shared by every sheet.
     */
    public static CustomerDietPlanDO.DietPlanDO.MealItem mealItem;
    /**
     * Read only when sourceType is "food". newInstance sets it.
     */
    public static DietList dietList;
    /**
     * Static list positions, set by newInstance and kept here for the listeners that receive this
     * sheet.
     */
    public static int mealIndex,itemIndex;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 375.0 shows as "375" and 2.5
     * as "2.5".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Base unit chosen in onViewCreated: "grams", "ml" or the item's single unit. The
     * variants-only case leaves it as it was. listedUnit and the first nutrient labels read it.
     */
    public String unitName="";


    /**
     * The cast throws ClassCastException if neither the parent fragment nor the host context
     * implements MealLogListener, so every host of this sheet must implement it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Listener lookup — prefer parent fragment, fallback to activity.
        Fragment parent = getParentFragment();
        // A parent fragment takes priority. The activity context is used only when the sheet is
        // not nested in a fragment.
        if (parent != null) {
            listener = (MealLogListener) parent;
        } else {
            listener = (MealLogListener) context;
        }
    }

    /**
     * Only inflates the layout and binds the views. The content is filled in onViewCreated, which
     * runs after this returns the root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.log_diet_meal_item_bottom_sheet, container, false);


        this.container = root.findViewById(R.id.mainContainer);
        vegImage = root.findViewById(R.id.vegImg);
        categoryText = root.findViewById(R.id.lblCategory);
        itemNameText = root.findViewById(R.id.lblItemName);
        caloriesText = root.findViewById(R.id.lblItemCal);
        quantityLabel = root.findViewById(R.id.lblFoodQty);
        quantityInput = root.findViewById(R.id.quantityInput);
        quantityEdit = root.findViewById(R.id.etQuantity);
        unitSpinner = root.findViewById(R.id.spQtyUnit);
        nutritionalLabel = root.findViewById(R.id.lblNutritional);
        proteinsLabel = root.findViewById(R.id.lblProteins);
        proteinsValue = root.findViewById(R.id.lblProteinsUnit);
        carbsLabel = root.findViewById(R.id.lblCarbs);
        carbsValue = root.findViewById(R.id.lblCarbsUnit);
        fatsLabel = root.findViewById(R.id.lblFats);
        fatsValue = root.findViewById(R.id.lblFatsUnit);
        fibresLabel = root.findViewById(R.id.lblFibres);
        fibresValue = root.findViewById(R.id.lblFibresUnit);
        submitButton = root.findViewById(R.id.btnSubmit);
        viewRecipeLabel = root.findViewById(R.id.lblViewRecipe);
        subTypeLabel = root.findViewById(R.id.lblSubType);


        // Underlines the recipe label so it reads as a link. Its click handler is set in
        // onViewCreated.
        viewRecipeLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


        UiHelper.applyBoldFont(getContext(),itemNameText,submitButton);
        UiHelper.applyMediumFont(getContext(),caloriesText,categoryText,subTypeLabel);
        UiHelper.applySemiBoldFont(getContext(),quantityLabel,nutritionalLabel,viewRecipeLabel);
        UiHelper.applyRegularFont(getContext(),proteinsLabel,proteinsValue,carbsLabel,carbsValue,fatsLabel,fatsValue,fibresLabel,fibresValue);


        return root;
    }

    /**
     * Dropping the reference keeps the sheet from calling a host it has left.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Sets the static fields this sheet reads for a food-list item and returns a new sheet. The
     * third argument and the meal units are not read here: the unit spinner is built from the
     * item's own variants and units.
     */
    public static LogMealItemSheet newInstance(DietList item, String mealType, String unused, int mealIndex, int itemIndex,
                                               String sourceType, MealItemUnitsDO mealItemUnits) {
        // Only the food-list path is set up here. The sheet reads these statics later, in
        // onViewCreated.
        LogMealItemSheet.dietList = item;
        LogMealItemSheet.mealType = mealType;
        LogMealItemSheet.mealIndex = mealIndex;
        LogMealItemSheet.itemIndex = itemIndex;
        LogMealItemSheet.sourceType = sourceType;
        return new LogMealItemSheet();
    }

    /**
     * Marks the spinner's selected item as invalid; nothing is shown while no item view is drawn.
     */
    public final void showErrorInSpinner(Spinner spinner) {
        // getSelectedView is null when the spinner has not laid out an item view. The instanceof
        // test then fails and no error is shown.
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }

    /**
     * Maps the item's stated unit onto the spelling used in unitOptions, so the preselect loop can
     * find it. With unitName "grams", "Gms" and "gram" both become "grams". With unitName "ml",
     * "Millilitres" becomes "ml". Any other unit is returned unchanged.
     */
    private String listedUnit(String unit) {
        String u = unit.toLowerCase();
        // The comparison lower-cases only the argument. unitName must equal "grams" or "ml"
        // exactly, which holds when onViewCreated set it.
        if (unitName.equals("grams") && (u.equals("gm") || u.equals("gms") || u.equals("gram") || u.equals("grams"))) {
            return "grams";
        }
        if (unitName.equals("ml") && (u.equals("ml") || u.equals("millilitre") || u.equals("millilitres"))) {
            return "ml";
        }
        return unit;
    }

    /**
     * Runs after onCreateView, so every bound view exists here. The nutrient labels get their
     * first text here, before updateNutrition runs.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment instance can build its view more than once, so both lists are emptied
        // before being refilled. Without this the units would repeat.
        unitOptions.clear();
        extraOptions.clear();

        // The static source fields are lost after process death. Closing with state loss avoids an
        // exception if the state has already been saved.
        if (sourceType == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The two branches do the same work on different models. A change to one usually needs the
        // same change in the other.
        if(sourceType.equalsIgnoreCase("dietPlan")) {
            itemNameText.setText(mealItem.getItemName());

            // isVeg "1" shows the veg icon and "0" the non-veg icon, after trimming and ignoring
            // case. Null or any other value hides the icon.
            if(mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("1"))
            { vegImage.setImageResource(R.drawable.vegetarian_food_icon); }
            else if(mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("0"))
            { vegImage.setImageResource(R.drawable.non_vegetarian_food_icon); }
            else {
                UiHelper.hideViews(vegImage);
            }

            // A blank category name hides the label instead of showing "Category: " alone.
            if(mealItem.getDietCategoryName()!=null && !mealItem.getDietCategoryName().trim().equalsIgnoreCase(""))
            {
                categoryText.setText(StringBuilderUtil.newBuilder("Category: ").append(mealItem.getDietCategoryName()).toString());
            }
            else
            {
                UiHelper.hideViews(categoryText);
            }

           if(mealItem.getFoodSubType()!=null && !mealItem.getFoodSubType().trim().equalsIgnoreCase(""))
           {
               // Only the exact, case-sensitive value "COOKED" shows "cooked". Any other non-blank
               // value, including "cooked", shows "raw".
               StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("Food sub-type: "),mealItem.getFoodSubType().equals("COOKED")?"cooked":"raw",subTypeLabel);
           }
           else
           {
               UiHelper.hideViews(subTypeLabel);
           }


            // The placeholder is added first in every case, so real units start at index 1.
            unitOptions.add("Select Food Unit");
            // Gram-based items list every variant unit except gram spellings, then one "grams"
            // entry last. Variants "Cup", "Gms", "Bowl" with quantityInGms "100" give
            // [placeholder, Cup, Bowl, grams]. The quantity strings are not null-checked, so a
            // null there throws.
            if(mealItem.getVariants() !=null && !mealItem.getQuantityInGms().equalsIgnoreCase("") && !mealItem.getQuantityInGms().equalsIgnoreCase("0") && !mealItem.getQuantityInGms().equalsIgnoreCase("none")) {
                for(int i=0;i<mealItem.getVariants().size();i++)
                {
                    // This local unitName hides the field. Only the assignment after the loop
                    // changes the field.
                    String unitName = mealItem.getVariants().get(i).getQuantityUnits().toLowerCase();
                    if (
                            !unitName.equals("gm") &&
                                    !unitName.equals("gms") &&
                                    !unitName.equals("gram") &&
                                    !unitName.equals("grams")
                    ) {
                        unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());

                    }
                }
                unitOptions.add("grams");
                unitName="grams";
            }
            else if(mealItem.getVariants() !=null && !mealItem.getQuantityInMl().equalsIgnoreCase("") && !mealItem.getQuantityInMl().equalsIgnoreCase("0") && !mealItem.getQuantityInMl().equalsIgnoreCase("none")) {
                // Volume-based items get the same treatment with millilitre spellings, and "ml" is
                // added last. This branch runs only when the gram branch did not.
                for(int i=0;i<mealItem.getVariants().size();i++)
                {
                    String unitName = mealItem.getVariants().get(i).getQuantityUnits().toLowerCase();

                    if (
                            !unitName.equals("ml") &&
                                    !unitName.equals("millilitre") &&
                                    !unitName.equals("millilitres")
                    ) {
                        unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());

                    }
                }
                unitOptions.add("ml");
                unitName="ml";
            }
            // If variants exist, fill the unit spinner with their units
            else if(mealItem.getVariants() != null && mealItem.getVariants().size() > 0) {
                // Variants without a gram or ml base quantity are listed as they are. unitName is
                // not set in this case.
                for(int i = 0; i < mealItem.getVariants().size(); i++) {
                    unitOptions.add(mealItem.getVariants().get(i).getQuantityUnits());
                }
            }
            else if(mealItem.getQuantityUnits() !=null && !mealItem.getQuantityUnits().equalsIgnoreCase("")) {

                // Without variants, the item's own unit is the only choice after the placeholder
                // and also becomes the base unit.
                unitOptions.add(mealItem.getQuantityUnits());
                unitName=mealItem.getQuantityUnits();
            }

            // The adapter wraps unitOptions itself, so later changes to the list show only after
            // notifyDataSetChanged.
            unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions);
            unitSpinner.setAdapter(unitAdapter);

            // A blank or null calorie value shows "0 kcal". The value is shown as given;
            // updateNutrition is what scales it.
            if(mealItem.getCalories() !=null && !mealItem.getCalories().equalsIgnoreCase(""))
            { caloriesText.setText(mealItem.getCalories()+" kcal"); }
            else
            { caloriesText.setText("0 kcal"); }

            // The quantity is set before the text watcher is added, so this prefill does not
            // trigger a recalculation.
            if(mealItem.getQuantity() !=null  && !mealItem.getQuantity().equalsIgnoreCase(""))
            { quantityEdit.setText(mealItem.getQuantity()); }

            // The size check always passes because the placeholder is present. The preselection
            // depends only on the item having a unit.
            if(mealItem.getQuantityUnits() !=null && !mealItem.getQuantityUnits().equalsIgnoreCase("") && unitOptions.size() > 0) {
                for(int i=0;i<unitOptions.size();i++)
                {
                    // Each option that fails to match sets the selection to index 1, the first
                    // real unit. A match selects its own index and stops the loop. Quantity unit
                    // "gm" with unitName "grams" becomes "grams" and selects the last entry. With
                    // no match the selection ends on index 1.
                    if(listedUnit(mealItem.getQuantityUnits()).equalsIgnoreCase(unitOptions.get(i)))
                    {
                        unitSpinner.setSelection(i);
                        break;
                    }
                    else
                    {
                        unitSpinner.setSelection(1);
                    }
                }
            }


            // Before any recalculation each label reads value, space, unitName, so 8 with base
            // grams shows "8 grams". A blank value shows 0. updateNutrition later rewrites these
            // labels with a " g" suffix.
            if(mealItem.getProtiensInGms() !=null && !mealItem.getProtiensInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(mealItem.getProtiensInGms()).append(" "),unitName,proteinsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,proteinsValue);
            }

            if(mealItem.getCarbsInGms() !=null && !mealItem.getCarbsInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(mealItem.getCarbsInGms()).append(" "),unitName,carbsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,carbsValue);
            }

            if(mealItem.getFatsInGms() !=null && !mealItem.getFatsInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(mealItem.getFatsInGms()).append(" "),unitName,fatsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,fatsValue);
            }

            if(mealItem.getFibersInGms() !=null && !mealItem.getFibersInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(mealItem.getFibersInGms()).append(" "),unitName,fibresValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,fibresValue);
            }

            // The recipe link shows only when isRecipe is "1", ignoring case. Otherwise it is
            // hidden.
            if(mealItem.getIsRecipe() !=null && mealItem.getIsRecipe().equalsIgnoreCase("1"))
            {
                UiHelper.showViews(viewRecipeLabel);
            }
            else
            {
                UiHelper.hideViews(viewRecipeLabel);
            }

        }

        else if(sourceType.equalsIgnoreCase("food")) {
            // Same steps as the diet-plan branch, reading from dietList. The category getter here
            // is getCatergoryName.
            itemNameText.setText(dietList.getItemName());

            if(dietList.getIsVeg()!=null &&dietList.getIsVeg().trim().equalsIgnoreCase("1"))
            { vegImage.setImageResource(R.drawable.vegetarian_food_icon); }
            else if(dietList.getIsVeg() != null && dietList.getIsVeg().trim().equalsIgnoreCase("0"))
            { vegImage.setImageResource(R.drawable.non_vegetarian_food_icon); }
            else {
                UiHelper.hideViews(vegImage);
            }

           if(dietList.getCatergoryName()!=null && !dietList.getCatergoryName().trim().equalsIgnoreCase(""))
            { categoryText.setText(StringBuilderUtil.newBuilder("Category: ").append(dietList.getCatergoryName()).toString()); }
            else { UiHelper.hideViews(categoryText); }

           if(dietList.getFoodSubType()!=null && !dietList.getFoodSubType().trim().equalsIgnoreCase(""))
            {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("Food sub-type: "),dietList.getFoodSubType().equals("COOKED")?"cooked":"raw",subTypeLabel);
            }
            else {
               UiHelper.hideViews(subTypeLabel);
            }

            unitOptions.add("Select Food Unit");
            // Builds the same gram and ml unit lists as the diet-plan branch, using dietList's
            // variants and base quantities.
            if(dietList.getVariants() !=null && !dietList.getQuantityInGms().equalsIgnoreCase("") && !dietList.getQuantityInGms().equalsIgnoreCase("0") && !dietList.getQuantityInGms().equalsIgnoreCase("none")) {
                for(int i=0;i<dietList.getVariants().size();i++)
                {
                    String unitName = dietList.getVariants().get(i).getQuantityUnits().toLowerCase();
                    if (
                            !unitName.equals("gm") &&
                                    !unitName.equals("gms") &&
                                    !unitName.equals("gram") &&
                                    !unitName.equals("grams")
                    ) {
                        unitOptions.add(dietList.getVariants().get(i).getQuantityUnits());

                    }
                }
                unitOptions.add("grams");
                unitName="grams";
            }
            else if(dietList.getVariants() !=null && !dietList.getQuantityInMl().equalsIgnoreCase("") && !dietList.getQuantityInMl().equalsIgnoreCase("0") && !dietList.getQuantityInMl().equalsIgnoreCase("none")) {
                for(int i=0;i<dietList.getVariants().size();i++)
                {
                    String unitName = dietList.getVariants().get(i).getQuantityUnits().toLowerCase();

                    if (
                            !unitName.equals("ml") &&
                                    !unitName.equals("millilitre") &&
                                    !unitName.equals("millilitres")
                    ) {
                        unitOptions.add(dietList.getVariants().get(i).getQuantityUnits());

                    }
                }
                unitOptions.add("ml");
                unitName="ml";
            }
            // If variants exist, fill the unit spinner with their units
            else if(dietList.getVariants() != null && dietList.getVariants().size() > 0) {
                for(int i = 0; i < dietList.getVariants().size(); i++) {
                    unitOptions.add(dietList.getVariants().get(i).getQuantityUnits());
                }
            }
            else if(dietList.getQuantityUnits() !=null && !dietList.getQuantityUnits().equalsIgnoreCase("")) {

                unitOptions.add(dietList.getQuantityUnits());
                unitName=dietList.getQuantityUnits();
            }

            unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions);
            unitSpinner.setAdapter(unitAdapter);

            if(dietList.getCalories() !=null && !dietList.getCalories().equalsIgnoreCase(""))
            { caloriesText.setText(dietList.getCalories()+" kcal"); }
            else
            { caloriesText.setText("0 kcal"); }

            if(dietList.getQuantity() !=null  && !dietList.getQuantity().equalsIgnoreCase(""))
            { quantityEdit.setText(dietList.getQuantity()); }

            // Preselects the item's unit the same way as in the diet-plan branch. Without a match
            // the selection ends on index 1.
            if(dietList.getQuantityUnits() !=null && !dietList.getQuantityUnits().equalsIgnoreCase("") && unitOptions.size() > 0) {
                for(int i=0;i<unitOptions.size();i++)
                {
                    if(listedUnit(dietList.getQuantityUnits()).equalsIgnoreCase(unitOptions.get(i)))
                    {
                        unitSpinner.setSelection(i);
                        break;
                    }
                    else
                    {
                        unitSpinner.setSelection(1);
                    }
                }
            }


            if(dietList.getProtiensInGms() !=null && !dietList.getProtiensInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(dietList.getProtiensInGms()).append(" "),unitName,proteinsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,proteinsValue);
            }

            if(dietList.getCarbsInGms() !=null && !dietList.getCarbsInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(dietList.getCarbsInGms()).append(" "),unitName,carbsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,carbsValue);
            }

            if(dietList.getFatsInGms() !=null && !dietList.getFatsInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(dietList.getFatsInGms()).append(" "),unitName,fatsValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,fatsValue);
            }

            if(dietList.getFibersInGms() !=null && !dietList.getFibersInGms().equalsIgnoreCase("")) {
                StringBuilderUtil.appendAndSet(new StringBuilder().append(dietList.getFibersInGms()).append(" "),unitName,fibresValue);
            }
            else {
                StringBuilderUtil.appendAndSet(StringBuilderUtil.newBuilder("0 "),unitName,fibresValue);
            }


            // Shows the recipe link only for items whose isRecipe is "1".
            if(dietList.getIsRecipe() !=null && dietList.getIsRecipe().equalsIgnoreCase("1"))
            { UiHelper.showViews(viewRecipeLabel); }
            else
            { UiHelper.hideViews(viewRecipeLabel); }

        }


   // Spinner (Unit) listener....

        unitSpinner.setOnItemSelectedListener(new UnitSelectedListener(this));




   // Quantity Edit text listener....

        quantityEdit.addTextChangedListener(new QuantityTextWatcher(this));




    // View Recipe listener....

        viewRecipeLabel.setOnClickListener(new RecipeOpenClickListener(this));



    // Submit button click listener....

        submitButton.setOnClickListener(new SaveFoodClickListener2(this));


    }

    /**
     * Recalculates totals as amount / mealListQty × quantityEntered. For example, mealListQty
     * "100", calories "250", protein "8" and quantity "150" give 2.5 kcal and 0.08 per unit, shown
     * as "375 kcal" and "12 g". Any exception, such as non-numeric input, is caught and logged. If
     * quantityEntered fails to parse, nothing changes at all.
     */
    public void updateNutrition(String quantityEntered, String mealListQty, String calAmount,String pAmount,String cAmount,String fiAmount,String fAmount,String qtyUnit) {
        try {
            AppLog.logError("Data Qty " + quantityEntered + " MealQty " + mealListQty + " Cal " + calAmount + " Protein " + pAmount + " Carbs " + cAmount + " Fibers " + fiAmount + " Fats " + fAmount + " Unit " + qtyUnit);
            // Only empty strings become "1". A null amount stays null, and parsing it throws into
            // the catch block.
            if (calAmount != null && calAmount.equalsIgnoreCase("")) {
                calAmount="1";
            }
            if (pAmount != null && pAmount.equalsIgnoreCase("")) {
                pAmount="1";
            }
            if (cAmount != null && cAmount.equalsIgnoreCase("")) {
                cAmount="1";
            }
            if (fiAmount != null && fiAmount.equalsIgnoreCase("")) {
                fiAmount="1";
            }
            if (fAmount != null && fAmount.equalsIgnoreCase("")) {
                fAmount="1";
            }

            // This is parsed before any field is written. A quantity that is not a number
            // therefore leaves the per-unit fields and the labels as they were.
            Double iQuantity =  Double.parseDouble(quantityEntered);
            // A reference quantity of 1 means the amounts are already per unit, so they are used
            // without dividing.
            if (Double.parseDouble(mealListQty) == 1) {
                caloriesPerUnit = Double.parseDouble(calAmount);
                proteinsPerUnit = Double.parseDouble(pAmount);
                carbsPerUnit =  Double.parseDouble(cAmount);
                fibresPerUnit = Double.parseDouble(fiAmount);
                fatsPerUnit = Double.parseDouble(fAmount);
            } else {
                // Amounts are given for mealListQty units. Dividing yields the value for a single
                // unit.
                caloriesPerUnit = Double.parseDouble(calAmount) / Double.parseDouble(mealListQty);
                proteinsPerUnit = Double.parseDouble(pAmount) / Double.parseDouble(mealListQty);
                carbsPerUnit =  Double.parseDouble(cAmount) / Double.parseDouble(mealListQty);
                fibresPerUnit = Double.parseDouble(fiAmount) / Double.parseDouble(mealListQty);
                fatsPerUnit = Double.parseDouble(fAmount) / Double.parseDouble(mealListQty);
            }
            // Totals scale linearly with the entered quantity. Only the per-unit values are kept
            // in fields; the totals go only to the labels.
            double cal = caloriesPerUnit * iQuantity;
            double p = proteinsPerUnit * iQuantity;
            double c = carbsPerUnit * iQuantity;
            double f = fatsPerUnit * iQuantity;
            double fi = fibresPerUnit * iQuantity;
            // Every macro label gets a " g" suffix here, whatever unit was chosen.
            caloriesText.setText(decimalFormat.format(cal)  + " kcal");
            proteinsValue.setText(decimalFormat.format(p)  + " g");
            carbsValue.setText(decimalFormat.format( c) + " g");
            fatsValue.setText(decimalFormat.format(f)  + " g");
            fibresValue.setText(decimalFormat.format(fi)  + " g");

        } catch (Exception exp) {
            // Failures are only logged, so the labels keep their last values.
            AppLog.logError(exp.getLocalizedMessage());
        }
    }


    /**
     * Callback the host fragment or activity must implement, as onAttach requires. It carries the
     * logged item's ids, amounts and units, the list positions and the item's source attributes as
     * strings.
     */
    public interface MealLogListener {
        void onMealLogged(
                String mealId, String itemId, String calories, String quantity, String quantityUnits,
                String protein, String carbs, String fats, String fibers, String recordId,
                String masterItemId, int mealIndex, int itemIndex, String primarySource, String isVeg,
                String quantityInMl, String quantityInGms, String dietCategoryId, String foodSubType
        );
    }

}
