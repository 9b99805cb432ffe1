/*
 * Drives ChildActivity with ID, FileName and Path extras, pairing ID "200" with a file path, "100"
 * with an asset path and "300" with a URL. Every book is a real three-page PDF made by PDFBox.
 * Saved pages are read back from PDF_PREFS under the FileName key. Downloads come from a local
 * HttpServer whose handler counts requests and can be held by a latch, and await polls while
 * running the main looper. The last test calls Downloader directly.
 */
package com.welvofen.ncertmathsolutions8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.descriptor.TaskDescriptor;
import app.download.Downloader;
import app.listener.TaskListener;
import app.result.TaskResult;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest {
    Context ctx = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = ctx.getSharedPreferences("PDF_PREFS", 0);
    HttpServer server;
    /**
     * Counted before the latch wait, so a request counts even while it is held.
     */
    AtomicInteger hits = new AtomicInteger();
    /**
     * A count of 0 lets every request through at once; a test swaps in a count of 1 to hold the
     * response.
     */
    CountDownLatch gate = new CountDownLatch(0);
    byte[] book;

    static byte[] pdf() throws IOException {
        try (PDDocument d = new PDDocument(); ByteArrayOutputStream o = new ByteArrayOutputStream()) {
            for (int i = 0; i < 3; i++) d.addPage(new PDPage());
            // Outline: a first item with one child, then a second with none, which the first test
            // reads back as two entries.
            PDDocumentOutline ol = new PDDocumentOutline();
            PDOutlineItem a = new PDOutlineItem();
            ol.addLast(a);
            ol.addLast(new PDOutlineItem());
            a.addLast(new PDOutlineItem());
            d.getDocumentCatalog().setDocumentOutline(ol);
            d.save(o);
            return o.toByteArray();
        }
    }

    ActivityController<ChildActivity> build(String id, String name, String path) {
        return Robolectric.buildActivity(ChildActivity.class, new Intent(ctx, ChildActivity.class)
                .putExtra("ID", id).putExtra("FileName", name).putExtra("Path", path));
    }

    String serve() throws IOException {
        book = pdf();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/b.pdf", x -> {
            hits.incrementAndGet();
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A fixed Content-Length of book.length gives the Downloader a length to check
            // against.
            x.sendResponseHeaders(200, book.length);
            x.getResponseBody().write(book);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/b.pdf";
    }

    @After
    public void stop() {
        // Stopped after every test with no delay, so the next test's serve starts a fresh server.
        if (server != null) server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 10 seconds; each round runs posted main-looper work, such
        // as the Downloader's listener calls, before testing again.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void localBookResumesSavesPagesAndReadsOutline() throws Exception {
        File f = new File(ctx.getFilesDir(), "Maths");
        Files.write(f.toPath(), pdf());
        // Saved page 7 of a 3-page book: the reader turns to it and reports the last page, 2.
        prefs.edit().putInt("Maths", 7).commit();
        PDFView view = build("200", "Maths", f.getPath()).setup().get().pdfView;
        assertEquals(2, prefs.getInt("Maths", -1));
        // Changing page rewrites the saved value: jumpTo(1) stores 1.
        view.jumpTo(1);
        assertEquals(1, prefs.getInt("Maths", -1));
        List<PdfDocument.Bookmark> toc = view.getTableOfContents();
        assertEquals(2, toc.size());
        // The first entry's single child and the second entry's lack of children match the outline
        // built in pdf.
        assertEquals(1, toc.get(0).getChildren().size());
        assertFalse(toc.get(1).hasChildren());
    }

    @Test
    public void brokenLocalFileIsDeletedAndScreenCloses() throws Exception {
        File f = new File(ctx.getFilesDir(), "Bad");
        // Bytes that are not a PDF: the test expects the file removed, the activity finishing and
        // the error toast.
        Files.write(f.toPath(), "not a pdf".getBytes());
        ChildActivity a = build("200", "Bad", f.getPath()).setup().get();
        assertFalse(f.exists());
        assertTrue(a.isFinishing());
        assertEquals("ERROR - Download Again !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assetBookOpens() throws Exception {
        File zip = new File(ctx.getCacheDir(), "a.zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new ZipEntry("assets/books/a.pdf"));
            z.write(pdf());
        }
        // The app ships no PDF asset: the test adds one to the activity's AssetManager.
        ActivityController<ChildActivity> c = build("100", "Asset", "books/a.pdf");
        // Added before setup, so the asset path is in place when onCreate opens the book.
        c.get().getAssets().addAssetPath(zip.getPath());
        prefs.edit().putInt("Asset", 9).commit();
        c.setup();
        // A saved page of 9 in a 3-page book is reported back as 2, as with the local file.
        assertEquals(2, prefs.getInt("Asset", -1));
    }

    @Test
    public void downloadedBookShowsAfterProgress() throws Exception {
        String url = serve();
        // Holds the response, so the progress bar is still visible when checked right after setup.
        gate = new CountDownLatch(1);
        prefs.edit().putInt("Web", 9).commit();
        ChildActivity a = build("300", "Web", url).setup().get();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        gate.countDown();
        await(() -> a.progressBar.getVisibility() == View.GONE);
        // The test expects the download in the folder test4 under the files directory, as a single
        // file named from the URL.
        File[] stored = new File(ctx.getFilesDir(), "test4").listFiles();
        assertEquals(1, stored.length);
        assertArrayEquals(book, Files.readAllBytes(stored[0].toPath()));
        assertEquals(2, prefs.getInt("Web", -1));
    }

    @Test
    public void failedDownloadToastsAndHidesProgress() throws Exception {
        // No context is registered for /none, so the server answers 404; the test expects the
        // toast to show the URL.
        String url = serve().replace("b.pdf", "none");
        ChildActivity a = build("300", "Web", url).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(url, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());

        server.createContext("/cut.pdf", x -> {
            // Promises 1000 bytes and sends 10 before the handler fails, so the Downloader sees 10
            // of 1000, deletes its .part and reports a failure.
            x.sendResponseHeaders(200, 1000);
            x.getResponseBody().write(new byte[10]);
            x.getResponseBody().flush();
            throw new IOException("cut");
        });
        ShadowToast.reset();
        ChildActivity cut = build("300", "Web", url.replace("none", "cut.pdf")).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, cut.progressBar.getVisibility());
        // Neither a stored book nor a leftover .part remains in test4.
        assertEquals(0, new File(ctx.getFilesDir(), "test4").list().length);
    }

    @Test
    public void downloaderReusesStoredFileUnlessForced() throws Exception {
        String url = serve();
        List<Object> got = new ArrayList<>();
        TaskListener l = new TaskListener() {
            public void onSuccess(TaskDescriptor d, TaskResult r) {
                got.add(r.getData());
            }

            public void onFailure(TaskDescriptor d, Throwable t) {
                got.add(t);
            }
        };
        for (boolean force : new boolean[]{false, false, true}) {
            // The size before start is kept, because the listener adds its entry later, on the
            // main thread.
            int n = got.size();
            Downloader.with(ctx).load(url, force).tag("test4", 1).start(l);
            await(() -> got.size() > n);
        }
        // Three runs, unforced, unforced, forced: the first and third reach the server and the
        // second reuses the file, so hits is 2 and all three results are the same File.
        assertEquals(2, hits.get());
        assertEquals(got.get(0), got.get(1));
        assertEquals(got.get(0), got.get(2));
        assertArrayEquals(book, Files.readAllBytes(((File) got.get(2)).toPath()));
    }
}
