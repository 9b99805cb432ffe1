// Stand-in for the PDF viewer (PDFView and its Configurator), whose native renderer cannot run
// here. It opens the document with PDFBox, reports its page count, turns to the chosen page and
// gives its outline as bookmarks; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

    private int pageCount, currentPage;
    private PdfDocument.Meta meta;
    private List<PdfDocument.Bookmark> tableOfContents = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(password -> {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                return Loader.loadPDF(in.readAllBytes(), password);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(password -> Loader.loadPDF(file, password));
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    /** A page turn by the user. */
    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDOutlineNode node) {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node != null) {
            for (PDOutlineItem item : node.children()) {
                PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
                bookmark.getChildren().addAll(bookmarks(item));
                list.add(bookmark);
            }
        }
        return list;
    }

    interface Source {
        PDDocument open(String password) throws Exception;
    }

    public class Configurator {
        private final Source source;
        private String password;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        // Gestures, annotations and the scroll handle belong to the renderer, which is not here.
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(View scrollHandle) {
            return this;
        }

        /**
         * Unlike the library, whose load decodes in a background task and reports back later, this
         * opens, reads and closes the document on the calling thread. So onLoad and the first
         * onPageChange have both run when load returns, and a failure calls only onError.
         */
        public void load() {
            try (PDDocument document = source.open(password)) {
                pageCount = document.getNumberOfPages();
                meta = new PdfDocument.Meta(document.getDocumentInformation().getTitle());
                tableOfContents = bookmarks(document.getDocumentCatalog().getDocumentOutline());
            } catch (Exception e) {
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            onPageChangeListener = onPageChange;
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            jumpTo(defaultPage);
        }
    }
}
