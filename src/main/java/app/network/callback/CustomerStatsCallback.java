/*
 * Handles the reply to the customer statistics request. On "success", the raw data is posted as a
 * CustomerStatsDO event. Otherwise the problem is reported through UiHelper against the static
 * ProfileRepository.context.
 */
package app.network.callback;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.profile.CustomerStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerStatsCallback implements Callback<BaseResponseDO>
{

    /**
     * Nothing is kept; every report relies on ProfileRepository.context.
     */
    public CustomerStatsCallback(ProfileRepository host)
    {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response)
    {
        try
        {
            if (response.body().getStatus().equals("success"))
            {
                // The data object is posted as it is, with no Gson conversion, under the
                // CustomerStatsDO key.
                UiHelper.postEvent(CustomerStatsDO.class, response.body().getData());
            } else
            {
                // Here the last argument is false; the exception path and the failure path pass
                // true.
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,false);
            }
        } catch (Exception e)
        {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t)
    {
        UiHelper.reportStringError(t.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context,true);
    }
}
