/*
 * Shows one community post full screen, taken from the intent or fetched by its id, and lets the
 * user like it, open its comments, open the author's profile and browse who liked it. setData
 * stores the post's postId, userId and userType, and every later request sends them. User taps go
 * through handleClientAction, which picks a CommunityService call by an action string. Replies
 * come back to the EventBus handlers, which update the views; the like handler also writes
 * AppApplication static fields. The screen is registered on the bus from onStart or onResume until
 * onPause, so events posted while it is paused are not delivered to it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ortiz.touchview.TouchImageView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.AppConstants;
import app.util.UiHelper;
import app.util.ItemActionListener;
import app.util.AppLog;
import app.util.AppPreferences;
import app.community.comments.ClientListAdapter;
import app.community.callback.CommunityPostListCallback;
import app.community.callback.CommunityService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import org.greenrobot.eventbus.Subscribe;

/**
 * Full-screen viewer for one community post, showing a video, an image or the text alone. It also
 * holds the "Liked by" bottom sheet with its paged, searchable client list. Results and failures
 * arrive as bus events and are handled in the @Subscribe methods below.
 */
public class PostImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reused for each screen this activity opens; only the latest launch is kept here.
     */
    public Intent intent;

    /**
     * The post being shown, from the intent or from the fetch by id; null until one of them
     * supplies it.
     */
    public CommunityPostListDO.AllPost postData;
    public CoordinatorLayout mainContainer;
    public ImageView closeImg;
    public TouchImageView postImg;
    public PlayerView videoView;
    public RelativeLayout postDetailRelative;
    public ImageView clientProfileImg;
    public TextView clientNameTxt;
    public TextView postDateTxt;
    public TextView postCaption;
    public LinearLayout postDetailsLinear;
    public LinearLayout linearLike;
    public ImageView postLikeImg;
    public TextView postLikeCountTxt;
    public LinearLayout linearComments;
    public ImageView postCommentImg;
    public TextView postCommentCountTxt;

    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrolling;
    public TextView bottomSheetTitleTxt;
    public ImageView bottomSheetCancelImg;
    public TextInputLayout inputSearchClientTil;
    public EditText searchClientEt;
    public RecyclerView clientListsRV;
    public TextView noClientLbl;
    public SpinKitView loadMoreLoader;
    /**
     * Controls the likes sheet, which is expanded each time a non-empty page of likers arrives.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * postPosition is the row index received as a string from the intent; action is the last
     * requested action, which the retry replays; postId, userType and userId are copied from the
     * post by setData.
     */
    public String postPosition = "", action = "", postId = "", userType = "", userId = "";
    /**
     * Row index of the last row action, read again when the FriendRequestDO reply arrives.
     */
    public int selectedPosition;
    public ArrayList<CommunityClientListDO.AllClient> clientList;
    /**
     * 1-based page of the likes list; reset to 1 for a new list or search and raised by the scroll
     * listener.
     */
    public int pageNumber = 1;
    public LinearLayoutManager layoutManager;
    public ClientListAdapter clientListAdapter;
    /**
     * Total likers reported by the server; the scroll listener stops asking for pages once
     * clientList holds this many.
     */
    public int totalClients;

    /**
     * searchText is the current filter for the likes list; clientUserId is the user of the last
     * tapped row.
     */
    public String searchText = "", clientUserId = "";
    /**
     * Status from the last row action, passed on for the Accept and receivedCancel actions.
     */
    public int requestStatus = 0;

    /**
     * Set only when setData loads a video post; the volume button reads it.
     */
    public SimpleExoPlayer player;
    public ImageView btnVolume;
    /**
     * Volume saved before muting and restored on unmute.
     */
    public float lastVolume = 0;

    public TextView postDetailedCaptionTxt;
    public RelativeLayout videoLayout;
    public ProgressBar bufferView;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The like and like-count cases send their request
        // through handleClientAction, which picks the request from the action string.
        switch (view.getId()) {
            // Pauses playback before finishing so the video stops while the screen closes; the
            // player itself is released in onDestroy.
            case R.id.closeImg:
                pauseVideo();
                finish();
                break;
            // The avatar and the name both open the author's profile, pausing playback first.
            case R.id.clienProfile:
            case R.id.clientNameTxt:
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
                // With no postData yet, for example while the fetch by id is still pending, the
                // tap does nothing.
                if (postData == null) {
                    break;
                }
                intent = new Intent(this, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", postData.getUserId());
                intent.putExtra("profileUserType", postData.getUserType());
                startActivity(intent);
                break;
            case R.id.btnVolume:
                // Toggles mute. The current volume is saved in lastVolume before muting and
                // restored on unmute: 1.0 is saved and the player goes to 0, then the next tap
                // sets it back to 1.0. player is set only when setData has loaded a video post.
                if (player.getVolume() > 0) {
                    lastVolume = player.getVolume();
                    player.setVolume(0);
                    btnVolume.setImageResource(R.drawable.volume_off);
                } else {
                    player.setVolume(lastVolume);
                    btnVolume.setImageResource(R.drawable.volume_on);
                }
                break;
            case R.id.postLikeImg:
                // Updates the heart and the count at once from postData, before the server
                // replies; the PostLikeDO handler later overwrites both with the server's values.
                // postData itself is not changed, so likedPost and likesCount keep the values they
                // had when the post was loaded.
                if (postData.getLikedPost() != null && postData.getLikedPost().trim().equalsIgnoreCase("0")) {
                    postLikeImg.setImageResource(R.drawable.post_like);
                    // With likesCount "4" and likedPost "0", i is 5 and the label reads "5 Likes".
                    // Only a result of exactly 1 takes the singular "Like", so 0 reads "0 Likes".
                    int i = Integer.parseInt(postData.getLikesCount()) + 1;
                    if (i != 1)
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Likes").toString());
                    else
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Like").toString());
                } else if (postData.getLikedPost() != null && postData.getLikedPost().trim().equalsIgnoreCase("1")) {
                    // Already liked: the outline heart is shown and the count drops by one, so "5"
                    // becomes "4 Likes".
                    postLikeImg.setImageResource(R.drawable.ic_heart_black);
                    int i = Integer.parseInt(postData.getLikesCount()) - 1;
                    if (i != 1)
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Likes").toString());
                    else
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Like").toString());
                } else {
                    // Any likedPost other than "0" or "1" is treated like the liked case.
                    postLikeImg.setImageResource(R.drawable.ic_heart_black);
                    int i = Integer.parseInt(postData.getLikesCount()) - 1;
                    if (i != 1)
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Likes").toString());
                    else
                        postLikeCountTxt.setText(new StringBuilder().append(String.valueOf(i)).append(" Like").toString());
                }
                // action is stored so that the retry in the error snackbar resends the same
                // request.
                action = "likePost";
                handleClientAction("likePost", postId, userType, userId, pageNumber, searchText, requestStatus, clientUserId);
                break;
            case R.id.postLikeCountTxt:
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
                // Opens the likes list from page 1. The list is emptied here, and the sheet
                // expands only after a non-empty first page arrives in the CommunityClientListDO
                // handler.
                action = "postLikeList";
                clientList.clear();
                clientListAdapter.notifyDataSetChanged();
                pageNumber = 1;
                handleClientAction(action, postId, userType, userId, pageNumber, searchText, requestStatus, clientUserId);
                break;
            // postId here is the one set by setData, or by fetchPostDetails when only an id was
            // passed in.
            case R.id.linearComments:
                pauseVideo();
                intent = new Intent(this, PostCommentsActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("postPosition", postPosition);
                startActivity(intent);
                break;
            case R.id.bottomSheetCancelImg:
                // If the CommunityClientListDO handler has set its sheet callback, that callback
                // calls setPlayWhenReady(true) when the sheet reaches STATE_COLLAPSED.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                pauseVideo();
                break;
        }
    }

    /**
     * Pauses through the player attached to videoView, not through the player field; it does
     * nothing for image or text posts, where no player is attached.
     */
    public final void pauseVideo(){
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
        }
    }
    // Offer a retry when a request made from this screen fails
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this activity's class name are handled; ErrorResponses meant for
        // other screens are ignored here.
        if (error.getClassName().equals(PostImageDetailsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replays the last action with the current field values. A failed page 3 load
                    // of a search is requested again as page 3 with the same text.
                    handleClientAction(action, postId, userType, userId,
                            pageNumber, searchText, requestStatus, clientUserId);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityPostListDO cpldo) {
        // Shows the first post of a CommunityPostListDO reply. An empty or null list throws inside
        // the try and shows the error snackbar instead.
        try {
            UiHelper.dismissProgress(this);
            setData(cpldo.getAllPost().get(0));

        } catch (Exception e) {
            UiHelper.showSnackbar(mainContainer, "Something went wrong!", Snackbar.LENGTH_LONG);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO pldo) {
        UiHelper.dismissProgress(this);
        try {
            // Applies the server's like state: isLiked 1 shows the filled heart, and 0 or null
            // shows the outline heart.
            if (pldo.getIsLiked() != null) {
                if (pldo.getIsLiked().equals(0)) {
                    postLikeImg.setImageResource(R.drawable.ic_heart_white);
                } else if (pldo.getIsLiked().equals(1)) {
                    postLikeImg.setImageResource(R.drawable.post_like);
                }
            } else {
                postLikeImg.setImageResource(R.drawable.ic_heart_white);
            }
            // Here both "0" and "1" take the singular label, so a count of 0 reads "0 Like". In
            // setData only "1" does.
            if (pldo.getLikesCount() == null)
                postLikeCountTxt.setText("0 Likes");
            else if (pldo.getLikesCount().equalsIgnoreCase("0") || pldo.getLikesCount().equalsIgnoreCase("1"))
                postLikeCountTxt.setText(pldo.getLikesCount() + " Like");
            else
                postLikeCountTxt.setText(pldo.getLikesCount() + " Likes");

            // Publishes the like result through static fields so another screen can update the
            // same row, using postPosition. AppApplication.changedPostAction is also read by
            // onResume on the comments side.
            AppApplication.changedPostAction = "likePost";
            AppApplication.changedPostId = postId;
            // String.valueOf turns a null isLiked into the text "null".
            AppApplication.changedPostIsLiked = String.valueOf(pldo.getIsLiked());
            AppApplication.changedPostLikesCount = pldo.getLikesCount();
            AppApplication.changedPostIndex = postPosition;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and listeners, shows the post from the intent or fetches it, then sets
        // up the likes sheet. setData touches none of the sheet fields, so they can be bound after
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image_details);
        // Everything runs in one try. An exception part way leaves the later fields unset, and it
        // is only logged.
        try {
            postDetailedCaptionTxt = findViewById(R.id.postDetailedCaptionTxt);
            videoLayout = findViewById(R.id.videoLayout);
            btnVolume = findViewById(R.id.btnVolume);
            bufferView = findViewById(R.id.bufferView);

            mainContainer = findViewById(R.id.mainContainer);
            closeImg = findViewById(R.id.closeImg);
            postImg = findViewById(R.id.postImg);
            videoView = findViewById(R.id.videoView);
            postDetailRelative = findViewById(R.id.postDetailRelative);
            clientProfileImg = findViewById(R.id.clienProfile);
            clientNameTxt = findViewById(R.id.clientNameTxt);
            postDateTxt = findViewById(R.id.postDateTxt);
            postCaption = findViewById(R.id.postCaption);
            postDetailsLinear = findViewById(R.id.postDetailsLinear);
            linearLike = findViewById(R.id.linearLike);
            postLikeImg = findViewById(R.id.postLikeImg);
            postLikeCountTxt = findViewById(R.id.postLikeCountTxt);
            linearComments = findViewById(R.id.linearComments);
            postCommentImg = findViewById(R.id.postCommentImg);
            postCommentCountTxt = findViewById(R.id.postCommentCountTxt);

            closeImg.setOnClickListener(this);
            clientProfileImg.setOnClickListener(this);
            clientNameTxt.setOnClickListener(this);
            postLikeImg.setOnClickListener(this);
            postLikeCountTxt.setOnClickListener(this);
            linearComments.setOnClickListener(this);
            btnVolume.setOnClickListener(this);
            // ScrollingMovementMethod lets the text of a long text-only post scroll inside its
            // TextView.
            postDetailedCaptionTxt.setMovementMethod(new ScrollingMovementMethod());
            //Set font
            UiHelper.applyBoldFont(this, clientNameTxt, postLikeCountTxt, postCommentCountTxt);
            UiHelper.applyRegularFont(this, postDateTxt, postDetailedCaptionTxt);

            try {
                // A missing extra gives null and falls back to fetching by id. A failed cast is
                // caught below and also falls back to fetching.
                postData = (CommunityPostListDO.AllPost) getIntent().getSerializableExtra("postData");
                postPosition = getIntent().getStringExtra("postPosition");
                if (postData == null) {
                    fetchPostDetails();
                } else {
                    setData(postData);
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
                fetchPostDetails();
            }

            //for Likes
            bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
            bottomScrolling = findViewById(R.id.bottomScrolling);
            bottomSheetTitleTxt = findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImg = findViewById(R.id.bottomSheetCancelImg);
            inputSearchClientTil = findViewById(R.id.inputSearchClientTil);
            searchClientEt = findViewById(R.id.searchClientEt);
            clientListsRV = findViewById(R.id.clientListsRV);
            noClientLbl = findViewById(R.id.noClientLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);

            // from() reads the behavior from the container's CoordinatorLayout params; it throws
            // if the container isn't a CoordinatorLayout child with a bottom sheet behavior.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetCancelImg.setOnClickListener(this);
            // clientList is the adapter's backing list. Each clear or add must be followed by
            // notifyDataSetChanged for the rows to match.
            clientList = new ArrayList<>();
            clientListAdapter = new ClientListAdapter(this, clientList, new ItemActionListener() {
                @Override
                public void onRowText(View view, String string, String string1) {
                }

                @Override
                public void onRowAction(View view, int position, String actionString, int status) {
                    // The row's action string and status become the activity's current action and
                    // requestStatus, so a retry from the error snackbar repeats this row action.
                    selectedPosition = position;
                    action = actionString;
                    requestStatus = status;
                    // clientUserId is read from the tapped row. selectedPosition is kept so the
                    // FriendRequestDO handler can update that row.
                    clientUserId = clientList.get(position).getClientUserId();
                    handleClientAction(action, postId, userType, userId,
                            pageNumber, searchText, requestStatus, clientUserId);
                }
            });
            clientListsRV.setAdapter(clientListAdapter);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            clientListsRV.setLayoutManager(layoutManager);
            // Nested scrolling is off so the outer NestedScrollView does the scrolling; paging is
            // therefore detected from the outer scroll position below.
            clientListsRV.setNestedScrollingEnabled(false);
            clientListsRV.setHasFixedSize(true);

            bottomScrolling.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v,
                              int scrollX, int scrollY,
                              int oldScrollX, int oldScrollY) {

                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires only on a downward scroll, once scrollY reaches the child's height
                        // minus the viewport height. With a 2000 px child and an 800 px viewport,
                        // scrollY of 1200 or more counts as the bottom.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                                scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                            // The next page is requested only while fewer items are loaded than
                            // totalClients. For example, with totalClients 25, paging stops
                            // once 25 are loaded.
                            if (totalItemCount < totalClients) {
                                // The visible count plus the first visible position reaching the
                                // total means the last loaded row is on screen. For example, 10
                                // rows visible from position 10 with 20 loaded.
                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                    //load more items to the list
                                    action = "postLikeList";
                                    // pageNumber is raised before the request. The
                                    // CommunityClientListDO handler then appends that page to
                                    // clientList.
                                    pageNumber++;
                                    handleClientAction(action, postId, userType, userId,
                                            pageNumber, searchText, requestStatus, clientUserId);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Fetch post data when only the post id was passed
    public final void fetchPostDetails() {
        // Reads the id under the key "PostId". A null or empty id shows an error dialog whose OK
        // button finishes the activity.
        postId = getIntent().getStringExtra("PostId");
        if (postId == null || postId.equals(""))
            UiHelper.showConfirmDialog(PostImageDetailsActivity.this,
                    "Failed to load the page",
                    "Error",
                    "ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            finish();
                        }
                    });
        else {
            // Shows a wait dialog; the success and error handlers and onDestroy dismiss it.
            UiHelper.showWaitProgress(this);
            CommunityService service = new CommunityService(this);
            // The saved user id from preferences, "0" if none is stored, is sent with the post id
            // to the post-details call at AppConstants.currentUrl.
            String savedUserId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            // The new CommunityService goes only to the callback; the request itself is made
            // through the static communityApi.
            CommunityService.communityApi.postDetails(AppConstants.currentUrl,
                    "application/x-www-form-urlencoded",
                    savedUserId,
                    postId).enqueue(new CommunityPostListCallback(service));
        }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    private void setData(CommunityPostListDO.AllPost all) {
        // Stores the post and its ids first so that later likes and likes-list loads use this
        // post. Media is chosen in order: video URL, then image, then text alone. A URL equal to
        // the fixed static prefix counts as empty. If none is present a toast is shown, but the
        // author, date and counts are still filled in.
        try {
            postData = all;

            postId = all.getPostId();
            userId = all.getUserId();
            userType = all.getUserType();

            //postImg,
            if (all.getVideoUrl() != null
                    && !all.getVideoUrl().trim().equalsIgnoreCase("")
                    && !all.getVideoUrl().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                UiHelper.hideViews(postImg);
                UiHelper.showViews(videoView, btnVolume, videoLayout);

                // Video posts get a new ExoPlayer with a custom load control: 64 KB allocator
                // segments and buffer durations of 32768 ms minimum, 65536 ms maximum, 500 ms
                // before playback starts and 1000 ms after a rebuffer. setTargetBufferBytes(-1)
                // has the byte target computed from the selected tracks.
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 64 * 1024)).setBufferDurationsMs(
                        32768,
                        65536,
                        500,
                        1000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(false).build();


                // A new player is made on every setData call. Any earlier player is not released
                // here, and onDestroy stops and releases only the one attached to videoView.
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
                videoView.setPlayer(player);
                DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
                DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, "VideoPlayer"));
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                        factory,
                        extractorFactory).createMediaSource(MediaItem.fromUri(Uri.parse(all.getVideoUrl().trim())));
                // prepare(MediaSource) sets and prepares the source. With playWhenReady true,
                // playback starts as soon as enough media is buffered.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);

                // Playback starts muted, and the previous volume is kept in lastVolume for the
                // volume button to restore.
                lastVolume = player.getVolume();
                player.setVolume(0);

                // Only onPlayerStateChanged does work: it shows bufferView while buffering and
                // hides it in every other state.
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // 2 = buffering
                        if (playbackState == 2) {
                            bufferView.animate();
                            bufferView.setVisibility(View.VISIBLE);
                        } else {
                            bufferView.clearAnimation();
                            bufferView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTracksChanged(Tracks trackGroups) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {

                    }
                });

            } else if (all.getPost() != null
                    && !all.getPost().trim().equalsIgnoreCase("")
                    && !all.getPost().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                // Image posts hide both video views and load the image into the zoomable
                // TouchImageView.
                UiHelper.hideViews(videoView, videoLayout);
                UiHelper.showViews(postImg);
                UiHelper.loadImage(this, postImg, all.getPost());
            } else if (all.getPostText() != null
                    && !all.getPostText().trim().equalsIgnoreCase("")) {
                // Text-only posts show the HTML-rendered text in the scrollable detailed view.
                // FROM_HTML_MODE_COMPACT is used from API 24, where the one-argument fromHtml is
                // deprecated.
                UiHelper.hideViews(postImg, videoLayout, videoView);
                UiHelper.showViews(postDetailedCaptionTxt);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    postDetailedCaptionTxt.setText(Html.fromHtml(all.getPostText().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    postDetailedCaptionTxt.setText(Html.fromHtml(all.getPostText().trim()));
                }
            } else {
                // Shown when the post has no video, image or text.
                Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }

            //userProfilePic
            if (all.getUserProfilePic() != null
                    && !all.getUserProfilePic().trim().equalsIgnoreCase("")
                    && !all.getUserProfilePic().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                // A missing profile picture, or one equal to the static prefix, falls back to the
                // bundled user icon.
                UiHelper.loadImageWithPlaceholder(this, clientProfileImg, all.getUserProfilePic());
            } else {
                clientProfileImg.setImageResource(R.drawable.ic_user_color);
            }
            //userName
            if (all.getUserName() != null
                    && !all.getUserName().trim().equalsIgnoreCase("")) {
                clientNameTxt.setText(all.getUserName());
            }
            //postDate
            if (all.getPostCreatedAt() != null
                    && !all.getPostCreatedAt().trim().equalsIgnoreCase("")) {
                postDateTxt.setText(all.getPostCreatedAt());
            }
            //postCaption
            if (all.getPostText() != null
                    && !all.getPostText().trim().equalsIgnoreCase("")
                    && postDetailedCaptionTxt.getVisibility() == View.GONE) {
                // The short caption shows only when postDetailedCaptionTxt is gone. The text-only
                // branch above made that view visible, so those posts skip the caption.
                UiHelper.showViews(postCaption);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    postCaption.setText(Html.fromHtml(all.getPostText().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    postCaption.setText(Html.fromHtml(all.getPostText().trim()));
                }
            } else {
                UiHelper.hideViews(postCaption);
            }
            //like and unlike on post
            if (all.getLikedPost() != null) {
                // "0" or null shows the outline heart and "1" the filled one; any other value
                // leaves the icon unchanged.
                if (all.getLikedPost().trim().equalsIgnoreCase("0")) {
                    postLikeImg.setImageResource(R.drawable.ic_heart_white);
                } else if (all.getLikedPost().trim().equalsIgnoreCase("1")) {
                    postLikeImg.setImageResource(R.drawable.post_like);
                }
            } else {
                postLikeImg.setImageResource(R.drawable.ic_heart_white);
            }
            // Only "1" takes the singular, so a count of 0 reads "0 Likes"; the comment count
            // follows the same rule.
            if (all.getLikesCount() == null)
                postLikeCountTxt.setText("0 Likes");
            else if (all.getLikesCount().equalsIgnoreCase("1"))
                postLikeCountTxt.setText(all.getLikesCount() + " Like");
            else
                postLikeCountTxt.setText(all.getLikesCount() + " Likes");
            //commentsCount
            if (all.getCommentsCount() == null)
                postCommentCountTxt.setText("0 Comments");
            else if (all.getCommentsCount().equalsIgnoreCase("1"))
                postCommentCountTxt.setText(all.getCommentsCount() + " Comment");
            else
                postCommentCountTxt.setText(all.getCommentsCount() + " Comments");
        } catch (Exception e) {
            // Any failure while filling the views is only logged, which leaves the screen partly
            // filled.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Actions
    public final void handleClientAction(String action,
                                         String postId,
                                         String userType,
                                         String userId,
                                         int pageNumber,
                                         String searchText,
                                         int status,
                                         String clientUserId) {
        // Any call held in CommunityService.postLikeCall is cancelled and cleared before a new
        // request is sent, whatever the action.
        CommunityService service = new CommunityService(this);
        if (CommunityService.postLikeCall != null) {
            CommunityService.postLikeCall.cancel();
            CommunityService.postLikeCall = null;
        }
        // action picks one CommunityService call, and the matches ignore case. An action string
        // matching none of them sends nothing.
        if (action.equalsIgnoreCase("likePost")) {
            service.likePost(postId,
                    userType,
                    userId);
        } else if (action.equalsIgnoreCase("postLikeList")) {
            // The page-1 check reads the field pageNumber, not the parameter; every caller passes
            // the field, so the two agree. Page 1 empties the list and hides the load-more
            // spinner, and later pages show the spinner until the reply arrives.
            if (this.pageNumber == 1) {
                UiHelper.hideViews(loadMoreLoader);
                clientList.clear();
                clientListAdapter.notifyDataSetChanged();
            } else {
                UiHelper.showViews(loadMoreLoader);
            }
            service.loadPostLikes(postId, pageNumber, searchText);
        } else if (action.equalsIgnoreCase("Follow") ||
                action.equalsIgnoreCase("requestCancel") ||
                action.equalsIgnoreCase("Follow Back")) {
            // Follow, requestCancel and Follow Back all call sendRequest with the row's user id.
            service.sendRequest(clientUserId);
        } else if (action.equalsIgnoreCase("Accept") ||
                action.equalsIgnoreCase("receivedCancel")) {
            // Accept and receivedCancel pass the row's status along with the user id.
            service.loadReceivedRequests(clientUserId, status);
        } else if (action.equalsIgnoreCase("Following"))
            service.unfriend(clientUserId);
    }

    //Likes list loaded
    @Subscribe
    public void onSuccessEvent(CommunityClientListDO clientListDO) {
        // Each reply carries one page of likers, which is appended to clientList.
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreLoader);
        try {
            bottomSheetTitleTxt.setText("Liked by");
            //Search client
            searchClientEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Search starts at two characters, clearing the box reloads the full list, and
                    // a single character is ignored. Typing "a" sends nothing, while "an" loads
                    // page 1 for "an".
                    if (s.length() >= 2) {
                        clientList.clear();
                        clientListAdapter.notifyDataSetChanged();
                    } else if (s.length() == 0) {
                        clientList.clear();
                        clientListAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                    // searchText and pageNumber are saved to fields so that scroll paging and
                    // retries continue the same search.
                    searchText = String.valueOf(s);
                    pageNumber = 1;
                    action = "postLikeList";
                    handleClientAction(action, postId, userType, userId,
                            pageNumber, searchText, requestStatus, clientUserId);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // An empty page changes the view only when it is page 1, showing "No result found.";
            // an empty later page leaves the loaded rows in place.
            if (clientListDO.getAllClients().size() == 0) {
                if (pageNumber == 1) {
                    UiHelper.showViews(noClientLbl);
                    noClientLbl.setText("No result found.");
                    UiHelper.hideViews(clientListsRV);
                }
            } else {
                UiHelper.hideViews(noClientLbl);
                UiHelper.showViews(clientListsRV, inputSearchClientTil, searchClientEt);
                // totalClients caps paging in the scroll listener. A non-numeric total throws
                // before any row is added, and the exception is caught and logged.
                totalClients = Integer.parseInt(clientListDO.getTotalClients());
                for (int i = 0; i < clientListDO.getAllClients().size(); i++) {
                    clientList.add(clientListDO.getAllClients().get(i));
                }
                clientListAdapter.notifyDataSetChanged();

                // The sheet is expanded on every non-empty page, not only the first.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // setBottomSheetCallback keeps a single callback, so each reply replaces the one
                // set before it.
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // When the sheet collapses, the attached player resumes playing.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            if (videoView.getPlayer() != null) {
                                ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(true);
                            }

                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO frdo) {
        try {
            // Updates the row saved in selectedPosition by onRowAction. An index outside the list
            // throws and is caught and logged.
            clientList.get(selectedPosition).setMutualStatus(frdo.getMutualStatus());
            clientListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first collapses an expanded likes sheet; it leaves the screen only when the
            // sheet isn't expanded.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            else
                super.onBackPressed();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        // Stops and releases the player attached to videoView, freeing its decoder and network
        // resources.
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).stop();
            ((SimpleExoPlayer) videoView.getPlayer()).release();
        }
    }

    @Override
    public void onPause() {
        // Unregistering in onPause stops event delivery while the screen is covered; onResume
        // registers again.
        super.onPause();
        //unregister from bus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check is needed because onStart has already registered on a fresh
        // start, and EventBus throws when the same subscriber registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // These refresh the comment count after returning from the comments screen, which writes
        // AppApplication.changedPostCommentCount. Only the five comment actions listed change the
        // text, and it is always plural, so 1 shows "1 Comments".
        if (postPosition != null && !postPosition.equals("")) {
            if (AppApplication.changedPostAction != null) {
                if (AppApplication.changedPostAction.equalsIgnoreCase("addMainComment")) {
                    postCommentCountTxt.setText(new StringBuilder().append(AppApplication.changedPostCommentCount).append(" Comments").toString());
                } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteMainComment")) {
                    postCommentCountTxt.setText(new StringBuilder().append(AppApplication.changedPostCommentCount).append(" Comments").toString());
                } else if (AppApplication.changedPostAction.equalsIgnoreCase("reportMainComment")) {
                    postCommentCountTxt.setText(new StringBuilder().append(AppApplication.changedPostCommentCount).append(" Comments").toString());
                } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteSubComment")) {
                    postCommentCountTxt.setText(new StringBuilder().append(AppApplication.changedPostCommentCount).append(" Comments").toString());
                } else if (AppApplication.changedPostAction.equalsIgnoreCase("reportSubComment")) {
                    postCommentCountTxt.setText(new StringBuilder().append(AppApplication.changedPostCommentCount).append(" Comments").toString());
                } else {
                    // Any other action leaves the comment count unchanged.
                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Registers without a check. onPause and onStop both unregister, so each onStart begins
        // unregistered.
        super.onStart();
        //register to bus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //unregister from bus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
