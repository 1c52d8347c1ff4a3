/*
 * Builds a screen whose only own control is a back button that finishes the activity; all content
 * comes from the fragment. The activity keeps no state beyond its view references and the fragment
 * manager.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.carousel.ui.TorreRexFragment;

/**
 * Hosts TorreRexFragment in fragmentContainer and receives its interaction callbacks
 * through the listener interface.
 */
public class TorreRexActivity extends AppCompatActivity implements TorreRexFragment.OnFragmentInteractionListener{
    
    public LinearLayout mainContainer;
    public FrameLayout fragmentContainer;
    public ImageButton backButton;
    
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only when the app-wide screenshot restriction is on.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_personal_training);
        
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);

        // Back only finishes the activity; nothing is saved or returned.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        
        // The fragment is added only on first creation; after recreation the fragment
        // manager restores the instance held under tag "111".
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            TorreRexFragment torreRexFragment = new TorreRexFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, torreRexFragment, "111")
                    .commit();
        }
    }

    /**
     * Left empty, so pointer-capture changes are ignored on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
    
}
