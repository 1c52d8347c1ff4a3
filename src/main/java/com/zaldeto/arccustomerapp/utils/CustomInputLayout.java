/*
 * A compound input widget that inflates a layout holding a hint label, an editable field, a
 * read-only label text and a "change" button, and switches between edit mode and label mode. Every
 * constructor sets the context and inflater and then calls initView, which wires the child views
 * and picks the starting mode. The showLabelValue flag records label mode, and showError and
 * clearError read it to decide whether to recolor the hint. Callers read entries back as trimmed
 * text, or parse them as numbers with optional cm-to-inch or feet-to-inch conversion.
 */
package com.zaldeto.arccustomerapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class CustomInputLayout extends RelativeLayout {
    public View halfDivider;
    public EditText inputField;
    public TextView changeButton;
    /**
     * Set only by the attribute constructor, which recycles the array straight after reading from
     * it.
     */
    public TypedArray typedArray;
    public Context context;
    public TextView inputTxt, hintTxt;
    public LayoutInflater layoutInflater;
    /**
     * Set to true by showLabel and to false when initView builds an editable field; showError and
     * clearError read it before recoloring the hint.
     */
    public boolean showLabelValue = false;
    public View div;


    /**
     * Uses the defaults: empty hint, editable field and hidden change button.
     */
    public CustomInputLayout(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initView("", true, false);
    }

    /**
     * Applies the same defaults as the single-argument constructor; the attribute set is passed to
     * the superclass but not read here.
     */
    public CustomInputLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initView("", true, false);
    }

    public CustomInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Attribute indices 5, 4 and 2 must match the order of R.styleable.CustomInputLayout.
        typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomInputLayout);
        String hint = typedArray.getString(5);
        boolean isEditable = typedArray.getBoolean(4, true);
        boolean isChangeVisible = typedArray.getBoolean(2, false);
        typedArray.recycle();
        // The hint attribute is read with no default, so a layout that omits it leaves hint null,
        // which is passed on as an empty hint.
        initView(hint == null ? "" : hint, isEditable, isChangeVisible);
    }

    public CustomInputLayout(Context context, String hint, boolean isEditable, boolean isChangeVisible) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initView(hint, isEditable, isChangeVisible);

    }

    public void showLabel() {
        showLabelValue = true;
        inputField.setVisibility(GONE);
        inputTxt.setVisibility(VISIBLE);
    }

    /**
     * Inflating with attachToRoot true adds the layout to this view, so the returned view is this
     * layout and all the lookups search its children.
     */
    public void initView(final String hint, final boolean isEditable, boolean isChangeVisible) {
        View view = layoutInflater.inflate(R.layout.custom_input_layout, this, true);
        halfDivider = view.findViewById(R.id.halfDiv);
        changeButton = view.findViewById(R.id.btn);
        div = view.findViewById(R.id.div);
        inputField = view.findViewById(R.id.inputField);
        hintTxt = view.findViewById(R.id.hintTxt);
        inputTxt = view.findViewById(R.id.inputTxt);
        UiHelper.styleHintViews(context, hintTxt, changeButton);
        UiHelper.styleInputViews(context, inputField, inputTxt);
        UiHelper.hideViews(halfDivider);
        hintTxt.setText(hint);
        // Puts the cursor after any text the field already holds.
        inputField.setSelection(inputField.getText().length());

        if (isChangeVisible) {
            UiHelper.showViews(changeButton);
        } else {
            UiHelper.hideViews(changeButton);
        }
        if (isEditable) {
            showLabelValue = false;
            inputField.setVisibility(VISIBLE);
            inputTxt.setVisibility(GONE);
        } else {
            showLabel();
        }
        // Tapping the hint focuses the field and asks for the soft keyboard, but only when the
        // field is enabled and the view was built editable. isEditable is captured here, so a
        // later switch to label mode does not change this behaviour.
        hintTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(inputField.isEnabled()) {
                    if (isEditable) {
                        inputField.setFocusableInTouchMode(true);
                        inputField.requestFocus();
                        InputMethodManager imgr = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imgr.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });

    }


    /**
     * Replaces the focus-on-tap handler that initView put on the hint, and applies the same
     * listener to the label text and to the whole layout.
     */
    public void setListener(OnClickListener clickListener) {
        hintTxt.setOnClickListener(clickListener);
        inputTxt.setOnClickListener(clickListener);
        this.setOnClickListener(clickListener);
    }

    /**
     * Removes whatever handler the hint has, including the default focus handler.
     */
    public void removeClickListener() {
        hintTxt.setOnClickListener(null);
    }

    public void setButtonListener(OnClickListener clickListener) {
        changeButton.setOnClickListener(clickListener);
    }

    public void setHint(String hint) {
        hintTxt.setText(hint);
    }

    /**
     * Shows the button even when it was hidden at construction.
     */
    public void setChangeBtnTxt(String hint) {
        changeButton.setVisibility(VISIBLE);
        changeButton.setText(hint);
    }

    /**
     * Switches to label mode and clears any error, but leaves showLabelValue as it was, so hint
     * recoloring still follows the last showLabel or initView.
     */
    public void setLabelValue(String hint) {
        inputTxt.setText(hint);
        inputField.setVisibility(GONE);
        inputTxt.setVisibility(VISIBLE);
        clearError();
    }

    public void setEdtValue(String hint) {
        inputField.setText(hint);
        inputField.setSelection(inputField.getText().length());
    }

    public void setEdtHintTxt(String hint) {
       inputField.setHint(hint);
    }

    public String getValue() {
        return inputField.getText().toString().trim();
    }

    /**
     * Also moves the edit field's cursor to the end as a side effect.
     */
    public String getLabelValue() {
        inputField.setSelection(inputField.getText().length());
        return inputTxt.getText().toString().trim();
    }

    /**
     * The error is always set on the edit field; the hint turns red only in label mode.
     */
    public void showError(String error) {
        inputField.setError(error);
        if (showLabelValue) {
            hintTxt.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Passing null removes the field's error; the hint returns to colorPrimary only in label mode.
     */
    public void clearError() {
        inputField.setError(null);

        if (showLabelValue) {
            hintTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void setType(int type) {
        inputField.setInputType(type);
    }

    /**
     * false stops the field from taking focus, so it cannot be typed into.
     */
    public void setEdtitableHintTxt(boolean flag) {

        if (flag)
            inputField.setFocusable(true);
        else
            inputField.setFocusable(false);

    }

    /**
     * Empty or non-numeric text gives 0.0; for example " 12.5 " is trimmed and parsed as 12.5.
     */
    public Double getDoubleValue() {
        double testDouble;
        try {
            String testString = inputField.getText().toString().trim();
            testDouble = Double.parseDouble(testString);
        }catch (Exception ex){
            testDouble = 0.0;
        }
        return testDouble;
    }

    /**
     * Treats the text as centimetres, so "25.4" gives 10.0; text that cannot be parsed gives 0.0.
     */
    public Double getCmToInches() {
        double testDouble;
        try {
            String testString = inputField.getText().toString().trim();
            testDouble = Double.parseDouble(testString);
            testDouble = testDouble / 2.54;
        }catch (Exception ex){
            testDouble = 0.0;
        }
        return testDouble;

    }

    // Converts a "feet.inches" value (or plain feet) to total inches
    public Double getInches() {
        // Digits after the dot are read as whole inches, not as a fraction of a foot: "5.10" gives
        // 5*12+10 = 70 and "5.5" gives 65. With no dot, "6" gives 72.
        double inchVal = 0;
        if (inputField.getText().toString().contains(".")) {
            String checkval = inputField.getText().toString().trim();
            // "5." splits to one element and non-numeric parts fail to parse; both give 0, as in
            // getDoubleValue.
            try {
                String numberBeforeDecimal = checkval.split("\\.")[0];
                String numberAfterDecimal = checkval.split("\\.")[1];
                Double ftTotIn = Double.parseDouble(numberBeforeDecimal) * 12;
                inchVal = Double.parseDouble(numberAfterDecimal) + ftTotIn;
            } catch (Exception ex) {
                inchVal = 0;
            }
        } else {
            Double checkval = getDoubleValue();
            checkval = checkval * 12;
            inchVal = checkval;
        }
        return inchVal;
    }

}
