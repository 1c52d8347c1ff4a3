/*
 * Lazily builds one EglBase shared across the process, trying EGL14 first and falling back to
 * EGL10 with the plain config; getEglContext exposes its context or null. Both methods go through
 * the synchronized getEglBase, so concurrent first callers end up with a single instance.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.EglBase;

public abstract class EglBaseProvider {

    public static EglBase sharedEglBase;

    public static synchronized EglBase getEglBase() {
        if (sharedEglBase == null)
        {
            int[] attributes = EglBase.CONFIG_PLAIN;

            // First, try to get an EGL14 base.
            RuntimeException thrownException = null;
            EglBase eglBase = null;
            try
            {
                eglBase = EglBase.createEgl14(attributes);
            }
            catch (RuntimeException exception)
            {
                thrownException = exception;
            }

            // Failing an EGL14 base, get an EGL10 base.
            if (eglBase == null)
            {
                try
                {
                    eglBase = EglBase.createEgl10(attributes);
                }
                catch (RuntimeException exception)
                {
                    thrownException = exception;
                }
            }
            // On total failure nothing is cached, so the next call tries both versions again; the
            // logged exception comes from the last attempt that threw.
            if (eglBase == null)
            {
                Log.e(EglBaseProvider.class.getName(), "Failed to create EglBase", thrownException);
            }
            else
            {
                sharedEglBase = eglBase;
            }
        }
        return sharedEglBase;
    }

    public static EglBase.Context getEglContext() {
        EglBase eglBase = getEglBase();
        return (eglBase == null) ? null : eglBase.getEglBaseContext();
    }
}
