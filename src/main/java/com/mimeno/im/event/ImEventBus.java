package com.mimeno.im.event;

import de.greenrobot.event.EventBus;

/**
 * IM events (group created, chat finished, connection state, login elsewhere) go to the
 * subscribers' onEventMainThread(Event) methods through one EventBus of their own.
 */
public final class ImEventBus {

    private static final ImEventBus INSTANCE = new ImEventBus();

    private final EventBus eventBus = new EventBus();

    private ImEventBus() {
    }

    public static ImEventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Registering twice is ignored, so screens may register on every start.
     */
    public void register(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
