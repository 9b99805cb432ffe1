// Stand-in for the PDF viewer's listener (see PDFView): told why a document could not load.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
