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

import h.b.k.m_2;

import app.shared.common.util.Logger;
import k.m.n.z0.p0;
import k.p.a.b.b1.k_2;
import k.p.a.b.c0;
import k.p.a.b.c1.t;
import k.p.a.b.e;
import k.p.a.b.f0;
import k.p.a.b.i_2;
import k.p.a.b.m0;
import k.p.a.b.q0;
import k.p.a.b.u0.c;
import k.p.a.b.x0.k0;
import k.p.a.b.z0.g_2;

/**
 * Plays one video from the "url" extra, starting muted, with a mute toggle and a buffering
 * spinner.
 */
public class FcGymVideoActivity extends m_2 implements View.OnClickListener {

    public m0 player;
    public LinearLayout mainContainer;
    public RelativeLayout videoLayout;
    public PlayerView videoView;
    public ProgressBar bufferView;
    public ImageView volumeButton;
    /**
     * Holds the last non-zero volume so unmuting restores it instead of a fixed level.
     */
    public float volumeBeforeMute = 0;
    public ImageButton closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isHomeLoaded) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_fc_gym_video);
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
            // throws.
            if (getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").trim().equalsIgnoreCase("")) {
                player = p0.a(this,
                        new g_2(),
                        new e(
                                new k_2(true,
                                        65536),
                                32768,
                                65536,
                                500,
                                1000,
                                -1,
                                false));

                // The view is bound before playback so the first frames have a surface.
                videoView.setPlayer(player);
                player.b.a(true);

                k.p.a.b.b1.m_2 dataSourceFactory = new k.p.a.b.b1.m_2(this, t.a(this, "VideoPlayer"));
                Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                c extractorsFactory = new c();
                // The source is built from the raw extra; an unreadable address fails in playback,
                // not here.
                k.p.a.b.x0.k_2 mediaSource = new k.p.a.b.x0.k_2(uri, dataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null);
                player.b.a(mediaSource);
                // Reads the current volume before muting, so unmute returns to the player's
                // starting level.
                volumeBeforeMute = player.r;
                // start muted
                player.a(0.0F);
                player.b.a(new f0.a() {

                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(q0 timeline, Object manifest, int reason) {

                    }

                    @Override
                    public void a(k0 trackGroups, k.p.a.b.z0.m_2 trackSelections) {

                    }

                    @Override
                    public void a(boolean isLoading) {

                    }

                    @Override
                    public void a(boolean playWhenReady, int playbackState) {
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
                    public void b(int repeatMode) {

                    }

                    @Override
                    public void b(boolean shuffleModeEnabled) {

                    }

                    @Override
                    public void a(i_2 error) {

                    }

                    @Override
                    public void a(c0 playbackParameters) {

                    }

                    @Override
                    public void a(int playbackState) {

                    }
                });
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops through the view's player, which is null when no url was given, so that case is
        // skipped.
        if (videoView.getPlayer() != null) {
            ((m0) videoView.getPlayer()).b.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVolume:
                // A volume above zero counts as sound on; it is saved before muting so the next
                // tap brings it back.
                if (player.r > 0) {
                    volumeBeforeMute = player.r;
                    player.a(0.0F);
                    volumeButton.setImageResource(R.drawable.volume_off);
                } else {
                    player.a(volumeBeforeMute);
                    volumeButton.setImageResource(R.drawable.volume_on);

                }
                break;
            case R.id.closeImg:
                finish();
                break;
        }
    }
}
