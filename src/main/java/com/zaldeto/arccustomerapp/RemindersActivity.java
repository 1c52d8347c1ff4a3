/*
 * Shows a fixed list of four reminder categories in a vertical RecyclerView under a title bar
 * whose back button closes the screen. onCreate binds the views, sets the title font, then calls
 * loadReminders, which builds the list and hands it to ReminderListAdapter. Any exception during
 * setup is logged and not rethrown, so a failure leaves the screen partly built rather than
 * closing it.
 */
package com.zaldeto.arccustomerapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import core.fitness.app.ReminderListAdapter;
import app.util.UiHelper;
import app.util.Logger;

public class RemindersActivity extends AppCompatActivity {

    public LinearLayout navBarLayout;
    public RecyclerView recyclerView;
    public TextView navBarTitle;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public ImageView titleImage;

    public ReminderListAdapter reminderAdapter;
    public List<String> reminders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminders);

        // An exception here, such as a null view from findViewById, skips every later step, so
        // loadReminders runs only if all the binding above succeeded.
        try {

            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            titleImage = findViewById(R.id.titleImg);
            recyclerView = findViewById(R.id.recyclerView);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            UiHelper.applyBoldFont(this, new View[]{navBarTitle});

            loadReminders();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the list instead of appending to it, so a second call still yields four entries,
     * not eight. It needs recyclerView bound first. The adapter gets this activity while the
     * layout manager uses the application context.
     */
    public final void loadReminders() {
        reminders = new ArrayList<>();
        reminders.add("Workout Plan");  // index 0
        reminders.add("Diet Plan");  // index 1
        reminders.add("Body Measurement");
        reminders.add("Log Weight");
        reminderAdapter = new ReminderListAdapter(reminders, RemindersActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reminderAdapter);
        // With nested scrolling off, the list does not pass its scroll gestures to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        reminderAdapter.notifyDataSetChanged();
    }
}
