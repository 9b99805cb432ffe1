/*
 * Builds the sign-in API client. buildClient receives the client settings, the options object and
 * the two connection listeners, and returns a SignInClientImpl tied to the given Looper.
 */
package app.playclient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the SignInClientImpl client from the given settings and listeners.
 */
final class ClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsBuilder, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The cast throws ClassCastException when the options object is some other type. A null
        // options value passes the cast.
        DefaultOptions defaultOptions = (DefaultOptions) optionsBuilder;
        // The extra bundle is derived from the same ClientSettings passed just before it, so both
        // arguments describe one configuration.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectedListener, failedListener);
    }
}
