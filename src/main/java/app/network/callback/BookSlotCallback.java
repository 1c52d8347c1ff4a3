/*
 * Handles the reply to a slot-booking request. A "success" body is published through
 * UiHelper.postEvent under the BaseResponseDO type. Otherwise the error is reported through
 * UiHelper, using the static ProfileRepository.context and its class name as the source.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookSlotCallback implements Callback<BaseResponseDO> {

    /**
     * No state is kept; every report reads ProfileRepository.context, which must be set before a
     * reply arrives.
     */
    public BookSlotCallback(ProfileRepository host) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Book Slot";
            // Reading body() here throws on a null body, so that case goes to the catch and
            // reportStringError.
            AppLog.logError(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            }
            else
            {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
            }
        } catch (Exception e) {
            // The exception's localized message is reported, and it may be null.
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
    }
}
