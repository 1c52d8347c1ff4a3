/*
 * Completes a logout once the server answers, by wiping all stored preferences and restarting at
 * the splash screen in a fresh task. A failed request leaves preferences intact and reports the
 * error against the given context.
 */
package app.network.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallback implements Callback<BaseResponseDO> {

    /**
     * Must be an Activity, since onResponse casts it in order to finish it.
     */
    public final Context context;

    public LogoutCallback(ProfileRepository repository, Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Runs for every reply, whatever its status or body.
        AppPreferences.getInstance();
        AppPreferences.editor.clear();
        AppPreferences.editor.commit();
        Intent i = new Intent(context, SplashScreen.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so back navigation
        // cannot return to the earlier screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        ((Activity) context).finish();
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        AppLog.logError(e.getLocalizedMessage());
        UiHelper.reportStringError(e.getLocalizedMessage(), context.getClass().getName(), context, true);
    }
}
