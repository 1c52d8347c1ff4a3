/*
 * Hosts a fitness tab fragment in a single container below a back button and serves as that
 * fragment's interaction listener.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dashboard.bodypart.FitnessTabFragment;

public class MyActivitiesActivity extends AppCompatActivity implements FitnessTabFragment.OnFragmentInteractionListener {

    public LinearLayout mainContainer;
    public FrameLayout fragmentContainer;
    public ImageButton backButton;

    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While the app-wide restriction is on, FLAG_SECURE blocks screenshots of this window.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_my_activities);

        // UI initialization
        mainContainer = findViewById(R.id.mainContainer);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        backButton = findViewById(R.id.backBtn);

        // Event subscriptions
        backButton.setOnClickListener(view -> {
            finish();
        });

        // Load the fragment into the container
        fragmentManager=getSupportFragmentManager();
        // When the activity is recreated, the fragment manager restores the fragment added
        // earlier, so adding it again here would put a second copy in the container.
        if (savedInstanceState != null) return;
        FitnessTabFragment tabFragment = new FitnessTabFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the fragment under tag "111" in the container.
        fragmentTransaction.add(R.id.fragmentContainer, tabFragment, "111");
        fragmentTransaction.commit();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
