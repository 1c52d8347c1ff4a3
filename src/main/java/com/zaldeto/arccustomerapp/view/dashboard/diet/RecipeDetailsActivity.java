/*
 * Shows one recipe: its name, veg or non-veg icon, preparation time, calories, macronutrients,
 * image, video, PDF link and notes. onCreate hides every content view, then binds a recipe passed
 * in the intent, or requests one by id and binds the first entry in onDietItemList. bindRecipe
 * decides per field whether its view is shown, and sends a video link to the YouTube player or to
 * an ExoPlayer instance built in playVideo. It also starts two further requests (meal item units
 * and diet category) whose callbacks only dismiss the progress indicator. Both players have their
 * own fullscreen toggles, which switch orientation and resize the player view.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

import diet.api.callback.DietApiClient;
import diet.api.callback.DietItemListCallback;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.UiHelper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

/**
 * Acts as its own click listener and as the listener for every DietApiClient it creates, so all
 * network results arrive through the callback methods at the end of the class.
 */
public class RecipeDetailsActivity extends AppCompatActivity implements View.OnClickListener, DietApiClient.DietListener {
    public LinearLayout mainContainer, earnedLayout;
    public RelativeLayout videoLayout;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public ImageView recipeImage, editImage, deleteImage, foodTypeImage, fullscreenIcon;
    public YouTubePlayerView youtubePlayerView;
    public PlayerView videoView;
    /**
     * Set each time playVideo runs and attached to videoView; onDestroy reads the player back from
     * videoView rather than from this field.
     */
    public SimpleExoPlayer player;
    public ProgressBar bufferView;
    public View divider;
    public TextView descriptionLabel, viewPdfLabel, recipeNameLabel, timeLabel, earnedCaloriesLabel, caloriesLabel, proteinLabel, proteinValue, carbsLabel, carbsValue,
            fatsLabel, fatsValue, fibersLabel, fibersValue, descriptionText;
    /**
     * Holds the recipe being shown, either from the intent or from the first entry of the server's
     * diet list; bindRecipe and the PDF click both read it.
     */
    public DietList recipe;
    /**
     * Tracks the ExoPlayer fullscreen state so the icon handler knows which way to toggle; the
     * YouTube player does not use it.
     */
    public boolean isFullscreen = false;
    /**
     * Stays null when the intent has no recipeId or an empty one.
     */
    public String recipeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the
        // application-wide restriction is on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_recipe_details);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            recipeImage = findViewById(R.id.woImg);
            videoLayout = findViewById(R.id.videoLayout);
            videoView = findViewById(R.id.videoView);
            bufferView = findViewById(R.id.bufferView);
            youtubePlayerView = findViewById(R.id.youtube_player_view);
            // Registering the YouTube view as a lifecycle observer lets it follow this activity's
            // lifecycle without explicit pause or release calls here.
            getLifecycle().addObserver(youtubePlayerView);
            divider = findViewById(R.id.div);
            foodTypeImage = findViewById(R.id.imgFoodType);
            recipeNameLabel = findViewById(R.id.lblRecipeName);
            editImage = findViewById(R.id.imgEdit);
            deleteImage = findViewById(R.id.imgDelete);
            timeLabel = findViewById(R.id.lblTime);
            earnedLayout = findViewById(R.id.earnedLinear);
            caloriesLabel = findViewById(R.id.lblCalories);
            earnedCaloriesLabel = findViewById(R.id.lblEarnedCalories);
            proteinValue = findViewById(R.id.txtProtein);
            proteinLabel = findViewById(R.id.lblProtein);
            carbsValue = findViewById(R.id.txtCarbs);
            carbsLabel = findViewById(R.id.lblCarbs);
            fatsValue = findViewById(R.id.txtFats);
            fatsLabel = findViewById(R.id.lblFats);
            fibersValue = findViewById(R.id.txtFibers);
            fibersLabel = findViewById(R.id.lblFibers);
            viewPdfLabel = findViewById(R.id.lblViewPdf);
            descriptionLabel = findViewById(R.id.lblDescription);
            descriptionText = findViewById(R.id.txtDescription);
            backButton.setOnClickListener(this);
            viewPdfLabel.setOnClickListener(this);
            editImage.setOnClickListener(this);
            deleteImage.setOnClickListener(this);
            // Every content view starts hidden; bindRecipe reveals only the ones the recipe has
            // data for, so a screen waiting on the network shows no empty labels.
            UiHelper.hideViews(recipeImage, videoLayout, youtubePlayerView, divider, foodTypeImage, recipeNameLabel, descriptionLabel, descriptionText, timeLabel,
                    viewPdfLabel, earnedLayout);
            updateViewVisibility();
            // An empty-string id is treated like a missing one and leaves recipeId null.
            if (getIntent().getStringExtra("recipeId") != null && !getIntent().getStringExtra("recipeId").equalsIgnoreCase("")) {
                recipeId = getIntent().getStringExtra("recipeId");
            }
            // A recipe passed in the intent is used directly and no detail request is made;
            // otherwise the progress indicator stays up until one of the callbacks below dismisses
            // it.
            if (getIntent().getSerializableExtra("recipeData") != null) {
                recipe = (DietList) getIntent().getSerializableExtra("recipeData");
            } else {
                UiHelper.showWaitProgress(this);
                DietApiClient dietApiClient = new DietApiClient(this);
                dietApiClient.listener = this;
                // The result arrives in onDietItemList through DietItemListCallback, which binds
                // the first list entry.
                DietApiClient.service.recipeDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded", recipeId)
                        .enqueue(new DietItemListCallback(dietApiClient));
            }
            // Only true here when the intent carried the recipe; in the network case binding
            // happens later in onDietItemList.
            if (recipe != null) {
                bindRecipe();
            }
            // These two requests run whether or not the recipe came from the intent; their
            // callbacks only dismiss progress, so whichever response returns first can hide the
            // indicator before the recipe arrives.
            DietApiClient dietApiClient1 = new DietApiClient(this);
            dietApiClient1.listener = this;
            dietApiClient1.getMealItemUnits();

            DietApiClient dietApiClient2 = new DietApiClient(this);
            dietApiClient2.listener = this;
            dietApiClient2.fetchDietCategory();

            // The fullscreen icon lives inside the player view's controller layout, so it is
            // looked up on videoView rather than on the activity.
            fullscreenIcon = videoView.findViewById(R.id.exo_fullscreen_icon);
            fullscreenIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaving fullscreen restores system bars, the action bar, portrait
                    // orientation and a fixed 200 dp height; at a density of 2.0 that is 400
                    // pixels.
                    if (isFullscreen) {
                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(RecipeDetailsActivity.this, R.drawable.ic_fullscreen_open));
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().show();
                        }
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                        videoView.setLayoutParams(params);
                        isFullscreen = false;
                    } else {
                        // Entering fullscreen hides the navigation and status bars with sticky
                        // immersive mode, locks landscape and stretches the player to fill its
                        // parent.
                        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(RecipeDetailsActivity.this, R.drawable.ic_fullscreen_close));
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().hide();
                        }
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        videoView.setLayoutParams(params);
                        isFullscreen = true;
                    }
                }
            });
            // The YouTube player has its own fullscreen button; these callbacks mirror the
            // ExoPlayer toggle using the window FLAG_FULLSCREEN flag and a wrap-content height
            // when leaving fullscreen.
            youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerExitFullScreen() {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youtubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    youtubePlayerView.exitFullScreen();
                }

                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youtubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    youtubePlayerView.enterFullScreen();
                }
            });
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress indicator in case the activity closes before any callback has
        // done so.
        UiHelper.dismissProgress(this);
        // The player is stopped and released only if a video was actually attached by playVideo.
        if (videoView.getPlayer() != null) {
            SimpleExoPlayer player = (SimpleExoPlayer) videoView.getPlayer();
            player.stop();
            player.release();
        }
    }

    /**
     * Fills the views from recipe and decides per field whether each one is visible; it can run
     * twice, once from the intent and again from a later response.
     */
    public final void bindRecipe() {
        try {
            UiHelper.showViews(recipeNameLabel);
            recipeNameLabel.setText(recipe.getItemName());
            // An isVeg of "1" shows the vegetarian icon, any other non-null value shows the
            // non-vegetarian icon, and null hides the icon.
            if (recipe.getIsVeg() != null) {
                UiHelper.showViews(foodTypeImage);
                if (recipe.getIsVeg().equalsIgnoreCase("1")) {
                    foodTypeImage.setImageResource(R.drawable.vegetarian_food_icon);
                } else {
                    foodTypeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                }
            } else {
                UiHelper.hideViews(foodTypeImage);
            }
            // A null, empty or "0" preparation time hides the label; "15" shows "Preparation time:
            // 15 Mins".
            if (recipe.getPrepTime() != null && !recipe.getPrepTime().equalsIgnoreCase("") && !recipe.getPrepTime().equalsIgnoreCase("0")) {
                UiHelper.showViews(timeLabel);
                timeLabel.setText("Preparation time: " + recipe.getPrepTime() + " Mins");
            } else {
                UiHelper.hideViews(timeLabel);
            }
            UiHelper.showViews(earnedLayout);
            // Calories of null, "", "0" or "0.0" all display as "0 Kcal"; any other value is shown
            // as given, so "250" becomes "250 Kcal".
            if (recipe.getCalories() != null && !recipe.getCalories().equalsIgnoreCase("") && !recipe.getCalories().equalsIgnoreCase("0") && !recipe.getCalories().equalsIgnoreCase("0.0")) {
                earnedCaloriesLabel.setText(recipe.getCalories() + " Kcal");
            } else {
                earnedCaloriesLabel.setText("0 Kcal");
            }
            // Each macronutrient falls back to "0 gm" when missing or empty, but any other string,
            // including "0", is shown with " gm" appended.
            if (recipe.getProtiensInGms() != null && !recipe.getProtiensInGms().equalsIgnoreCase("")) {
                proteinValue.setText(recipe.getProtiensInGms() + " gm");
            } else {
                proteinValue.setText("0 gm");
            }
            if (recipe.getCarbsInGms() != null && !recipe.getCarbsInGms().equalsIgnoreCase("")) {
                carbsValue.setText(recipe.getCarbsInGms() + " gm");
            } else {
                carbsValue.setText("0 gm");
            }
            if (recipe.getFatsInGms() != null && !recipe.getFatsInGms().equalsIgnoreCase("")) {
                fatsValue.setText(recipe.getFatsInGms() + " gm");
            } else {
                fatsValue.setText("0 gm");
            }
            if (recipe.getFibersInGms() != null && !recipe.getFibersInGms().equalsIgnoreCase("")) {
                fibersValue.setText(recipe.getFibersInGms() + " gm");
            } else {
                fibersValue.setText("0 gm");
            }
            // An image link that, after trimming, equals that fixed base address is treated as
            // having no image.
            if (recipe.getImage() != null && !recipe.getImage().equalsIgnoreCase("") && !recipe.getImage().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                UiHelper.showViews(recipeImage);
                UiHelper.loadImage(this, recipeImage, recipe.getImage());
            } else {
                UiHelper.hideViews(recipeImage);
            }
            // YouTube links go to the embedded YouTube player; other web URLs are played only if
            // the text after the last dot is .mp4 or .mov in any case, so "clip.MP4" plays and
            // other web links show no player.
            if (recipe.getVideoLink() != null && !recipe.getVideoLink().equalsIgnoreCase("")) {
                if (recipe.getVideoLink().trim().equalsIgnoreCase("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                    loadYouTubeVideo(recipe.getVideoLink());
                } else if (recipe.getVideoLink().trim().matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$")) {
                    loadYouTubeVideo(recipe.getVideoLink());
                } else if (Patterns.WEB_URL.matcher(recipe.getVideoLink().trim()).matches()) {
                    if (recipe.getVideoLink().substring(recipe.getVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mp4") ||
                            recipe.getVideoLink().substring(recipe.getVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mov")) {
                        playVideo(recipe.getVideoLink());
                    }
                }
                // Any non-empty video link hides the recipe image, even when no player was started
                // for it.
                UiHelper.hideViews(recipeImage);
            } else {
                UiHelper.hideViews(videoLayout, youtubePlayerView);
            }
            // The label only appears here; the click handler checks the link again before opening
            // it.
            if (recipe.getPdfLink() != null && !recipe.getPdfLink().equalsIgnoreCase("")) {
                UiHelper.showViews(viewPdfLabel);
                viewPdfLabel.setText("View recipe pdf");
            } else {
                UiHelper.hideViews(viewPdfLabel);
            }
            if (recipe.getNotes() != null && !recipe.getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(descriptionLabel, descriptionText);
                descriptionText.setText(recipe.getNotes());
            } else {
                UiHelper.hideViews(descriptionLabel, descriptionText);
            }
        } catch (Exception e) {
            AppLog.log(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh ExoPlayer for a direct media URL, attaches it to videoView, starts playback
     * as soon as it is ready and toggles the buffering spinner from state changes.
     */
    public final void playVideo(String video) {
        try {
            UiHelper.showViews(videoView, videoLayout);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            // The buffer holds at least 32768 ms and at most 65536 ms of media, needs 500 ms
            // before starting playback and 1000 ms before resuming after a rebuffer; the allocator
            // uses 65536-byte segments, and a target of -1 lets the load control size the buffer
            // itself.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(
                    32768, 65536, 500,
                    1000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(false).build();
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            videoView.setPlayer(player);
            player.setPlayWhenReady(true);
            // A progressive source suits a single .mp4 or .mov file fetched over HTTP rather than
            // a streaming manifest.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"));
            Uri uri = Uri.parse(video);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            player.prepare(videoSource);
            player.addListener(new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline t, int r) {

                }

                @Override
                public void onTracksChanged(Tracks tga) {

                }

                @Override
                public void onPositionDiscontinuity(int i) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean b, int i) {
                    // 2 is the buffering playback state
                    if (i == 2) {
                        bufferView.animate();
                        bufferView.setVisibility(View.VISIBLE);
                    } else {
                        bufferView.clearAnimation();
                        bufferView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {

                }

                @Override
                public void onRepeatModeChanged(int i) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters pp) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {

                }
            });
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Extracts the YouTube id from the link, shows the player only when an id was found, and loads
     * the video from second zero once the player reports ready.
     */
    public final void loadYouTubeVideo(String link) {
        try {
            String videoId = UiHelper.extractYoutubeId(link);
            if (videoId != null && !videoId.equalsIgnoreCase("")) {
                UiHelper.showViews(youtubePlayerView);
            }
            // A final copy is needed so the anonymous listener can capture the id.
            final String id = videoId;
            youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Loading waits for onReady because the embedded player cannot accept a video
                    // before then.
                    youTubePlayer.loadVideo(id, 0);
                }

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    if (state == PlayerConstants.PlayerState.ENDED) {

                    }
                }

                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                }

                @Override
                public void onVideoDuration(YouTubePlayer youTubePlayer, float second) {
                }
            });
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Back closes the screen; the PDF label opens the link in ArcWebViewActivity with a PDF
     * content type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lblViewPdf:
                // The link is checked again because recipe may have been replaced by a network
                // response after the label was shown.
                if (recipe.getPdfLink() != null && !recipe.getPdfLink().equalsIgnoreCase("")) {
                    Intent localIntent = new Intent(this, ArcWebViewActivity.class);
                    localIntent.putExtra("url", recipe.getPdfLink());
                    localIntent.putExtra("contentType", "application/pdf");
                    startActivity(localIntent);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only assigns typefaces: semi-bold for the name and description heading, regular for values
     * and labels, bold for the nutrient headings and earned calories.
     */
    public final void updateViewVisibility() {
        UiHelper.applySemiBoldFont(this, recipeNameLabel, descriptionLabel);
        UiHelper.applyRegularFont(this, caloriesLabel, timeLabel, descriptionText, viewPdfLabel, proteinValue, carbsValue, fatsValue, fibersValue, caloriesLabel);
        UiHelper.applyBoldFont(this, proteinLabel, carbsLabel, fatsLabel, fibersLabel, earnedCaloriesLabel);
    }

    @Override
    public void onDietCategory(DietCategoryDO dietCategory) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onDietItemList(DietItemListDO dietItemResponse) {
        UiHelper.dismissProgress(this);
        try {
            if (dietItemResponse.getDietList() != null && dietItemResponse.getDietList().size() != 0) {
                recipe = dietItemResponse.getDietList().get(0);
                bindRecipe();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onLogs(List<String> logs) {

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dietPlanAnalysisResponse) {

    }

    @Override
    public void onRecordMealItem(RecordMealItemDO dietRecordMealItemsResponse) {

    }

    @Override
    public void onBaseResponse(BaseResponseDO baseResponse) {

    }

    @Override
    public void onChangeMealInfo(BaseResponseDO baseResponse) {

    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO baseResponse) {

    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO mealItemUnitsResponse) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO baseResponse) {

    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO baseResponse) {
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }
}
