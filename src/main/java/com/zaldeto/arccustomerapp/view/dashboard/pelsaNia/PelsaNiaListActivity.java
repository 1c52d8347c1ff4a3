/*
 * Shows the list of calculator tool names in a vertical RecyclerView, with a back button that
 * closes the screen. onCreate binds the views, wires the back button and calls setupToolList,
 * which builds the name list and attaches a ToolsAdapter to the RecyclerView.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.UiHelper;
import app.pelsania.calculator.ToolsAdapter;

public class PelsaNiaListActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backBtn;
    public TextView navBarTitle;
    public ImageView titleImg;
    public RecyclerView recyclerView;

    public ToolsAdapter adapter;
    /**
     * Replaced with a new list on every setupToolList call, so the adapter always holds the list
     * built in that call.
     */
    public List<String> items =new ArrayList<>();


    public final void setupToolList(){
        items =new ArrayList<>();
        items.add("Body Mass Index (BMI)");
        // The BMR and Calorie Intake entries are left out only when the app's package name matches
        // this value (case-insensitive) and AppApplication.isOnlineSubscribed is false; every
        // other build lists all four tools.
        if (!getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")||(AppApplication.isOnlineSubscribed)){
            items.add("Basal Metabolic Rate (BMR)");
            items.add("Calorie Intake");
        }
        items.add("Ideal Weight");

        adapter = new ToolsAdapter(items, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.appContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Turns off the RecyclerView's own nested scrolling so that scrolling is handled by its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_tools);
        // Any exception from a view lookup, a cast or the setup is logged, so the screen can open
        // with an empty list.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            titleImg = (ImageView) findViewById(R.id.titleImg);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            UiHelper.applyBoldFont(PelsaNiaListActivity.this, navBarTitle);
            setupToolList();

        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
