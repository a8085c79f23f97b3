/*
 * Callback contract: per-key completion, per-key failure with a message, and key-value event
 * reporting.
 */
package com.velsavex.sdk;

public interface IadListenersInfterface {
    void doComplete(String key);

    void doFail(String key, String msg);

    void sendEvent(String filterKey, String value);
}
