/*
 * Drives the book-list activity under Robolectric: each test launches it with the extras that
 * select a class, reads rows after running the main looper and forcing layout, and checks row
 * text, colour and delete-button visibility. Downloads go to a local HttpServer, whose URLs
 * replace entries of the activity's fileUrls after launch, and the test polls the latest alert
 * dialog for the result message. A book counts as stored when a file named by its title exists in
 * the app's internal files directory, which stored creates directly.
 */
package com.welvofen.ncertmathsolutions8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.setup.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class OnlineFileTest {

    /**
     * Extras go in as strings. In these tests e 0 and 1 pick the old and new lists, m 0 and 1 pick
     * Hindi and English, and c picks class 10 - c, so start(0, 0, 2) lists the old Hindi Class 8
     * books.
     */
    static OnlineFile start(int e, int m, int c) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlineFile.class)
                .putExtra("EXTRA_SESSION_ID", "" + e).putExtra("SESSION_ID", "" + m)
                .putExtra("ID", "" + c).putExtra("ToolText", "T");
        return Robolectric.buildActivity(OnlineFile.class, i).setup().get();
    }

    /**
     * Idles first so that work posted to the main thread is applied, such as a finished download
     * refreshing the list. laidOut then forces layout, since findViewByPosition returns null for
     * rows that are not laid out.
     */
    static View row(OnlineFile a, int p) {
        idle();
        RecyclerView r = HomeScreensTest.laidOut(a.findViewById(R.id.view_recycler_view));
        return r.getLayoutManager().findViewByPosition(p);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String[] titles(int arrayId) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId);
    }

    static void assertRow(OnlineFile a, int p, int color, int deleteVisibility) {
        View v = row(a, p);
        assertEquals(a.getColor(color), ((ColorDrawable) v.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(deleteVisibility, v.findViewById(R.id.delete).getVisibility());
    }

    /**
     * Downloads finish on another thread and post back, so this idles the main looper and rechecks
     * the latest alert dialog's message every 20 ms. It fails after 15 seconds if no message
     * starts with prefix.
     */
    static String awaitStatus(String prefix) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            CharSequence m = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            if (m != null && m.toString().startsWith(prefix)) return m.toString();
            assertTrue("no " + prefix, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static File stored(String title) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. A file with any content under the title makes the row show as
        // stored, as deletesStoredBookAfterConfirm checks.
        try (FileOutputStream out = c.openFileOutput(title, 0)) {
            out.write(new byte[]{1, 2, 3});
        }
        return c.getFileStreamPath(title);
    }

    @Test
    public void listsTitlesOfChosenClass() {
        OnlineFile a = start(0, 0, 2);
        assertEquals("T - कक्षा 8", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        String[] t = titles(R.array.oldHindiClass8Books);
        assertEquals(t.length, a.adapter.getItemCount());
        for (int p = 0; p < t.length; p++) {
            View v = row(a, p);
            assertEquals(t[p], text(v, R.id.title));
            // subTxt shows the 1-based position, so row 0 reads "1".
            assertEquals("" + (p + 1), text(v, R.id.subTxt));
        }
        // The new English Class 10 list has no books, so the activity shows a toast and no rows.
        a = start(1, 1, 0);
        assertEquals("T - Class 10", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        assertEquals("No New Book Available !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.adapter.getItemCount());
    }

    @Test
    public void rowCountMatchesUrlCountEverywhere() {
        for (int k = 0; k < 40; k++) {
            // k runs from 0 to 39, so e = k / 20, m = k / 10 % 2 and c = k % 10 visit each of the
            // 2 × 2 × 10 combinations once; k 37 gives e 1, m 1, c 7.
            OnlineFile a = start(k / 20, k / 10 % 2, k % 10);
            assertEquals("case " + k, a.fileUrls.length, a.adapter.getItemCount());
        }
    }

    @Test
    public void downloadsBookOrReportsFailure() throws Exception {
        byte[] pdf = new byte[20000];
        Arrays.fill(pdf, (byte) 7);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/b.pdf", x -> {
            x.sendResponseHeaders(200, pdf.length);
            x.getResponseBody().write(pdf);
            x.close();
        });
        // Announces 20000 bytes but sends 2048 and then throws, so the exchange ends early and the
        // client sees a short body.
        server.createContext("/cut.pdf", x -> {
            x.sendResponseHeaders(200, pdf.length);
            x.getResponseBody().write(pdf, 0, 2048);
            x.getResponseBody().flush();
            throw new IOException("cut");
        });
        server.start();
        try {
            OnlineFile a = start(0, 0, 9);
            String[] t = titles(R.array.oldHindiClass1Books);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // fileUrls is the activity's own array, so replacing entries after launch redirects
            // the next clicks on those rows.
            a.fileUrls[0] = base + "/b.pdf";
            // No context matches /missing.pdf, so the server answers 404.
            a.fileUrls[1] = base + "/missing.pdf";
            assertRow(a, 0, R.color.colorWhite, View.INVISIBLE);

            row(a, 0).performClick();
            // The progress dialog must be showing while the download runs and must close once the
            // result arrives.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertNotNull(progress.findViewById(R.id.progress_bar));
            assertTrue(progress.isShowing());
            awaitStatus("Download Complete!");
            assertFalse(progress.isShowing());
            assertArrayEquals(pdf, Files.readAllBytes(a.getFileStreamPath(t[0]).toPath()));
            assertRow(a, 0, R.color.grnClr, View.VISIBLE);

            row(a, 1).performClick();
            assertTrue(awaitStatus("Download Failed: ").contains("/missing.pdf"));
            assertFalse(a.getFileStreamPath(t[1]).exists());
            assertRow(a, 1, R.color.colorWhite, View.INVISIBLE);

            a.fileUrls[2] = base + "/cut.pdf";
            row(a, 2).performClick();
            awaitStatus("Download Failed: ");
            assertFalse(a.getFileStreamPath(t[2]).exists());
            assertRow(a, 2, R.color.colorWhite, View.INVISIBLE);

            // With no active network, the click opens the Internet Required dialog instead of
            // downloading.
            shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            row(a, 2).performClick();
            assertEquals("Internet Required !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            assertFalse(a.getFileStreamPath(t[2]).exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensStoredBookAfterOverlay() throws Exception {
        String title = titles(R.array.oldEnglishClass5Books)[1];
        File f = stored(title);
        AppSetup.init(RuntimeEnvironment.getApplication());
        OnlineFile a = start(0, 1, 5);
        row(a, 1).performClick();
        // Clicking a stored book first shows an overlay dialog, and the book opens only when the
        // overlay's first content view is clicked.
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((ViewGroup) overlay.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("200", i.getStringExtra("ID"));
        assertEquals(title, i.getStringExtra("FileName"));
        assertEquals(f.getPath(), i.getStringExtra("Path"));
    }

    @Test
    public void deletesStoredBookAfterConfirm() throws Exception {
        String title = titles(R.array.newHindiClass10Books)[0];
        File f = stored(title);
        // The file exists before launch, so row 0 starts green with its delete button visible.
        OnlineFile a = start(1, 0, 0);
        assertRow(a, 0, R.color.grnClr, View.VISIBLE);
        row(a, 0).findViewById(R.id.delete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete !", shadowOf(d).getTitle());
        // Confirming with the positive button deletes the file, and idle lets the toast and the
        // list refresh run.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(f.exists());
        assertEquals("DELETED - " + title, ShadowToast.getTextOfLatestToast());
        assertRow(a, 0, R.color.colorWhite, View.INVISIBLE);
    }
}
