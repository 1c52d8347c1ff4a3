/*
 * Handles the reply to a slot-booking request. A "success" body is posted as a BaseResponseDO
 * event. Otherwise UiHelper reports the error against the static ProfileRepository.context. The
 * same steps are used as in BookSlotCallback, so both classes post events of the same type.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookSlotLegacyCallback implements Callback<BaseResponseDO> {

    /**
     * No state is kept, and the host argument is not read; all reporting depends on
     * ProfileRepository.context being set.
     */
    public BookSlotLegacyCallback(ProfileRepository host) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Book Slot";
            AppLog.logError(TAG + " " + response.body().toString());
            // The comparison is exact and case-sensitive: any other status, including a null one
            // that throws, is treated as an error.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            }
            else
            {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures report the throwable's localized message with the same flag as the
        // exception path.
        UiHelper.reportStringError(t.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
    }
}
