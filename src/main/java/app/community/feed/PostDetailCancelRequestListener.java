package app.community.feed;

import android.content.DialogInterface;

import app.community.callback.CommunityService;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;

/**
 * Dialog handler that offers to cancel a running video upload. The positive button (-1) cancels
 * CommunityService's static videoUploadCall and clears it; any other button just closes the
 * dialog.
 */
public class PostDetailCancelRequestListener implements DialogInterface.OnClickListener {
    public final CommunityFragment fragment;

    public PostDetailCancelRequestListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            // The new instance is discarded; the call is read from the static field, which is null
            // when no upload is held.
            new CommunityService(fragment.getActivity());
            Call<BaseResponseDO> call = CommunityService.videoUploadCall;
            if (call != null) {
                call.cancel();
                CommunityService.videoUploadCall = null;
            }
        } else {
            dialog.dismiss();
        }
    }
}
