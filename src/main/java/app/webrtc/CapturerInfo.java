/*
 * A plain holder whose only field stays null until a capturer is assigned.
 */
package app.webrtc;

import org.webrtc.VideoCapturer;

/**
 * The capturer that feeds a local video track, kept with the track so that removing the track can
 * stop and release it.
 */
public class CapturerInfo {
    public VideoCapturer capturer;
}
