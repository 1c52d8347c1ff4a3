/*
 * Shows a full-screen list of options to pick from, either diet categories or body parts depending
 * on the static source. newInstance sets source and categoryData before the dialog is created, and
 * onAttach picks the CategoryPickListener. onCreateView binds the views, and onViewCreated fills
 * three index-aligned lists of names, ids and self flags and hands them to OptionsAdapter. Because
 * source and the data are static, the latest newInstance call decides what any instance shows when
 * its view is next created.
 */
package app.diet.dialog;

import static app.util.AppLog.logError;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.adapter.OptionsAdapter;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class CategoryPickerDialog extends DialogFragment {
    /**
     * Shared by all instances; selects the branch in onViewCreated and is passed on to
     * OptionsAdapter.
     */
    public static String source;
    public static DietCategoryDO categoryData;
    /**
     * Read only by the bodyPart branch; newInstance does not set it.
     */
    public static BaseWorkoutDO workoutData;
    public OptionsAdapter adapter;
    /**
     * names, ids and selfFlags are filled in the same loop, so index i refers to the same option
     * in all three.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> selfFlags = new ArrayList<>();
    public TextView heading;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public CategoryPickListener listener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            // Cleared first so a recreated view does not append the options a second time.
            names.clear();
            ids.clear();
            selfFlags.clear();

            // filterFoodCategory and addFoodCategory fill the lists the same way; a source
            // matching no branch leaves them empty.
            if (source.equalsIgnoreCase("filterFoodCategory")) {
                heading.setText("Select Category");

                if (categoryData.getDietCategory() != null) {
                    for (int i = 0; i < categoryData.getDietCategory().size(); i++) {
                        names.add((categoryData.getDietCategory().get(i).getDietCategoryName()));
                        ids.add(categoryData.getDietCategory().get(i).getDietCategoryId());
                        selfFlags.add(categoryData.getDietCategory().get(i).getIsSelf());
                    }
                }
            } else if (source.equalsIgnoreCase("addFoodCategory")) {
                heading.setText("Select Category");

                if (categoryData.getDietCategory() != null) {
                    for (int i = 0; i < categoryData.getDietCategory().size(); i++) {
                        names.add((categoryData.getDietCategory().get(i).getDietCategoryName()));
                        ids.add(categoryData.getDietCategory().get(i).getDietCategoryId());
                        selfFlags.add(categoryData.getDietCategory().get(i).getIsSelf());
                    }
                }
            } else if (source.equalsIgnoreCase("bodyPart")) {
                heading.setText("Select Bodypart");

                if (workoutData.getBodyParts() != null) {
                    for (int i = 0; i < workoutData.getBodyParts().size(); i++) {
                        names.add((workoutData.getBodyParts().get(i).getBodyPartName()));
                        ids.add(workoutData.getBodyParts().get(i).getBodyPartId());
                        // Body parts carry no self flag, so "0" keeps the three lists the same
                        // length.
                        selfFlags.add("0");
                    }
                }
            }

            adapter = new OptionsAdapter(getContext(), names, ids, source, selfFlags, new MealSheetCallback(CategoryPickerDialog.this));
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            closeButton.setOnClickListener(new MealSheetClickListener(CategoryPickerDialog.this));
        } catch (Exception ex) {
            // Any exception, such as a null source or null data, is logged and leaves the list
            // without an adapter.
            logError(ex.getLocalizedMessage());
        }
    }

    public static CategoryPickerDialog newInstance(String fieldType, DietCategoryDO data) {
        source = fieldType;
        categoryData = data;
        return new CategoryPickerDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();

        if (parent != null) {
            // A parent fragment, when present, must implement CategoryPickListener or this cast
            // throws; without a parent, the host context must implement it.
            this.listener = (CategoryPickListener) parent;
        } else {
            this.listener = (CategoryPickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen style before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogSample);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_show_goal_level, container, false);

        heading =  view.findViewById(R.id.txtScreenHeading);
        closeButton =  view.findViewById(R.id.imgClose);
        recyclerView =  view.findViewById(R.id.recyclerView);

        UiHelper.applyBoldFont(getContext(), heading);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface CategoryPickListener {
        /**
         * Reports a chosen option with the source it was picked for, its id, text, self flag and
         * list position.
         */
        void onCategorySelected(String source, String id, String text, String selfFlag, int position);
    }

}
