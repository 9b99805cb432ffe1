package app.playclient;

import android.content.Context;
import android.os.Looper;

/**
 * Never yields a client: every call ends in an exception.
 */
final class UnsupportedClientFactory extends b1.a_2.a_3 {

    @Override
    public final b1.a_2.f_2 a(Context context, Looper looper, d1.d_2 clientSettings, Object optionsBuilder, b1.e_2.a_2 connectedListener, b1.e_2.b_2 failedListener) {
        androidx.activity.result.d_2.a(optionsBuilder);
        int ignored = r1.a_2.M;
        // Throwing null raises NullPointerException, so callers never get a return value.
        throw null;
    }
}
