/*
 * with, load and tag only store settings on a fresh instance, and both load and tag must come
 * before start. start builds the descriptor, runs fetch on a new thread and posts the outcome
 * through a main-looper Handler. fetch names the file after the URL and returns an existing file
 * unless forced. Otherwise it streams the body into a .part file, checks the byte count against
 * the announced length and renames the .part into place.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.descriptor.TaskDescriptor;
import app.listener.TaskListener;
import app.result.TaskResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Downloads one URL on a worker thread into the app's private files, in the folder named by tag,
 * and reports to the listener on the main thread. An earlier download of the same URL is reused
 * unless load was told to force a new one.
 */
public class Downloader {

    /**
     * The application context, so a running download holds no reference to the activity that
     * started it.
     */
    private final Context context;
    private String url, folder;
    private boolean force;
    /**
     * Only passed into the descriptor; the stored file's name ignores it, so two versions of one
     * URL share a file.
     */
    private int version;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public Downloader load(String url, boolean force) {
        this.url = url;
        this.force = force;
        return this;
    }

    public Downloader tag(String folder, int version) {
        this.folder = folder;
        this.version = version;
        return this;
    }

    public void start(TaskListener listener) {
        // One descriptor per start, handed unchanged to whichever listener method runs.
        TaskDescriptor descriptor = new TaskDescriptor(folder, url, version, 0, File.class, "application/pdf", true, listener);
        // Posting through a main-looper Handler makes both listener calls arrive on the main
        // thread, whatever thread called start.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = fetch();
                handler.post(() -> listener.onSuccess(descriptor, new TaskResult(file)));
            } catch (Exception e) {
                // Any Exception from fetch lands here, including a NullPointerException when load
                // or tag was skipped and url or folder is null.
                handler.post(() -> listener.onFailure(descriptor, e));
            }
        }).start();
    }

    private File fetch() throws Exception {
        File dir = new File(context.getFilesDir(), folder);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the .part
        // stream fails and that error reaches onFailure.
        dir.mkdirs();
        // One file per URL, so the same URL finds its earlier download.
        File file = new File(dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
        // Only existence is checked, not content; with force the request is made even when the
        // file is there.
        if (file.exists() && !force) {
            return file;
        }
        // Written beside the target and renamed when complete, so a broken download is never reused.
        File part = new File(dir, file.getName() + ".part");
        URLConnection connection = new URL(url).openConnection();
        // Reading the length opens the connection; the length is -1 when the server sends none,
        // and that turns off the check after the copy.
        long length = connection.getContentLengthLong(), total = 0;
        // Both streams are closed before the length check and rename, so the .part is complete on
        // disk when it is moved.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        // A connection that drops early can end the stream with no error: that is a failure too.
        if (length > 0 && total < length) {
            // Example: a header of 1000 and a stream that stops after 10 bytes deletes the .part
            // and fails with "Connection closed after 10 of 1000 bytes"; surplus bytes are not
            // rejected.
            part.delete();
            throw new IOException("Connection closed after " + total + " of " + length + " bytes");
        }
        // renameTo signals failure only by returning false, so that is turned into an exception
        // that reaches onFailure.
        if (!part.renameTo(file)) {
            throw new IOException("Cannot store " + file);
        }
        return file;
    }
}
