/*
 * Shows a fixed set of service categories as a two-column grid. onCreateView builds three parallel
 * lists in code (titles, comma-separated id strings and icon resources) and hands them to
 * FitnessCategoryAdapter, whose taps open the trainer list filtered by the chosen entry. The host
 * activity must implement ServicesTabListener or attaching the fragment throws.
 */
package app.fitnesscenter.browse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.UiHelper;

public class ServicesTabFragment extends Fragment  {

    RelativeLayout container;
    NestedScrollView scrollView;
    RecyclerView activitiesRecycler;
    TextView screenTitle;
    View errorLayout, loaderLayout;

    public ServicesTabFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View theView = inflater.inflate(R.layout.fragment_services_tab, container, false);
        this.container = theView.findViewById(R.id.container);
        scrollView = theView.findViewById(R.id.scrollview);
        activitiesRecycler = theView.findViewById(R.id.activitiesRV);
        screenTitle = theView.findViewById(R.id.screenTitle);
        errorLayout = theView.findViewById(R.id.errorLayout);
        loaderLayout = theView.findViewById(R.id.loaderLayout);
        UiHelper.applyBoldFonts(getActivity(), new View[]{screenTitle});
        try{

            // Entries in titles, ids and icons are matched by index, so the n-th title, id string
            // and icon describe one category; adding, removing or reordering one list needs the
            // same change in the other two.
            ArrayList<String> titles = new ArrayList<>();
            titles.add("Yoga");
            titles.add("Fitness Trainer");
            titles.add("Physiotherapy");
            titles.add("Nutritionist");
            titles.add("Dance");
            titles.add("MMA");
            titles.add("Karate");
            titles.add("Boxing");
            titles.add("Taekwondo");


            // An id string can hold several ids separated by commas and is passed unchanged as the
            // filterId extra; e.g. tapping "Boxing" sends "14,60".
            ArrayList<String> ids = new ArrayList<>();
            ids.add("2,5,76,67");
            ids.add("1,9,13,17,19,20,21,22,23,24,54,69,84,85");
            ids.add("78");
            ids.add("75");
            ids.add("10");
            ids.add("48");
            ids.add("34");
            ids.add("14,60");
            ids.add("62");


            int icons[] = new int[]{
                    R.drawable.yoga_icon,
                    R.drawable.fitness_trainer_icon,
                    R.drawable.physiotherapist_icon,
                    R.drawable.nutritionist_icon,
                    R.drawable.dance_icon,
                    R.drawable.mma_icon,
                    R.drawable.karate_icon,
                    R.drawable.boxing_icon,
                    R.drawable.taekwondo_icon,
            };

            // The lists are literal and non-empty, so the else branch that shows errorLayout runs
            // only if they are emptied.
            if (titles.size() > 0) {
                // Nested scrolling is turned off so the grid moves with the surrounding
                // NestedScrollView instead of scrolling on its own.
                activitiesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                activitiesRecycler.setNestedScrollingEnabled(false);
                activitiesRecycler.setAdapter(new FitnessCategoryAdapter(this, getActivity(), titles, ids, icons));
                UiHelper.hideViews(errorLayout);
                UiHelper.showViews(activitiesRecycler);
            } else {
                UiHelper.hideViews(activitiesRecycler);
                UiHelper.showViews(errorLayout);
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }


        return theView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enforces the host contract: a context that does not implement ServicesTabListener gets a
        // RuntimeException naming it.
        if (context instanceof ServicesTabListener) {
            ServicesTabListener listener = (ServicesTabListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Has no methods; hosts implement it only to pass the onAttach check.
     */
    public interface ServicesTabListener {

    }
}
