/*
 * Bridges an overlay's dismissal to opening a downloaded file, using the adapter and position held
 * by the ItemClickListener that showed the overlay.
 */
package app.ui;

import app.overlay.DismissCallback;

class DismissListener implements DismissCallback {

    final ItemClickListener itemListener;

    DismissListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onDismiss() {
        itemListener.adapter.openFile(itemListener.position);
    }
}
