package app.community.feed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Search-box watcher for the client (likes) list that restarts the list from page one whenever the
 * query is empty or at least two characters long. It clears clients, refreshes clientAdapter,
 * stores the text as searchText, resets likesPageNo and dispatches a postLikeList request.
 */
public class PostDetailSearchWatcher implements TextWatcher {
    public final CommunityFragment fragment;

    public PostDetailSearchWatcher(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        RecyclerView.Adapter adapterToNotify;
        // For example, typing a, ab, abc ignores the single character and fetches for ab and again
        // for abc; deleting back fetches for ab, skips a, and fetches the unfiltered list at
        // empty.
        if (charSequence.length() >= 2) {
            this.fragment.clients.clear();
            adapterToNotify = this.fragment.clientAdapter;
        } else {
            if (charSequence.length() != 0) {
                return;
            }
            this.fragment.clients.clear();
            adapterToNotify = this.fragment.clientAdapter;
        }
        adapterToNotify.notifyDataSetChanged();
        this.fragment.searchText = String.valueOf(charSequence);
        this.fragment.likesPageNo = 1;
        CommunityFragment fragment = this.fragment;
        fragment.currentAction = "postLikeList";
        CommunityFragment.dispatchRequest(fragment, fragment.currentAction, fragment.page, fragment.filterValue, fragment.postId, fragment.userId, fragment.status, fragment.searchText, fragment.likesPageNo, fragment.requestsPageNo, fragment.userName);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
