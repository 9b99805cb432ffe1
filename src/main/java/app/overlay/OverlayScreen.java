/*
 * show either calls back synchronously on the calling thread, or builds a full-screen dialog
 * holding one centred TextView and calls back from the dialog's dismiss listener.
 */
package app.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The overlay shown before a stored book opens. Once AppSetup has readied it, show() covers the
 * activity until the user taps it or presses back; otherwise the callback runs at once.
 */
public class OverlayScreen {

    /**
     * Static, so one prepare readies every instance for the rest of the process; nothing sets it
     * back to false.
     */
    private static boolean ready;
    private final DismissCallback callback;

    public OverlayScreen(DismissCallback callback) {
        this.callback = callback;
    }

    public static void prepare() {
        ready = true;
    }

    public void show(Activity activity, boolean enabled) {
        if (!ready || !enabled) {
            callback.onDismiss();
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Tap to open the book");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // Both the tap and the back key dismiss the dialog, so either path ends in this one
        // callback.
        dialog.setOnDismissListener(d -> callback.onDismiss());
        dialog.show();
    }
}
