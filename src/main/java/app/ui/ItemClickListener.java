/*
 * Handles a click on a download row. It resolves the row's local file and records it as the
 * adapter's outputFile. An existing file is opened after an overlay is dismissed. A missing file
 * is downloaded when a network is available, and otherwise the user is asked for a connection.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.overlay.OverlayScreen;

class ItemClickListener implements View.OnClickListener {

    /**
     * Fixed at bind time by DownloadAdapter.
     */
    final int position;
    final DownloadAdapter adapter;

    ItemClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Must run before the overlay is shown, because openFile reads outputFile once the
            // overlay is dismissed.
            adapter.outputFile = adapter.context.getFileStreamPath((String) adapter.items.get(position));

            if (adapter.outputFile.exists()) {
                // The context is cast to Activity. Opening the file waits until the overlay calls
                // DismissListener.
                new OverlayScreen(new DismissListener(this)).show((Activity) adapter.context, true);
            } else {
                if (AppUtils.isNetworkAvailable(adapter.context)) {
                    // url[position] must exist for this row, or the index error is caught below.
                    adapter.downloadFile(adapter.url[position], (String) adapter.items.get(position));
                } else {
                    AppUtils.showInternetDialog(adapter.context);
                }
            }
        } catch (Exception e) {
            // Any failure in the branches above, such as a bad cast or a missing url entry, ends
            // in this toast.
            Toast.makeText(adapter.context, "URL or File Not Found", Toast.LENGTH_SHORT).show();
        }
    }
}
