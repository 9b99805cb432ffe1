/*
 * Robolectric checks on three app.playclient classes, using a default ClientSettings and no-op
 * connection listeners. DefaultOptions instances must equal one another and DefaultOptions.DEFAULT
 * whatever their constructor arguments, and share one hash code. ClientFactory must return a
 * SignInClientImpl. UnsupportedClientFactory must throw NullPointerException for both null and
 * default options.
 */
package app.playclient;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built from the application context alone and shared by both factory tests.
     */
    private final ClientSettings settings = ClientSettings.createDefault(context);
    private final GoogleApiClient.ConnectionCallbacks connected = new GoogleApiClient.ConnectionCallbacks() {
        public void onConnected(android.os.Bundle b) {}
        public void onConnectionSuspended(int cause) {}
    };
    private final GoogleApiClient.OnConnectionFailedListener failed = result -> {};

    @Test
    public void optionsAllEqualWithOneHash() {
        DefaultOptions a = new DefaultOptions(true, true, "a@b", true, "h", "s", true, 1L, 2L, null);
        // b differs from a in every argument, including null where a has values.
        DefaultOptions b = new DefaultOptions(false, true, "c@d", false, null, "t", false, 3L, null, null);
        assertEquals(a, b);
        assertEquals(DefaultOptions.DEFAULT, a);
        assertEquals(b, DefaultOptions.DEFAULT);
        assertEquals(DefaultOptions.DEFAULT.hashCode(), a.hashCode());
        assertEquals(b.hashCode(), a.hashCode());
        // Equality still needs another DefaultOptions: a String is not equal.
        assertNotEquals(a, "options");
    }

    @Test
    public void clientFactoryBuildsSignInClient() {
        Object client = new ClientFactory().buildClient(context, Looper.getMainLooper(), settings,
                DefaultOptions.DEFAULT, connected, failed);
        assertTrue(client instanceof SignInClientImpl);
    }

    @Test
    public void unsupportedFactoryAlwaysThrows() {
        UnsupportedClientFactory factory = new UnsupportedClientFactory();
        // Both a null and a real options object are tried, so the exception does not depend on the
        // options passed.
        for (Object options : new Object[]{null, DefaultOptions.DEFAULT}) {
            assertThrows(NullPointerException.class, () -> factory.buildClient(context,
                    Looper.getMainLooper(), settings, options, connected, failed));
        }
    }
}
