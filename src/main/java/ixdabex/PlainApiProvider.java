/*
 * Singleton provider with static fields for the IFSC APIs. It adds no methods to ApiProviderBase.
 */
package ixdabex;

import app.api.IfscApi;
import app.api.IfscCodeApi;

public final class PlainApiProvider extends ApiProviderBase {
    public static final PlainApiProvider instance = new PlainApiProvider();
    public static IfscCodeApi cachedApi;
    public static IfscApi cachedService;
}
