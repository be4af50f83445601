// Stand-in for the Pangle SDK's ad manager: no registry serves the SDK and ad services are not rebuilt.
package com.bytedance.sdk.openadsdk;

/**
 * Empty here, unlike the Pangle SDK's ad manager, which offers methods such as createAdNative.
 */
public class TTAdManager {
}
