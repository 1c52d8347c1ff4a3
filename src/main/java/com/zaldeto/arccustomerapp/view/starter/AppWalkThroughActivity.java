/*
 * Runs the app's intro screen and then hands off to sign-in, sign-up or fitness-center selection.
 * A string resource picks one of two presentations: a horizontal RecyclerView of three slides
 * where the first plays a looping video, or a ViewPager of three image slides with titles and
 * descriptions. Network results arrive as EventBus events only between onStart and onStop:
 * onCreate requests the offer, which may open a sign-in/sign-up dialog, and onResume requests
 * fitness-center info, which onSuccessEvent stores in AppApplication, FitnessCenterConfig and
 * AppPreferences. startSignInFlow and startSignUpFlow need that info; while it is missing they set
 * pendingStart, and the logo-load callbacks in onSuccessEvent resume the flow.
 */
package com.zaldeto.arccustomerapp.view.starter;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;
import app.starter.walkthrough.WalkThroughDismissListener;
import app.starter.walkthrough.WalkThroughFinishListener;
import app.starter.walkthrough.WalkThroughFinishWithFlagListener;
import app.starter.walkthrough.WalkThroughNoOpDialogListener;
import app.starter.walkthrough.WalkThroughNoOpDialogListenerAlt;
import app.starter.walkthrough.WalkThroughPageChangeListener;
import app.starter.walkthrough.WalkThroughScrollListener;
import app.fitness.callback.FitnessCenterService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The listeners built in this class receive this activity instance, and the shared state sits in
 * public fields.
 */
public class AppWalkThroughActivity extends AppCompatActivity{

    public ViewPager viewPager;
    /**
     * Index the next button builds on by moving the pager to currentPage + 1; this class only ever
     * sets it to 0, in the image branch of onCreate.
     */
    public int currentPage;
    public Button nextButton;
    public Button skipButton;
    public ImageView dummyImage;
    public ImageView finishButton;
    public PageIndicatorView pageIndicator;


    public FrameLayout fragmentContainer;
    /**
     * Set by startSignInFlow or startSignUpFlow when AppApplication.fcInfo has not arrived yet,
     * and cleared by either logo-load callback in onSuccessEvent just before it calls
     * startSignInFlow.
     */
    public boolean pendingStart = false;
    /**
     * Owned by the activity: replaced each time the video slide binds and released in onDestroy.
     */
    private SimpleExoPlayer introPlayer;

    /**
     * titles, descriptions and sliderImages are parallel arrays; SliderPagerAdapter reads all
     * three at the same position, so position 1 shows slider2 with "Personalized workout" and its
     * description.
     */
    public String[] titles = new String[]{"Scan on the Go!", "Personalized workout", "Your virtual assistant"};
    public String[] descriptions = new String[]{"Check-in to Gym using QR code and get workout", "Get peersonalized workout with live images to understand posture and reps", "Chat with your assistamt for personalized workout plans, reminders, calorie content of foods and much more"};
    public int[] sliderImages = {R.drawable.slider1, R.drawable.slider2, R.drawable.slider3};

    public RecyclerView videoList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is set before any content is shown, so the window is excluded from
        // screenshots and screen recording from the first frame.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_app_walk_through);
        skipButton = findViewById(R.id.intro_btn_skip);
        finishButton = findViewById(R.id.finishBtn);
        nextButton = findViewById(R.id.nextBtn);
        videoList = findViewById(R.id.recyclerView);
        viewPager = findViewById(R.id.container);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        dummyImage = findViewById(R.id.dummyImg);
        pageIndicator = findViewById(R.id.pageIndicator);

        // The OfferDO reply goes to offerRecieved and an ErrorResponse to onErrorEvent; both
        // dismiss the progress shown on the next line.
        FitnessCenterService fcService = new FitnessCenterService(AppWalkThroughActivity.this);
        fcService.getFCOffer();
        UiHelper.showWaitProgress(AppWalkThroughActivity.this);

        // Only the exact value "1" selects the video list; any other value, empty included,
        // selects the image pager.
        if(getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")){
            UiHelper.hideViews(viewPager);
            UiHelper.showViews(videoList);
            videoList.setLayoutManager(new LinearLayoutManager(AppWalkThroughActivity.this, LinearLayoutManager.HORIZONTAL, false));
            videoList.setAdapter(new VideoSliderAdapter());
            videoList.setItemAnimator(new DefaultItemAnimator());
            // PagerSnapHelper stops each fling on a single item, so the horizontal list pages like
            // a ViewPager.
            new PagerSnapHelper()
                    .attachToRecyclerView(videoList);
            // Must match VideoSliderAdapter.getItemCount, which also returns 3.
            pageIndicator.setCount(3);
            UiHelper.showViews(pageIndicator);
            videoList.addOnScrollListener(new WalkThroughScrollListener(this));


        }else{
            UiHelper.showViews(viewPager);
            UiHelper.hideViews(videoList);
            UiHelper.loadImage(AppWalkThroughActivity.this, dummyImage, AppConstants.height);
            // One color per slide; ArgbEvaluator interpolates between two ARGB ints by a fraction,
            // and both are handed to the page-change listener.
            int colors[] = {ContextCompat.getColor(this, R.color.wtColor1),
                    ContextCompat.getColor(this, R.color.wtColor2),
                    ContextCompat.getColor(this, R.color.wtColor3)};
            finishButton = findViewById(R.id.finishBtn);
            nextButton = findViewById(R.id.nextBtn);
            skipButton = findViewById(R.id.intro_btn_skip);
            viewPager = findViewById(R.id.container);
            fragmentContainer = findViewById(R.id.fragmentContainer);
            getSupportFragmentManager();
            final ArgbEvaluator evaluator = new ArgbEvaluator();
            finishButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            // Takes the page count from sliderImages, which SliderPagerAdapter.getCount also
            // returns, so the indicator and the pager agree (3 pages).
            pageIndicator.setCount(sliderImages.length);
            currentPage = 0;
            viewPager.setAdapter(new SliderPagerAdapter(AppWalkThroughActivity.this, sliderImages, titles, descriptions));
            viewPager.addOnPageChangeListener(new WalkThroughPageChangeListener(this, evaluator, colors));
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps an index past the last page to the last page, so pressing next
                // on page 2 of 3 stays on page 2.
                viewPager.setCurrentItem(currentPage + 1);
            }
        });

        // Both finish and skip take the sign-in route; only the sign-up tile of the offer dialog
        // reaches a different listener.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignInFlow(AppWalkThroughActivity.this);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignInFlow(AppWalkThroughActivity.this);
            }
        });

        // Runs in both branches, so at the end of onCreate only the skip button of the three is
        // visible.
        UiHelper.hideViews(nextButton, finishButton);

        // The offer request above was already sent; when offline, the dialog's OK closes the
        // activity.
        if (!UiHelper.isNetworkAvailable(AppWalkThroughActivity.this)) {
            UiHelper.showConfirmDialog(AppWalkThroughActivity.this, "Please connect to internet", "Internet Unavailable", "OK", "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog with sign-in and sign-up tiles showing the offer
     * artwork. It returns early, showing no dialog and leaving activeOffer unset, when both
     * primary URLs are empty strings or the primary image matches the fixed URL below.
     */
    @Subscribe
    public void offerRecieved(OfferDO offer) {
        // Dismisses the progress started in onCreate before any early return, so a rejected offer
        // still clears the spinner.
        UiHelper.dismissProgress(this);

        if (offer.getOfferPrimaryGif() != null && offer.getOfferPrimaryGif().equals("") && offer.getOfferPrimaryImg() != null
                && offer.getOfferPrimaryImg().equals("")) {
            return;
        }
        // A null getOfferPrimaryImg() passes this line, because equals is called on the fixed
        // URL. The check above only returns early when both values are non-null and empty.
        if ("https://images.pexels.com/photos/1954524/pexels-photo-1954524.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500"
                .equals(offer.getOfferPrimaryImg())) {
            return;
        }
        // Set only after both rejection checks pass, so a rejected offer leaves any earlier
        // activeOffer in place.
        AppApplication.activeOffer = offer;

        String offerPrimaryGif = offer.getOfferPrimaryGif();
        String offerPrimaryImg = offer.getOfferPrimaryImg();
        String offerSecondaryGif = offer.getOfferSecondaryGif();
        String offerSecondaryImg = offer.getOfferSecondaryImg();

        // With setCancelable(false) the back key cannot dismiss the dialog; only the close
        // listener below receives the dialog reference.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.signin_signup_dialog);

        RelativeLayout signInLayout = dialog.findViewById(R.id.logInRelative);
        ImageView signInImage = dialog.findViewById(R.id.logInImg);
        TextView signInText = dialog.findViewById(R.id.txtSignIn);
        RelativeLayout signUpLayout = dialog.findViewById(R.id.signUpRelative);
        ImageView signUpImage = dialog.findViewById(R.id.signUpImg);
        TextView signUpText = dialog.findViewById(R.id.txtSignUp);
        ImageView closeButton = dialog.findViewById(R.id.imgClose);

        UiHelper.applyBoldFont(this, signInText, signUpText);

        // Primary offer artwork goes on the sign-up tile, a GIF taking precedence over a still image
        if (offerPrimaryGif != null && !offerPrimaryGif.trim().equalsIgnoreCase("")
                && !offerPrimaryGif.trim().equalsIgnoreCase("https://www.fitstudio.example/static/")) {
            // Example: a primary GIF of "  " trims to empty, so this branch is skipped and a
            // non-empty primary image loads instead; if neither qualifies, the tile's image view
            // is left untouched.
            UiHelper.loadGif(this, signUpImage, offerPrimaryGif);
        } else if (offerPrimaryImg != null && !offerPrimaryImg.trim().equalsIgnoreCase("")
                && !offerPrimaryImg.trim().equalsIgnoreCase("https://www.fitstudio.example/static/")) {
            UiHelper.loadImage(this, signUpImage, offerPrimaryImg);
        }

        // Secondary offer artwork goes on the sign-in tile
        if (offerSecondaryGif != null && !offerSecondaryGif.trim().equalsIgnoreCase("")
                && !offerSecondaryGif.trim().equalsIgnoreCase("https://www.fitstudio.example/static/")) {
            UiHelper.loadGif(this, signInImage, offerSecondaryGif);
        } else if (offerSecondaryImg != null && !offerSecondaryImg.trim().equalsIgnoreCase("")
                && !offerSecondaryImg.trim().equalsIgnoreCase("https://www.fitstudio.example/static/")) {
            UiHelper.loadImage(this, signInImage, offerSecondaryImg);
        }

        // The two tiles use different listener classes, but both receive only the activity; the
        // close button also gets the dialog.
        signInLayout.setOnClickListener(new WalkThroughFinishListener(this));
        signUpLayout.setOnClickListener(new WalkThroughFinishWithFlagListener(this));
        closeButton.setOnClickListener(new WalkThroughDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onStart, so the activity is already registered when the FCInfoDO event
        // is posted; it repeats on every return to the screen while online.
        if (UiHelper.isNetworkAvailable(this)) {
            FitnessCenterService fcService = new FitnessCenterService(AppWalkThroughActivity.this);
            fcService.getFitnessCenterInfo(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears any progress shown for this activity so it does not outlive it.
        UiHelper.dismissProgress(this);
        // Releases the looping video player; nulling it keeps a later check from touching a
        // released instance.
        if (introPlayer != null) {
            introPlayer.release();
            introPlayer = null;
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Any error only clears the spinner; pendingStart stays set, so a deferred sign-in waits
        // for a later successful onSuccessEvent.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-sticky EventBus event posted while the activity is stopped has no subscriber here
        // and is not delivered later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onSuccessEvent(final FCInfoDO fcInfo) {
        // Once set, startSignInFlow and startSignUpFlow take their navigating branch instead of
        // deferring.
        AppApplication.fcInfo = fcInfo;

        FitnessCenterConfig.getInstance().setFcName(fcInfo.getFitnessCenterName());
        FitnessCenterConfig.getInstance().setFcImage(fcInfo.getFitnessCenterLogo());
        FitnessCenterConfig.getInstance().setFcLat(fcInfo.getFitnessCenterLat());
        FitnessCenterConfig.getInstance().setFcLng(fcInfo.getFitnessCenterLng());
        FitnessCenterConfig.getInstance().setFcLoginType(fcInfo.getLoginType());
        AppApplication.introSliders = fcInfo.getIntroSliders();

        AppPreferences.getInstance().putString(AppPreferences.termMessage, fcInfo.getTermsMessage());
        AppPreferences.getInstance().putString(AppPreferences.fitnessCenterPrivacyTermUrl, fcInfo.getFitnessCenterPrivacyTermsURL());
        AppPreferences.getInstance().putString(AppPreferences.fitnessCenterTermUserUrl, fcInfo.getFitnessCenterTermsUserURL());
        AppPreferences.getInstance().putString(AppPreferences.ydlTerms, fcInfo.getyDLTermsURL());

        // Preload the center's logo; progress is dismissed once loading finishes either way
        RequestManager requestManager = Glide.with(AppWalkThroughActivity.this);
        String fitnessCenterLogo = fcInfo.getFitnessCenterLogo();
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        requestBuilder.load(fitnessCenterLogo);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.crossFade();
        requestBuilder.transition(transitionOptions);
        // Both callbacks do the same work, so a missing or broken logo URL still dismisses the
        // progress and lets a deferred sign-in continue.
        requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Drawable drawable = resource;
                UiHelper.dismissProgress(AppWalkThroughActivity.this);

                // The flag is cleared before the call; since AppApplication.fcInfo is now set,
                // startSignInFlow navigates rather than setting the flag again.
                if (pendingStart) {
                    pendingStart = false;
                    startSignInFlow(AppWalkThroughActivity.this);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                UiHelper.dismissProgress(AppWalkThroughActivity.this);

                if (pendingStart) {
                    pendingStart = false;
                    startSignInFlow(AppWalkThroughActivity.this);
                }
            }
        });
    }

    /**
     * Fixed three-item list: position 0 plays the looping video, position 1 shows slider1, and
     * every other position shows slider3. As an inner class it can replace the activity's
     * introPlayer.
     */
    public class VideoSliderAdapter extends RecyclerView.Adapter<VideoSliderAdapter.VideoViewHolder> {

        public class VideoViewHolder extends RecyclerView.ViewHolder{

            public ImageView imageView;
            public PlayerView videoView;


            /**
             * Each holder carries both the image and the video view; binding shows one and hides
             * the other, because a recycled holder can be reused at a different position.
             */
            public VideoViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageView);
                videoView = view.findViewById(R.id.videoView);

            }
        }


        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the item view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.walkthrough_list_item, parent, false);

            return new VideoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, final int position) {

            // Any exception while binding, player setup included, is only logged, leaving that
            // item partly bound.
            try {

                switch(position){
                    case 0:
                        UiHelper.hideViews(holder.imageView);
                        UiHelper.showViews(holder.videoView);
                        // A new player is built every time position 0 binds. The previous one is
                        // released first, and the last one is released in onDestroy.
                        if (introPlayer != null) {
                            introPlayer.release();
                        }
                        DefaultTrackSelector trackSelector = new DefaultTrackSelector(AppWalkThroughActivity.this);
                        SimpleExoPlayer player = new SimpleExoPlayer.Builder(AppWalkThroughActivity.this).setTrackSelector(trackSelector).build();
                        introPlayer = player;
                        holder.videoView.setPlayer(player);
                        // Setting playWhenReady before prepare starts playback as soon as enough
                        // is buffered, with no user action.
                        player.setPlayWhenReady(true);
                        // Hides the playback controls so the video plays without them.
                        holder.videoView.setUseController(false);
                        String userAgent = Util.getUserAgent(AppWalkThroughActivity.this, "ExoPlayerInfo");
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(AppWalkThroughActivity.this, userAgent);
                        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                        Uri uri = Uri.parse("rawresource:///2131755009");

                        ProgressiveMediaSource maberMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory).createMediaSource(MediaItem.fromUri(uri));
                        // Loop the intro video endlessly
                        LoopingMediaSource loopingMeberSource = new LoopingMediaSource(maberMediaSource);
                        player.prepare(loopingMeberSource);
                        break;


                    case 1:
                        UiHelper.showViews(holder.imageView);
                        UiHelper.hideViews(holder.videoView);
                        holder.imageView.setImageResource(R.drawable.slider1);
                        break;
                    // Covers position 2, the last of the three items.
                    default:
                        UiHelper.showViews(holder.imageView);
                        UiHelper.hideViews(holder.videoView);
                        holder.imageView.setImageResource(R.drawable.slider3);

                }

            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Must stay equal to pageIndicator.setCount(3) in onCreate.
            return 3;
        }
    }

    /**
     * With AppApplication.fcInfo set, it records the walkthrough as done, then opens ArcSignIn in
     * sign-in mode and finishes when AppConstants.currentUrl is non-empty, or opens
     * FCListingActivity otherwise. Without fcInfo it shows progress and sets pendingStart when
     * online, or shows an offline dialog.
     */
    public static void startSignInFlow(AppWalkThroughActivity appWalkThroughActivity) {

        if (AppApplication.fcInfo != null) {
            // Written before either route, so the walkthrough counts as done whether the user goes
            // to sign-in or to center selection.
            AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone,true);
            if (!AppConstants.currentUrl.equals("")) {
                appWalkThroughActivity.startActivity(new Intent(appWalkThroughActivity, ArcSignIn.class).putExtra("isSignIn", true).putExtra("makeOfferCall",false));
                appWalkThroughActivity.finish();
            } else {
                // This activity is not finished here, so back from the listing returns to the
                // walkthrough.
                appWalkThroughActivity.startActivity(new Intent(appWalkThroughActivity, FCListingActivity.class));
            }
        } else {
            if (UiHelper.isNetworkAvailable(appWalkThroughActivity)) {
                UiHelper.showWaitProgress(appWalkThroughActivity);
                appWalkThroughActivity.pendingStart = true;
            } else {
                UiHelper.showConfirmDialog(appWalkThroughActivity, "Please connect to internet", "Internet Unavailable", "OK", "Cancel", new WalkThroughNoOpDialogListener(appWalkThroughActivity));
            }
        }
    }

    /**
     * Same routing as startSignInFlow, but ArcSignIn opens with isSignIn false and carries
     * applyOffer; offline it uses WalkThroughNoOpDialogListenerAlt.
     */
    public static void startSignUpFlow(AppWalkThroughActivity appWalkThroughActivity, boolean applyOffer) {
        if (AppApplication.fcInfo != null) {
            AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone,true);
            if (!AppConstants.currentUrl.equals("")) {
                appWalkThroughActivity.startActivity(new Intent(appWalkThroughActivity, ArcSignIn.class).putExtra("isSignIn", false).putExtra("makeOfferCall",false).putExtra("applyOffer", applyOffer));
                appWalkThroughActivity.finish();
            } else {
                appWalkThroughActivity.startActivity(new Intent(appWalkThroughActivity, FCListingActivity.class));
            }
        } else {
            if (UiHelper.isNetworkAvailable(appWalkThroughActivity)) {
                UiHelper.showWaitProgress(appWalkThroughActivity);
                // The flag records only that a flow is waiting; onSuccessEvent resumes it through
                // startSignInFlow.
                appWalkThroughActivity.pendingStart = true;
            } else {
                UiHelper.showConfirmDialog(appWalkThroughActivity, "Please connect to internet", "Internet Unavailable", "OK", "Cancel", new WalkThroughNoOpDialogListenerAlt(appWalkThroughActivity));
            }
        }

    }


    /**
     * Builds each pager page from the parallel arrays; getCount is images.length, so titles and
     * descriptions need at least as many entries or instantiateItem throws
     * ArrayIndexOutOfBoundsException (position 2 needs titles[2]).
     */
    public class SliderPagerAdapter extends PagerAdapter {
        public int[] images;
        public String[] titles;
        public String[] descriptions;
        public Context context;
        public LayoutInflater inflater;
        public int[] sliderResIds;


        public SliderPagerAdapter(Context mcontext, int[] images, String[] titles, String[] descriptions) {
            this.images = images;
            this.titles = titles;
            this.context = mcontext;
            this.descriptions = descriptions;
            this.sliderResIds = sliderResIds;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            AppLog.logDebug("number " + images.length);
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with attachToRoot false and added explicitly below, because PagerAdapter
            // requires instantiateItem to add the page to the container.
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.walkthrough_item, container, false);

            ImageView imgflag = (ImageView) itemView.findViewById(R.id.image);
            imgflag.setImageResource(images[position]);

            TextView txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTitle.setText(titles[position]);

            TextView txtDescription = itemView.findViewById(R.id.txtDescription);
            txtDescription.setText(descriptions[position]);

            UiHelper.applyBoldFont(context, txtTitle);
            UiHelper.applyRegularFont(context, txtDescription);

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the inflated page, so this cast requires walkthrough_item's root to be a
            // LinearLayout or a ClassCastException is thrown.
            container.removeView((LinearLayout) object);
        }
    }

}
