/*
 * Routes a tap on the home page offer to a screen chosen by the offer's link value: trainer
 * profile, trainer list, subscription categories, memberships, or a web page. Web offers may get
 * user data appended to the URL. They then open either in an outside app or in the in-app web
 * view. Any other link value does nothing.
 */
package app.dashboard.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;

public class OfferClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public OfferClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OfferDO offer = this.fragment.homePage.getOffer();
        String link = offer.getLink();
        // 65535 is the char form of -1 and marks an unknown link; the switch maps each known link
        // to a branch code, for example "SUBSCRIPTIONS" to 3.
        char c = 65535;
        switch (link) {
            case "SERVICES":
                c = 2;
                break;
            case "TRAINERS_LIST":
                c = 1;
                break;
            case "TRAINER_PROFILE":
                c = 0;
                break;
            case "WEB":
                c = 4;
                break;
            case "SUBSCRIPTIONS":
                c = 3;
                break;
            default:
                break;
        }
        // The branches test codes 0, 1 and 2, then "not 3", which acts only for 4, and the final
        // else handles 3. An unknown link keeps 65535, so it enters the "not 3" branch but fails
        // the check for 4.
        if (c == 0) {
            Intent intent = new Intent(this.fragment.getActivity(), TrainerProfileActivity.class);
            intent.putExtra("categoryId", offer.getCategoryId());
            intent.putExtra("TrainerId", offer.getTrainerId());
            this.fragment.startActivity(intent);
        } else if (c == 1) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), TrainersListActivity.class));
        } else if (c == 2) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), SubscriptionCategoryActivity.class));
        } else if (c != 3) {
            if (c == 4) {
                String webURL = this.fragment.homePage.getOffer().getWebURL();
                // When appendData is "1", the URL gets CustomerUserId (the stored user id, or
                // "0"), the offer Id, and Auth set to AppConstants.currentUrl, joined with a
                // leading "?".
                if (this.fragment.homePage.getOffer().getAppendData().equals("1")) {
                    webURL = webURL.concat("?CustomerUserId=" + AppPreferences.getInstance().getString(AppPreferences.userId, "0") + "&Id=" + this.fragment.homePage.getOffer().getId() + "&Auth=" + AppConstants.currentUrl);
                }
                // A null external flag, or any value other than "1", opens the in-app web view
                // instead.
                if (this.fragment.homePage.getOffer().getIsExternalLink() != null && this.fragment.homePage.getOffer().getIsExternalLink().equals("1")) {
                    try {
                        // Launch failures, such as no app able to view the URL, are logged and the
                        // tap ends there.
                        this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webURL)));
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                    return;
                }
                Intent intent2 = new Intent(this.fragment.getActivity(), ArcWebViewActivity.class);
                intent2.putExtra("url", webURL);
                // The in-app web view receives the URL plus the offer's blog body and title.
                intent2.putExtra("body", this.fragment.homePage.getOffer().getBlogBody());
                intent2.putExtra("title", this.fragment.homePage.getOffer().getTitle());
                this.fragment.startActivity(intent2);
            }
        } else {
            Intent intent3 = new Intent(this.fragment.getActivity(), FCMembershipsActivity.class);
            intent3.putExtra("categoryId", offer.getCategoryId());
            // The trainer id goes under the key "trainerId", in lower case, unlike the "TrainerId"
            // key the trainer profile receives.
            intent3.putExtra("trainerId", offer.getTrainerId());
            this.fragment.startActivity(intent3);
        }
    }
}
