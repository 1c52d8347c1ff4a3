/*
 * Sends an accept or reject session request through HomeService when a row's text action fires,
 * recording state on the fragment first; row actions are ignored.
 */
package app.carousel.ui;

import android.view.View;

import app.home.remote.HomeService;
import app.util.ItemActionListener;
import app.util.UiHelper;

public class SessionRequestListener implements ItemActionListener {
    public final TorreRexFragment fragment;

    public SessionRequestListener(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowAction(View view, int position, String status, int bookingId) {
    }

    @Override
    public void onRowText(View view, String status, String message) {
        // The status argument is both kept as removedSessionId and sent as the request's first
        // argument, and the wait progress shows before the request starts.
        fragment.screenMode = "ptSessionRequest";
        fragment.removedSessionId=status;
        UiHelper.showWaitProgress(fragment.getActivity());
        HomeService homeService = new HomeService(fragment.getActivity(), SessionRequestListener.class.getName());
        homeService.acceptRejectSession(status, message);
    }
}
