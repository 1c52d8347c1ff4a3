/*
 * Plays a video from the "url" intent extra in a player view that starts on its own and muted.
 * onCreate builds an ExoPlayer with custom buffering and prepares a progressive media source from
 * the url. A listener shows a spinner while buffering and hides it otherwise. The volume button
 * toggles mute, restoring the level kept in volumeBeforeMute, and the close button finishes the
 * screen. onDestroy stops and releases the player, reaching it through the view.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Logger;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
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

public class FcGymVideoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null unless a non-blank url arrives, which is why onClick checks it before use.
     */
    public SimpleExoPlayer player;
    public LinearLayout mainContainer;
    public RelativeLayout videoLayout;
    public PlayerView videoView;
    public ProgressBar bufferView;
    public ImageView volumeButton;
    /**
     * The level to restore on unmute. It is first captured right after prepare, before the initial
     * mute.
     */
    public float volumeBeforeMute = 0;
    public ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_fc_gym_video);
        // Any setup exception is only logged, and the screen stays open, possibly without a
        // player.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
            videoView = (PlayerView) findViewById(R.id.videoView);
            bufferView = (ProgressBar) findViewById(R.id.bufferView);
            volumeButton = (ImageView) findViewById(R.id.btnVolume);
            closeButton = (ImageButton) findViewById(R.id.closeImg);
            volumeButton.setOnClickListener(FcGymVideoActivity.this);
            closeButton.setOnClickListener(FcGymVideoActivity.this);

            // Without a usable url no player is built, so player stays null and tapping volume
            // does nothing.
            if (getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").trim().equalsIgnoreCase("")) {
                // The allocator uses 65536-byte segments and trims on reset. The buffer durations
                // keep at least 32768 ms and at most 65536 ms loaded. Playback starts once 500 ms
                // is buffered and resumes after a stall once 1000 ms is buffered. A byte target of
                // -1 lets the player derive one from the selected tracks. Because time is not
                // prioritized, loading pauses once that byte target is reached even below the time
                // minimum.
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(
                        new DefaultTrackSelector(this)).setLoadControl(
                        new DefaultLoadControl.Builder().setAllocator(
                                new DefaultAllocator(true,
                                        65536)).setBufferDurationsMs(
                                32768,
                                65536,
                                500,
                                1000).setTargetBufferBytes(
                                -1).setPrioritizeTimeOverSizeThresholds(
                                false).build()).build();

                // The player is attached to the view before anything else. onDestroy finds the
                // player only through the view, so this link is what lets it be released.
                videoView.setPlayer(player);
                // Playback begins without a tap as soon as 500 ms is buffered.
                player.setPlayWhenReady(true);

                // The factory reads network, file and content uris. Its user agent is built from
                // "VideoPlayer" plus app and library details.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"));
                Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // A progressive source plays a single media file, such as MP4. Adaptive stream
                // manifests need other source types.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
                player.prepare(mediaSource);
                // Volume is read before muting. With the player's default of 1.0, the first unmute
                // restores 1.0.
                volumeBeforeMute = player.getVolume();
                // start muted
                player.setVolume(0.0F);
                // Only onPlayerStateChanged has a body, and every other callback is ignored.
                player.addListener(new Player.Listener() {

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {

                    }

                    @Override
                    public void onTracksChanged(Tracks trackGroups) {

                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // 2 is the buffering state
                        if (playbackState == 2) {
                            bufferView.animate();
                            bufferView.setVisibility(View.VISIBLE);
                        } else {
                            bufferView.clearAnimation();
                            bufferView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onPositionDiscontinuity(int playbackState) {

                    }
                });
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        // A missing url leaves the view without a player, so that case skips stop and release.
        super.onDestroy();
        // Stops and releases through the view's player, which is null when no url was given, so
        // that case is skipped.
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).stop();
            ((SimpleExoPlayer) videoView.getPlayer()).release();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVolume:
                if (player == null) {
                    break;
                }
                // Any positive volume counts as unmuted. For example, 1.0 is saved, the volume set
                // to 0 and the off icon shown. The next tap restores 1.0 and shows the on icon.
                if (player.getVolume() > 0) {
                    volumeBeforeMute = player.getVolume();
                    player.setVolume(0.0F);
                    volumeButton.setImageResource(R.drawable.volume_off);
                } else {
                    player.setVolume(volumeBeforeMute);
                    volumeButton.setImageResource(R.drawable.volume_on);

                }
                break;
            case R.id.closeImg:
                finish();
                break;
        }
    }
}
