/*
 * Shows the workout reports screen: on creation it only inflates its layout and adds no behaviour
 * of its own.
 */
package com.zaldeto.arccustomerapp.view.dashboard.performance;

import android.os.Bundle;

import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

/** @noinspection ALL*/
public class WorkoutReports extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_reports);
    }

}
