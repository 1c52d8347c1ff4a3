// Stand-in for K4LVideoTrimmer 1.0 (life.knowledge4:k4l-video-trimmer, not served here): a video preview with a start
// slider and Cancel/Save buttons. Save cuts at most the maximum duration from the chosen start (MediaExtractor and
// MediaMuxer, no re-encoding) into an .mp4 in the app's cache folder and hands its file Uri to the listener.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Only the start is chosen here, on a plain slider, and the end is always the start plus the
 * maximum; the library offers a two-thumb range bar over a thumbnail timeline.
 */
public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView mVideoView;
    private final SeekBar mStartBar;
    private final TextView mRangeText;
    private Uri mSrc;
    private int mMaxDurationMs;
    private int mDurationMs;
    private OnTrimVideoListener mListener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mVideoView = new VideoView(context);
        column.addView(mVideoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mRangeText = new TextView(context);
        mRangeText.setGravity(Gravity.CENTER);
        column.addView(mRangeText);
        mStartBar = new SeekBar(context);
        column.addView(mStartBar);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        Button save = new Button(context);
        save.setText("Save");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStartBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
                if (fromUser) {
                    mVideoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDurationMs = mp.getDuration();
                mStartBar.setMax(Math.max(0, mDurationMs - mMaxDurationMs));
                showRange();
                mVideoView.start();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.stopPlayback();
                if (mListener != null) {
                    mListener.cancelAction();
                }
            }
        });
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    /** The longest video that Save keeps, in seconds. */
    public void setMaxDuration(int maxDurationSeconds) {
        mMaxDurationMs = maxDurationSeconds * 1000;
        mStartBar.setMax(Math.max(0, mDurationMs - mMaxDurationMs));
        showRange();
    }

    public void setVideoURI(Uri videoURI) {
        mSrc = videoURI;
        mVideoView.setVideoURI(videoURI);
        mVideoView.requestFocus();
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mListener = listener;
    }

    private long endMs() {
        long start = mStartBar.getProgress();
        return mDurationMs > 0 ? Math.min(mDurationMs, start + mMaxDurationMs) : start + mMaxDurationMs;
    }

    private void showRange() {
        mRangeText.setText(String.format(Locale.US, "%s - %s", time(mStartBar.getProgress()), time(endMs())));
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void onSaveClicked() {
        mVideoView.pause();
        try {
            // Trims on the calling UI thread; the library trims in a background task.
            File out = trim(mSrc, mStartBar.getProgress() * 1000L, endMs() * 1000L);
            if (mListener != null) {
                mListener.getResult(Uri.fromFile(out));
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(getContext(), "Unable to trim the video", Toast.LENGTH_SHORT).show();
        }
    }

    /** Copies the samples between the two times (microseconds) into a new .mp4 file. */
    private File trim(Uri src, long startUs, long endUs) throws IOException {
        if (src == null) {
            throw new IOException("No video set");
        }
        // Output always lands in the cache folder; the library writes to the path set with
        // setDestinationPath, which this stub lacks.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                : getContext().getCacheDir();
        File out = File.createTempFile("trimmed_", ".mp4", dir);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(getContext(), src, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (size < 0 || time > endUs) {
                    break;
                }
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    info.set(0, size, Math.max(0, time - startUs), flags);
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return out;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
