/*
 * Both getters return the same process-wide default EventBus, so registrations and posts made
 * through either one reach the same subscribers.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the app's one event bus, EventBus.getDefault(), under the names callers use.
 */
public final class EventBusHolder {

    private EventBusHolder() {
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return getBus();
    }
}
