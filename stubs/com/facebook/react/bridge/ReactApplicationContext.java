// Stand-in for ReactApplicationContext of React Native (com.facebook.react:react-native, not served here): the
// application context that native modules are built with.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) {
        // Falls back to the given context when there is no application context. React Native
        // passes the application context on as it is.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
