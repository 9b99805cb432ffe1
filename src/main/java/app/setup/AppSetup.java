/*
 * init leaves its Context unused and only sets OverlayScreen's static flag, so repeated calls
 * change nothing.
 */
package app.setup;

import android.content.Context;

import app.overlay.OverlayScreen;

/**
 * The app's start-up, run once from FirstActivity.onCreate: it readies the overlay shown before a
 * stored book opens.
 */
public final class AppSetup {

    private AppSetup() {
    }

    public static void init(Context context) {
        OverlayScreen.prepare();
    }
}
