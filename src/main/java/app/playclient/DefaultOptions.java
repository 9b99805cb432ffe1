/*
 * Defines the options value handed to the sign-in API. Every instance holds all-false flags and
 * all-null strings and numbers, so instances compare equal and share one hash code.
 */
package app.playclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.signin.zaf;

public final class DefaultOptions implements Api.ApiOptions.Optional {
    /**
     * Shared instance for callers that pass no options of their own.
     */
    public static final DefaultOptions DEFAULT = new DefaultOptions(false, false, null, false, null, null, false, null, null, null);
    private final boolean idTokenRequested;
    private final boolean serverAuthRequested;
    private final String accountName;
    private final boolean forceCodeForRefreshToken;
    private final boolean requireEmail;
    private final String hostedDomain;
    private final String serverClientId;
    private final Long timeoutSeconds;
    private final Long maxAge;

    /**
     * Each field is assigned a constant and no argument is read. Passing other values still gives
     * an instance identical to DEFAULT.
     */
    DefaultOptions(boolean idTokenRequested, boolean serverAuthRequested, String accountName, boolean forceCodeForRefreshToken, String hostedDomain, String serverClientId, boolean requireEmail, Long timeoutSeconds, Long maxAge, zaf optionsBuilder) {
        this.idTokenRequested = false;
        this.serverAuthRequested = false;
        this.accountName = null;
        this.forceCodeForRefreshToken = false;
        this.requireEmail = false;
        this.hostedDomain = null;
        this.serverClientId = null;
        this.timeoutSeconds = null;
        this.maxAge = null;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early. For two distinct instances the outcome is decided by
        // the constant comparisons below.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // After the identity and type checks, the result depends only on Objects.equal with constant null
        // arguments and reads no field of either instance.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    /**
     * The hash comes from a fixed nine-element array, so every instance returns the same value.
     * That keeps hashCode consistent with equals, which treats any two DefaultOptions as equal.
     */
    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
