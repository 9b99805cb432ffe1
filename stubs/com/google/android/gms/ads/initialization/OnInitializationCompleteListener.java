// Stand-in for the ads SDK (com.google.android.gms.ads): told when initialization has ended.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
