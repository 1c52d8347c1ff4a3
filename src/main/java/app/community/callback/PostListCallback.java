/*
 * Loads a post list for the presenter's communityListener instead of posting a UI event. A
 * "success" reply is converted to a CommunityPostListDO and passed to onPostListLoaded. A
 * non-success status, any exception during logging or conversion, and every transport failure all
 * end in onError.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostListCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies communityListener, which receives every outcome of this call.
     */
    public final CommunityService presenter;

    public PostListCallback(CommunityService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("post list " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The untyped data is serialised to JSON and parsed again with Gson to obtain a
                // typed CommunityPostListDO. A parse failure falls to the catch and onError.
                CommunityPostListDO communityPostListDO = gson.fromJson(gson.toJson(response.body().getData()), CommunityPostListDO.class);
                presenter.communityListener.onPostListLoaded(communityPostListDO);
            } else {
                presenter.communityListener.onError();
            }
        } catch (Exception e) {
            presenter.communityListener.onError();
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is not told apart, so a cancelled load also reports onError.
        presenter.communityListener.onError();
        AppLog.logError( t.getLocalizedMessage());
    }
}
