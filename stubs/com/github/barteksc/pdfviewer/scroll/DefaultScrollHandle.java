// Stand-in for the PDF viewer's scroll handle (see PDFView): the renderer is not rebuilt here, so
// the handle has nothing to drag and draws nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
