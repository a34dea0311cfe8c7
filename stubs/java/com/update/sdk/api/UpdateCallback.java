/*
 * Stand-in for the com.update.sdk.api updater SDK (not served on Maven Central): the callback
 * AppInitializer hands to UpdateAPI.init. The app overrides nothing of it.
 */
package com.update.sdk.api;

public interface UpdateCallback {
}
