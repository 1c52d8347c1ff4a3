package app.helpers;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    public File file;
    public String mediaType;
    public ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(int i);
    }

    public ProgressRequestBody(File file, String str, ProgressListener progressListener) {
        this.mediaType = str;
        this.file = file;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(this.mediaType + "/*");
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        long length = this.file.length();
        byte[] bArr = new byte[2048];
        FileInputStream fileInputStream = new FileInputStream(this.file);
        try {
            // Progress updates are delivered on the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            long j = 0;
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read != -1) {
                    // The post happens before j grows, so each report covers only the bytes
                    // written before this chunk. A 5000-byte file reports 0, 40 and 81 percent.
                    handler.post(new ProgressRunnable(this, j, length));
                    j += read;
                    bufferedSink.write(bArr, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            // The stream is closed whether the loop returns normally or a read or write throws;
            // the sink is left to OkHttp.
            fileInputStream.close();
        }
    }
}
