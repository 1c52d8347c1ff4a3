package app.community.feed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

public class PostDetailSearchWatcher implements TextWatcher {
    public final CommunityFragment fragment;

    public PostDetailSearchWatcher(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        RecyclerView.Adapter adapterToNotify;
        // Searches start at two characters; one character does nothing, and clearing to empty
        // reloads the full list.
        if (charSequence.length() >= 2) {
            this.fragment.clientList.clear();
            adapterToNotify = this.fragment.clientAdapter;
        } else {
            if (charSequence.length() != 0) {
                return;
            }
            this.fragment.clientList.clear();
            adapterToNotify = this.fragment.clientAdapter;
        }
        // Clears the list and notifies observers before refetching so stale rows are not shown or
        // tapped.
        adapterToNotify.notifyDataSetChanged();
        this.fragment.searchQuery = String.valueOf(charSequence);
        // New search restarts at the first like page.
        this.fragment.likePage = 1;
        CommunityFragment fragment = this.fragment;
        fragment.actionType = "postLikeList";
        CommunityFragment.fetchFeed(fragment, fragment.actionType, fragment.pageNumber, fragment.profileUserId, fragment.postId, fragment.userId, fragment.userType, fragment.searchQuery, fragment.likePage, fragment.actionIndex, fragment.clientUserId);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
