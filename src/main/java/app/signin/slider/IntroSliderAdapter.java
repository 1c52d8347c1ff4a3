/*
 * Binds each IntroSlidersDO to a page that holds both an ImageView and a PlayerView and shows
 * exactly one of them. A slide counts as a video only when its type, trimmed, matches VIDEO in any
 * case and its URL is not blank; everything else shows the image. Each holder keeps its own player
 * across rebinds, and onViewRecycled stops playback when a page is recycled.
 */
package app.signin.slider;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zaldeto.arccustomerapp.model.authentication.IntroSlidersDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

/**
 * Pages of the slider sign-in screen: the fitness center's intro slides. A "VIDEO" slide plays
 * its video in a loop without controls; any other slide shows its image.
 * SlidersSignInActivity.pauseCurrentVideo finds the player of the visible page through the
 * videoView id.
 */
public class IntroSliderAdapter extends RecyclerView.Adapter<IntroSliderAdapter.SliderViewHolder> {
    public Activity activity;
    public List<IntroSlidersDO> sliders;

    public IntroSliderAdapter(Activity activity, List<IntroSlidersDO> sliders) {
        this.activity = activity;
        this.sliders = sliders;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attach is false because the RecyclerView adds the page to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.walkthrough_list_item, parent, false);
        return new SliderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        try {
            IntroSlidersDO slider = sliders.get(position);
            // E.g. type " video " with URL "x" becomes a video page, while type VIDEO with URL "
            // " shows the image instead.
            if (slider.getType() != null && slider.getType().trim().equalsIgnoreCase("VIDEO")
                    && slider.getVideoUrl() != null && !slider.getVideoUrl().trim().equalsIgnoreCase("")) {
                UiHelper.hideViews(holder.imageView);
                UiHelper.showViews(holder.videoView);
                // A recycled page keeps its player; only its media is replaced.
                SimpleExoPlayer player = (SimpleExoPlayer) holder.videoView.getPlayer();
                // Only the first bind of a holder builds a player, so each page owns at most one
                // player for as long as it lives.
                if (player == null) {
                    player = new SimpleExoPlayer.Builder(activity).build();
                    holder.videoView.setPlayer(player);
                }
                // With no controls and repeat-all on the single media item, the video restarts by
                // itself and the user cannot stop it.
                holder.videoView.setUseController(false);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setMediaItem(MediaItem.fromUri(Uri.parse(slider.getVideoUrl().trim())));
                // setMediaItem replaces the previous slide's media. prepare must follow before
                // playback can begin, and setPlayWhenReady(true) starts as soon as the player is
                // ready.
                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                UiHelper.showViews(holder.imageView);
                UiHelper.hideViews(holder.videoView);
                // The image path hides the video view but leaves any existing player attached to
                // it.
                UiHelper.loadImage(activity, holder.imageView, slider.getImage());
            }
        } catch (Exception ex) {
            // A failure while binding is logged and not rethrown, so one bad slide does not stop
            // the other pages from binding.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onViewRecycled(@NonNull SliderViewHolder holder) {
        super.onViewRecycled(holder);
        // A page that leaves the screen stops playing, so only the visible slide makes sound.
        if (holder.videoView.getPlayer() != null) {
            holder.videoView.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no pages rather than throwing.
        return sliders == null ? 0 : sliders.size();
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public PlayerView videoView;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            videoView = itemView.findViewById(R.id.videoView);
        }
    }
}
