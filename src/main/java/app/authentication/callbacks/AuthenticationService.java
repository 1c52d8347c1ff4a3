/*
 * Sends customer sign-up requests through a Retrofit interface that is created once for the whole
 * class. It also keeps the newest Context in a static field, which the sign-up and login callbacks
 * read when they log errors or report failures, so an instance must be built before any of those
 * callbacks runs.
 */
package app.authentication.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.viewModel.authentication.interfaces.AuthenticationInterface;

import app.util.AppConstants;

import app.network.client.RetrofitClient;

public class AuthenticationService{


    public static AuthenticationInterface authInterface = RetrofitClient.getRetrofit().create(AuthenticationInterface.class);
    public static Context context;


    /**
     * Overwrites the shared static context, so the newest instance decides which Context every
     * pending callback uses.
     */
    public AuthenticationService(Context context){
        AuthenticationService.context = context;
    }


    public void signUp(String firstName, String lastName, String mobile,
                       String email, String gender, String dob,
                       String applyOffer, String referenceCode, String isdCode){
        // The platform value "ANDROID" is sent as a fixed argument between dob and applyOffer.
        authInterface.signUpCustomer(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                firstName, lastName, mobile,
                email, gender, dob,
                "ANDROID", applyOffer, referenceCode,
                isdCode).enqueue(new SignUpCallback(this));
    }


}
