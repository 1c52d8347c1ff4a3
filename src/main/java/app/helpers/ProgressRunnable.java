/*
 * Carries one progress snapshot and, when run, hands its whole-number percentage to the owning
 * request body's listener.
 */
package app.helpers;

public class ProgressRunnable implements Runnable {
    public final ProgressRequestBody requestBody;
    public long totalBytes;
    public long writtenBytes;

    public ProgressRunnable(ProgressRequestBody progressRequestBody, long j, long j2) {
        this.requestBody = progressRequestBody;
        this.writtenBytes = j;
        this.totalBytes = j2;
    }

    @Override
    public void run() {
        // Multiplying before dividing keeps precision in long arithmetic: 1024 of 4096 bytes gives
        // 25.
        this.requestBody.progressListener.onProgress((int) ((this.writtenBytes * 100) / this.totalBytes));
    }
}
