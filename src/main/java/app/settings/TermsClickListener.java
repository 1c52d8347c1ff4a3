/*
 * Opens the in-app web view on the privacy policy URL from AppConstants, titled "Terms and Privacy
 * Policy".
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.AppConstants;

public class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        // The fragment's activity is the context for the intent, so the fragment must be attached
        // when the click arrives.
        Intent intent = new Intent(fragment.getActivity(), ArcWebViewActivity.class);
        intent.putExtra("url", AppConstants.privacyPolicyUrl);
        intent.putExtra("title", "Terms and Privacy Policy");
        fragment.startActivity(intent);
    }

    public TermsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
