package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dashboard.bodypart.BodyPartWiseWorkoutFragment;

/**
 * Hosts the body-part workout list fragment for one category, passed on from the intent.
 */
public class WorkoutActivity extends AppCompatActivity implements BodyPartWiseWorkoutFragment.OnFragmentInteractionListener {

    public RelativeLayout mainContainer;
    public FrameLayout fragmentContainer;
    public ImageButton backButton;
    public String categoryId = "";
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout);
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Keeps categoryId as an empty string when the extra is missing, so the fragment always
        // gets a non-null argument.
        if (getIntent().getStringExtra("categoryId") != null) {
            categoryId = getIntent().getStringExtra("categoryId");
        }
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            Fragment fragment = new BodyPartWiseWorkoutFragment();
            Bundle data = new Bundle();
            data.putString("categoryId", categoryId);
            fragment.setArguments(data);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, fragment, "111");
            fragmentTransaction.commit();
        }
    }
}
