/*
 * Marks the app as backgrounded. When appForegroundState is 1, it sets the state to 0 and
 * broadcasts the background action through the application. Repeated runs therefore send one
 * broadcast until something sets the state back to 1.
 */
package app.state;

import android.content.Intent;

import com.zaldeto.arccustomerapp.application.AppApplication;

public class BackgroundBroadcaster implements Runnable
{
    public final AppApplication.AppLifecycleCallbacks callbacks;
    
    public BackgroundBroadcaster(final AppApplication.AppLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
    
    @Override
    public void run() {
        if (AppApplication.appForegroundState == 1) {
            AppApplication.appForegroundState = 0;
            final Intent intent = new Intent("com.xxx.appstate.BACKGROUND");
            callbacks.appApplication.sendBroadcast(intent);
        }
    }
}
