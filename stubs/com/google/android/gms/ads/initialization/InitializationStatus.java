// Stand-in for the ads SDK (com.google.android.gms.ads): the state of each ad network adapter,
// which here is none.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * Map values are Object here, while the SDK's map holds AdapterStatus values.
     */
    Map<String, Object> getAdapterStatusMap();
}
