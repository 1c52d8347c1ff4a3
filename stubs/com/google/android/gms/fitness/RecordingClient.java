// Stand-in for RecordingClient of Google Fit (com.google.android.gms:play-services-fitness, not served here): the
// recording subscriptions are a Google service that is not rebuilt. This stand-in keeps the subscribed data types.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class RecordingClient {
    private static final Set<String> subscriptions = new LinkedHashSet<>();

    RecordingClient() {
    }

    /** Subscribes to recording of the data type; subscribing again is no error. */
    public Task<Void> subscribe(DataType dataType) {
        synchronized (subscriptions) {
            subscriptions.add(dataType.getName());
        }
        return Tasks.forResult(null);
    }

    /** The names of the subscribed data types. */
    public static Set<String> getSubscribedTypeNames() {
        synchronized (subscriptions) {
            return new LinkedHashSet<>(subscriptions);
        }
    }
}
