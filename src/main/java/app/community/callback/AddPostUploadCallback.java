/*
 * Handles the reply to creating a post and reports the outcome both as an event and through the
 * presenter's postListener. Every path clears AppApplication.isRefreshNeeded. A "success" reply is
 * posted as an AllPost event and then converted for onPostAdded. A non-success status, any thrown
 * exception or a transport failure ends in onPostAddError, and a cancelled call ends in
 * onUploadCancelled.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPostUploadCallback implements  Callback<BaseResponseDO> {

    /**
     * Supplies postListener, which receives the outcome of every reply and failure handled here.
     */
    public final CommunityService presenter;

    public AddPostUploadCallback(CommunityService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppApplication.isRefreshNeeded = false;
            AppLog.logError("post add:// " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The event is posted before the conversion below, so if conversion or onPostAdded
                // throws, subscribers still get the payload while the listener gets
                // onPostAddError.
                UiHelper.postEvent(CommunityPostListDO.AllPost.class, response.body().getData());
                try {
                    Gson gson = new Gson();
                    // The untyped data is serialised to JSON and parsed again with Gson to obtain
                    // a typed AllPost.
                    CommunityPostListDO.AllPost postDO = gson.fromJson(gson.toJson(response.body().getData()), CommunityPostListDO.AllPost.class);
                    presenter.postListener.onPostAdded(postDO);
                } catch (Exception e) {
                    presenter.postListener.onPostAddError();
                    AppLog.logError("Post add api exception:// " + e.getLocalizedMessage());
                }
            } else {
                presenter.postListener.onPostAddError();
                AppLog.logError("Post add api exception1:// ");
            }
        } catch (Exception e) {
            presenter.postListener.onPostAddError();
            AppLog.logError("Post add api exception2:// ");
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled upload gets onUploadCancelled instead of an error callback. Both branches
        // then clear the refresh flag.
        if(call.isCanceled()){
            AppLog.logError( "upload video api cancel");
            presenter.postListener.onUploadCancelled();
        } else
            {
            presenter.postListener.onPostAddError();
            AppLog.logError("Post add api exception3:// ");
        }
        AppApplication.isRefreshNeeded = false;
        AppLog.logError(t.getLocalizedMessage());
    }

}
