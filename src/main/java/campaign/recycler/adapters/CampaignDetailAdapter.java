/*
 * Shows a list of CampaignDetail entries. Each row holds a video player, an image or neither, plus
 * a text label. Binding picks the media in a fixed order: video URL first, then GIF, then static
 * image. A row with a video gets a new ExoPlayer on each bind. The player is released when the
 * holder is rebound, set to play when the row's view is attached to the window, and paused when it
 * is detached. Row clicks go to CampaignLinkClickListener, which reads the public list and context
 * fields using the position stored in the container's tag.
 */
package campaign.recycler.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.CampaignDetail;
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

import app.util.Logger;
import app.util.UiHelper;

public class CampaignDetailAdapter extends RecyclerView.Adapter<CampaignDetailAdapter.CampaignViewHolder> {
    public List<CampaignDetail> campaignDetails = null;
    public Context context;

    /**
     * Non-static inner class, so the font call can use the adapter's context; the adapter
     * constructor must have set it before any holder is built.
     */
    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout message_container;
        public PlayerView videoView;
        public ImageView campaignImg;
        public TextView messageLbl;

        public CampaignViewHolder(View view) {
            super(view);
      /* Casting resources to adequate type */
            message_container = (RelativeLayout) view.findViewById(R.id.container);
            campaignImg = (ImageView) view.findViewById(R.id.campaignImg);
            videoView = (PlayerView) view.findViewById(R.id.videoView);
            messageLbl = (TextView) view.findViewById(R.id.messageLbl);
            UiHelper.applySemiBoldFont(context,messageLbl);

        }

    }


    public CampaignDetailAdapter(Context context, List<CampaignDetail> details){
        this.campaignDetails = details;
        this.context = context;

    }


    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.campaign_details_list_raw, parent, false);

        CampaignViewHolder vh = new CampaignViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder viewholder, int position) {
        try{
            // The position indexes campaignDetails directly. A recycled holder still carries the
            // player built for its previous row, so that player is released before a new one is
            // made.
            CampaignDetail detail = campaignDetails.get(position);
            // Replace the contents of the view with that element
            if(viewholder.videoView.getPlayer()!=null){
                ((SimpleExoPlayer) viewholder.videoView.getPlayer()).release();
                // Clearing the reference makes getPlayer() return null, so the attach and detach
                // callbacks skip this holder unless a new player is set below.
                viewholder.videoView.setPlayer(null);
            }

            // Video takes precedence. The URL is trimmed before the empty test, so a value of only
            // spaces, e.g. "   ", counts as absent and falls through to the GIF check; the GIF and
            // image checks do not trim.
            if(detail.getVideoUrl()!=null && !detail.getVideoUrl().trim().equalsIgnoreCase("")) {
                UiHelper.hideViews(viewholder.campaignImg);
                UiHelper.showViews(viewholder.videoView);

                DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
                viewholder.videoView.setPlayer(player);

                // Prepared paused; onViewAttachedToWindow sets playWhenReady to true, so playback
                // starts once the row is attached.
                player.setPlayWhenReady(false);
                // Produces DataSource instances through which media data is loaded.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                        Util.getUserAgent(context, "VideoPlayer"));
                // This is the MediaSource representing the media to be played.
                Uri uri = Uri.parse(detail.getVideoUrl().trim());
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                        dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));

                player.prepare(videoSource);

            } else if(detail.getCampaignGif()!=null && !detail.getCampaignGif().equalsIgnoreCase("")) {
                // Reached only without a usable video URL; the GIF uses the rounded loader, while
                // the static image below uses plain loadImage.
                UiHelper.hideViews(viewholder.videoView);
                UiHelper.showViews(viewholder.campaignImg);

                UiHelper.loadRoundedImage(context,viewholder.campaignImg,detail.getCampaignGif());

            } else if(detail.getCampaignImg()!=null && !detail.getCampaignImg().equalsIgnoreCase("")) {
                UiHelper.hideViews(viewholder.videoView);
                UiHelper.showViews(viewholder.campaignImg);

                UiHelper.loadImage(context,viewholder.campaignImg,detail.getCampaignImg());

            } else {
                UiHelper.hideViews(viewholder.videoView,viewholder.campaignImg);
            }


            if(detail.getButtonText()!=null && !detail.getButtonText().equalsIgnoreCase("")){
                UiHelper.showViews(viewholder.messageLbl);

                viewholder.messageLbl.setText(detail.getButtonText());

            } else {
                // The label is shown even with no button text. Its text is then cleared so no
                // previous row's text remains.
                UiHelper.showViews(viewholder.messageLbl);
                viewholder.messageLbl.setText("");
            }
            // Stores the adapter position at bind time for the click listener's lookup. It is
            // reset on every bind because a recycled container would otherwise keep an older row's
            // position.
            viewholder.message_container.setTag(position);
            // setting on item click listener for objects
            viewholder.message_container.setOnClickListener(new CampaignLinkClickListener(this));


        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return campaignDetails.size();
    }

    @Override
    public void onViewAttachedToWindow(CampaignViewHolder holder) {
        try{
            // A holder bound without a video has a null player and is skipped; otherwise playback
            // of the prepared source begins.
            SimpleExoPlayer player = (SimpleExoPlayer) holder.videoView.getPlayer();
            if(player!=null){
                player.setPlayWhenReady(true);
            }
        }   catch (Exception e){

        }

    }

    @Override
    public void onViewDetachedFromWindow(CampaignViewHolder holder) {
        try{
            // Pauses without releasing, so the loaded media stays prepared and resumes if the same
            // holder is attached again before it is rebound.
            SimpleExoPlayer player = (SimpleExoPlayer) holder.videoView.getPlayer();
            if(player!=null){
                player.setPlayWhenReady(false);
            }
        }   catch (Exception e){

        }

    }
}
