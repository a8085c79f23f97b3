/*
 * Empty interface with no methods for implementers to provide.
 */
package com.velsavex.sdk;

public interface IPayListeners {
}
