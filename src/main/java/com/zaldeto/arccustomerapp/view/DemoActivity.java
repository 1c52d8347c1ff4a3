/*
 * A demo screen whose buttons post a delayed notification, show a snackbar, open a two-choice
 * dialog and open other screens. It also serves as a Razorpay payment callback and reports each
 * result in a toast. The resumed flag follows the foreground state through onPause and onResume.
 */
package com.zaldeto.arccustomerapp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.ydl.nutrivibes.R;

import app.notification.FitnessNotifier;
import app.util.Logger;
import app.util.UiHelper;

public class DemoActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    public static final String TAG = DemoActivity.class.getSimpleName();
    public Button qrCodeButton, snackbarButton, dialogButton;
    public RecyclerView recyclerView;
    public LinearLayout mainContainer;
    public CardView cardView;
    public ImageView image2View, image3View, razorpayImage;
    public TextView infoText;

    /**
     * Chooses the action by the clicked view's id. Five views are registered in onCreate, and
     * image2View has no case of its own, so its taps reach the default branch.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qrCode:
                // The Handler is created on the calling main thread and runs FitnessNotifier on
                // that looper after 5000 ms.
                new Handler().postDelayed(new FitnessNotifier(this), 5000);
                break;
            case R.id.SnackbarBtn:
                UiHelper.showSnackbar(mainContainer, "Hey hello", Snackbar.LENGTH_LONG);
                break;
            case R.id.showDialogBtn:
                // The dialog's result arrives as which: the positive button calls
                // handlePositiveAction, the negative button calls handleNegativeAction, and any
                // other value is only logged.
                UiHelper.showConfirmDialog(DemoActivity.this, "Hey hello", "Hello", "Load GIF", "Load PNG", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Logger.logDebug("int value is" + which);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            handlePositiveAction();
                        }
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            handleNegativeAction();

                        }

                    }
                });
                break;
            case R.id.card_view:
                intent = new Intent(this, AppHomePageActitvity.class);
                startActivity(intent);
                break;
            default:

                // Reached by image2View, which opens the memberships screen.
                intent = new Intent(this, FCMembershipsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void handleNegativeAction() {
        UiHelper.showProgress(this);
    }

    private void handlePositiveAction() {

    }

    // Whether the activity is currently in the foreground
    public boolean resumed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        // Preloads Razorpay Checkout with the application context, so the payment screen is ready
        // before any payment starts.
        Checkout.preload(getApplicationContext());
        recyclerView = findViewById(R.id.my_recycler_view);
        cardView = findViewById(R.id.card_view);
        infoText = findViewById(R.id.info_text);
        image3View = findViewById(R.id.image3);
        image2View = findViewById(R.id.image2);
        razorpayImage = findViewById(R.id.image);
        dialogButton = findViewById(R.id.showDialogBtn);
        mainContainer = findViewById(R.id.mainContainer);
        snackbarButton = findViewById(R.id.SnackbarBtn);
        qrCodeButton = findViewById(R.id.qrCode);
        qrCodeButton.setOnClickListener(this);
        snackbarButton.setOnClickListener(this);
        dialogButton.setOnClickListener(this);
        cardView.setOnClickListener(this);
        image2View.setOnClickListener(this);
        int red = Color.parseColor("#003366");
        int gold = Color.parseColor("#ffd700");
        int maroon = Color.parseColor("#800000");//maroon
        int djWhite = Color.parseColor("#0e2f44");
        int orange = Color.parseColor("#ff4444");
    }


    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    /**
     * s is the payment id that Razorpay reports; any exception from building the toast is logged
     * under TAG rather than thrown.
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            Toast.makeText(this, "Payment Successful: " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * i is Razorpay's error code and s its response text; both are shown in the toast.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
}
