// Stand-in for the TopOn SDK's download confirm info: no registry serves the SDK.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
