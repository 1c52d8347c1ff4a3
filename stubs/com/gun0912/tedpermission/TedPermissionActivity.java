// Stand-in for TedPermission 2.x (gun0912/TedPermission, not served here): the transparent helper screen that asks
// Android for the permissions (ActivityCompat.requestPermissions) and hands the answer to the waiting listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_TITLE = "denied_title";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    static final String EXTRA_SETTING_BUTTON_TEXT = "setting_button_text";
    private static final int REQ_CODE_PERMISSION_REQUEST = 10;
    /** Listeners waiting for an answer, oldest first; listeners can't travel in an intent. */
    private static final Deque<PermissionListener> LISTENERS = new ArrayDeque<>();

    private PermissionListener mListener;

    static void startActivity(Context context, Intent intent, PermissionListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (LISTENERS) {
            mListener = LISTENERS.poll();
        }
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions,
                    REQ_CODE_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            finishWith(null);
            return;
        }
        CharSequence message = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            finishWith(denied);
            return;
        }
        CharSequence settingText = getIntent().getCharSequenceExtra(EXTRA_SETTING_BUTTON_TEXT);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getCharSequenceExtra(EXTRA_DENIED_TITLE))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWith(denied);
                    }
                })
                .setPositiveButton(TextUtils.isEmpty(settingText) ? "Setting" : settingText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + getPackageName()));
                                startActivity(settings);
                                finishWith(denied);
                            }
                        })
                .show();
    }

    /** Tells the listener (granted when denied is null) and closes. */
    private void finishWith(ArrayList<String> denied) {
        if (mListener != null) {
            if (denied == null) {
                mListener.onPermissionGranted();
            } else {
                mListener.onPermissionDenied(denied);
            }
            mListener = null;
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
