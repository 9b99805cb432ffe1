package app.playclient;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the r1.a_2 client from the given settings and listeners.
 */
final class ClientFactory extends b1.a_2.a_3 {

    @Override
    public final b1.a_2.f_2 a(Context context, Looper looper, d1.d_2 clientSettings, Object optionsBuilder, b1.e_2.a_2 connectedListener, b1.e_2.b_2 failedListener) {
        // The options must be a DefaultOptions; any other non-null type throws ClassCastException
        // here.
        DefaultOptions defaultOptions = (DefaultOptions) optionsBuilder;
        return new r1.a_2(context, looper, true, clientSettings, r1.a_2.l0(clientSettings), connectedListener, failedListener);
    }
}
