/*
 * Dialog that lists alternate meal items in a vertical RecyclerView, with a bold heading and a
 * close icon. Callers must assign the static fields alternateItems, mealType, macroCalc and
 * mealSlot before the view is created, because onViewCreated hands them straight to
 * MealItemAdapter. Those fields are shared by every instance and keep their values between
 * showings until overwritten. The adapter receives an AlternateDismissListener so it can close
 * this sheet through onAlternateChosen. The close icon closes the sheet through
 * AlternateCloseListener.
 */
package app.diet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.diet.adapter.MealItemAdapter;
import app.util.AppLog;
import app.util.DietPlanActions;
import app.util.UiHelper;
import androidx.fragment.app.DialogFragment;

public class AlternateFoodSheet extends DialogFragment {

    // static variables
    public static ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> alternateItems;
    /**
     * Static, so the value set before one showing is still read by the next unless the caller
     * replaces it.
     */
    public static String mealType;
    public static DietPlanActions macroCalc;
    public static int mealSlot;

    // views
    public TextView heading;
    public ImageView closeButton;
    public RecyclerView itemList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_alternate_food_sheet, container, false);

        heading = view.findViewById(R.id.txtScreenHeading);
        closeButton = view.findViewById(R.id.imgClose);
        itemList = view.findViewById(R.id.recyclerView);
        // apply fonts
        UiHelper.applyBoldFont(getContext(), heading);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            MealItemAdapter adapter = new MealItemAdapter(getContext(), alternateItems, mealType, macroCalc, mealSlot, null, new AlternateDismissListener(AlternateFoodSheet.this));
            itemList.setAdapter(adapter);
            itemList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Fixed size tells RecyclerView that adapter changes do not alter its own size.
            // Disabling nested scrolling leaves scrolling to an enclosing scroll container.
            itemList.setHasFixedSize(true);
            itemList.setNestedScrollingEnabled(false);

            closeButton.setOnClickListener(new AlternateCloseListener(AlternateFoodSheet.this));
        } catch (Exception e) {
            // A failure here is only logged, so the sheet stays open, possibly without its list or
            // with a close icon that does nothing.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
