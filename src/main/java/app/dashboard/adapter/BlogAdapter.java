/*
 * Shows home-screen blog cards in a RecyclerView, each with optional text, a GIF or image, and an
 * optional video played through ExoPlayer. Binding releases any player left on a recycled card and
 * builds a fresh one, prepared but paused, for cards with a video URL. The attach and detach
 * callbacks then resume and pause whatever player the card holds, so playback follows what is on
 * screen. Taps go to BlogClickListener, which reads the bind-time position from the card's tag and
 * uses this adapter's blogs, context and clickListener fields.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.IntCallback;
import app.util.UiHelper;

public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Optional callback for COMMUNITY_TAB cards. The four-argument constructor leaves it null, so
     * such taps then go only through the screen-intent lookup.
     */
    public IntCallback clickListener = null;
    public List<BlogsDO> blogs;
    public Context context;
    public boolean autoPlay;
    /**
     * Width that card sizes are derived from; 0 skips resizing.
     */
    public int W;
    /**
     * When true, cards keep the layout's own width. The four-argument constructor always sets it
     * true, so only the six-argument constructor can enable resizing.
     */
    public boolean fixed;

    public BlogAdapter(Context context, List<BlogsDO> blogs, boolean autoPlay, int w) {
        this.blogs = blogs;
        this.context = context;
        this.autoPlay = autoPlay;
        W = w;
        fixed = true;
    }

    public BlogAdapter(Context context, List<BlogsDO> blogs, boolean autoPlay, int w, boolean fixed, IntCallback clickListener) {
        this.blogs = blogs;
        this.context = context;
        this.autoPlay = autoPlay;
        W = w;
        this.fixed = fixed;
        this.clickListener = clickListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_horizontal_rv_item, parent, false);
        return new BlogViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return blogs.size();
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BlogViewHolder viewHolder = (BlogViewHolder) holder;

        // Resumes playback when a card comes into view, whatever autoPlay is set to. Cards without
        // a video have no player and are skipped, and any exception is swallowed.
        try {
            SimpleExoPlayer player = (SimpleExoPlayer) viewHolder.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Pauses the card's player when it leaves the window. The player is kept rather than released,
     * so it can continue from the same point when the card reattaches.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BlogViewHolder viewHolder = (BlogViewHolder) holder;

        try {
            SimpleExoPlayer player = (SimpleExoPlayer) viewHolder.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder viewHolder = (BlogViewHolder) holder;

        // Resizing needs all four conditions: autoPlay on, more than one blog, a non-zero W, and
        // fixed false.
        if (autoPlay && blogs.size() > 1) {

            // card takes 90% of the given width
            if (W != 0 && !fixed) {
                // Integer division truncates before scaling. W = 1080 gives w1 = 10 * 10 = 100 and
                // a card 980 wide, and W = 1099 also gives w1 = 100, so that card is 999 wide.
                // setMargins takes raw pixels.
                int w1 = (((W / 100) * 10));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(W - w1, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(16, 30, 8, 8);
                viewHolder.container.setLayoutParams(layoutParams);
            }
        }

        BlogsDO blogsDO = blogs.get(position);
        // Every optional view is hidden first so a recycled card drops the text and video of its
        // previous blog. The later steps show only what this blog has.
        UiHelper.hideViews(viewHolder.textLayout, viewHolder.titleText, viewHolder.subtitleText, viewHolder.infoText);
        UiHelper.hideViews(viewHolder.textLayout);
        UiHelper.hideViews(viewHolder.playerView);
        // Every bind that has a video builds a new player, so the player from the holder's
        // previous binding is detached and released here to free its resources.
        SimpleExoPlayer oldPlayer = (SimpleExoPlayer) viewHolder.playerView.getPlayer();
        if (oldPlayer != null) {
            viewHolder.playerView.setPlayer(null);
            oldPlayer.release();
        }


        // The text block appears only when title, subtitle and short description are all
        // non-empty. One empty field hides all three.
        if (!blogsDO.getBlogSubTitle().equals("") && !blogsDO.getBlogShortDescription().equals("") && !blogsDO.getBlogTitle().equals(""))
            UiHelper.showViews(viewHolder.textLayout);

        try {
            // A null GIF or image counts as empty; the image view hides only when both are empty.
            if ((blogsDO.getBlogGif() == null || blogsDO.getBlogGif().equals("")) && (blogsDO.getBlogImage() == null || blogsDO.getBlogImage().equals(""))) {
                UiHelper.hideViews(viewHolder.image);
            } else
                UiHelper.showViews(viewHolder.image);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        // Media precedence: a non-blank video URL wins, then a non-empty GIF, then the static
        // image.
        if (blogsDO.getVideoUrl() != null && !blogsDO.getVideoUrl().trim().equalsIgnoreCase("")) {
            UiHelper.showViews(viewHolder.playerView);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            viewHolder.playerView.setPlayer(player);

            // The new player starts paused; playback begins when onViewAttachedToWindow runs for
            // this card.
            player.setPlayWhenReady(false);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "VideoPlayer"));
            // The URL is trimmed before parsing, matching the blank check above, so surrounding
            // spaces do not end up in the URI.
            Uri videoURI = Uri.parse(blogsDO.getVideoUrl().trim());


            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // A progressive source plays a single media file read through the data source factory;
            // the player starts loading it after prepare.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(videoURI));

            player.prepare(videoSource);

        } else if (blogsDO.getBlogGif() != null && !blogsDO.getBlogGif().equals("")) {
            UiHelper.loadRoundedImage(context, viewHolder.image, blogsDO.getBlogGif());
        } else {
            UiHelper.loadImage(context, viewHolder.image, blogsDO.getBlogImage());
        }

        // Titles are filled only inside a visible text block, which by the check above means all
        // three fields are non-empty.
        if (viewHolder.textLayout.getVisibility() == View.VISIBLE) {
            if (!blogsDO.getBlogTitle().equals("")) {
                viewHolder.titleText.setText(blogsDO.getBlogTitle());
                UiHelper.showViews(viewHolder.titleText);
            }
            if (!blogsDO.getBlogSubTitle().equals("")) {
                viewHolder.subtitleText.setText(blogsDO.getBlogSubTitle());
                UiHelper.showViews(viewHolder.subtitleText);
            }
            if (!blogsDO.getBlogShortDescription().equals("")) {
                viewHolder.infoText.setText(blogsDO.getBlogShortDescription());
                UiHelper.showViews(viewHolder.infoText);
            }

        }

        // BlogClickListener reads this bind-time position to find the blog.
        viewHolder.container.setTag(position);
        viewHolder.container.setOnClickListener(new BlogClickListener(this));

    }


    /**
     * Inner class, so the constructor can use the adapter's context to apply fonts once per
     * created holder.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public PlayerView playerView;
        public ImageView image;
        public TextView infoText, titleText, subtitleText;
        public LinearLayout textLayout;

        public BlogViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.imageView);
            infoText = itemView.findViewById(R.id.txtInfo);
            titleText = itemView.findViewById(R.id.txtTitle);
            subtitleText = itemView.findViewById(R.id.txtSubtitle);
            textLayout = itemView.findViewById(R.id.txtLayout);
            playerView = itemView.findViewById(R.id.videoView);

            UiHelper.applyRegularFont(context, infoText, subtitleText);
            UiHelper.applyBoldFont(context, titleText);
        }
    }
}
