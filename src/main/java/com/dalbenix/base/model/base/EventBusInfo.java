/*
 * An event that carries only an integer action code, fixed when the event is created.
 */
package com.dalbenix.base.model.base;

public class EventBusInfo {
    private int eventAction;

    public EventBusInfo(int eventAction) {
        this.eventAction = eventAction;
    }

    public int getEventAction() {
        return eventAction;
    }
}
