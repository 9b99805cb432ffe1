package app.playclient;

import com.google.android.gms.common.api.Api;

/**
 * Extends Api.Client with callback registration and an explicit connect step.
 */
public interface ServiceClient extends Api.Client {
    void registerCallback(com.google.android.gms.signin.internal.zae callback);

    void connect();
}
