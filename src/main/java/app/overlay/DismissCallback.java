/*
 * Called once per show: at once when the overlay is skipped, otherwise when its dialog closes.
 */
package app.overlay;

/**
 * Told when an OverlayScreen closes.
 */
public interface DismissCallback {
    void onDismiss();
}
