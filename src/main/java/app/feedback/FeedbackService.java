/*
 * Builds the feedback Retrofit interface once, when the class loads. Each constructor call
 * overwrites the static context that FeedbackCallback uses for its error reports.
 */
package app.feedback;

import android.content.Context;

import com.zaldeto.arccustomerapp.viewModel.feedback.interfaces.FeedbackInterface;

import app.network.client.RetrofitClient;

public class FeedbackService {
    // Shared with FeedbackCallback for error reporting
    public static Context context;
    public static FeedbackInterface service = RetrofitClient.getRetrofit().create(FeedbackInterface.class);

    public FeedbackService(Context context) {
        this.context = context;
    }

}
