/*
 * Provides a client builder whose buildClient never returns a client. Every call ends by throwing
 * NullPointerException.
 */
package app.playclient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Objects;

final class UnsupportedClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsBuilder, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // A null options object fails here, with NullPointerException.
        Objects.requireNonNull(optionsBuilder);
        // Throwing a null reference raises NullPointerException, so non-null options end the same
        // way.
        throw null;
    }
}
