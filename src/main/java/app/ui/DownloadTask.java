/*
 * Runs on the adapter's executor thread. It streams a URL into a private file in 4 KB chunks and
 * posts percentage updates to the main thread whenever the total size is known. When it finishes
 * it dismisses the dialog, reports success and asks the OnlineFile host to refresh the list. On
 * any exception it deletes the file and reports the error message instead.
 */
package app.ui;

import android.content.Context;

import com.welvofen.ncertmathsolutions8.OnlineFile;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {

    final String url;
    final String fileName;
    final DownloadAdapter adapter;

    DownloadTask(DownloadAdapter adapter, String url, String fileName) {
        this.adapter = adapter;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            URL downloadUrl = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) downloadUrl.openConnection();
            urlConnection.connect();

            // getContentLength returns -1 when the size is unknown. That skips every progress
            // update and the completeness check.
            int fileLength = urlConnection.getContentLength();

            // HttpURLConnection throws IOException here for error status codes, which sends the
            // task to the failure path.
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            // MODE_PRIVATE replaces any existing file of the same name.
            FileOutputStream fileOutputStream = adapter.context.openFileOutput(fileName, Context.MODE_PRIVATE);

            byte[] buffer = new byte[4096];
            int bytesRead;
            // A long total keeps totalBytesRead * 100 from overflowing int for large files.
            long totalBytesRead = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                totalBytesRead += bytesRead;
                fileOutputStream.write(buffer, 0, bytesRead);

                // Update the progress in the dialog
                if (fileLength > 0) {
                    // Integer division rounds down. For 4096 of 10000 bytes, 409600 / 10000 gives
                    // 40.
                    int progress = (int) (totalBytesRead * 100 / fileLength);
                    // progress is a new effectively-final local on each pass, so every posted
                    // update carries its own value.
                    adapter.handler.post(() -> adapter.updateProgress(progress));
                }
            }

            // Finalize the download
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            // A connection that drops early can end the stream with no error: treat it as a failure.
            if (fileLength > 0 && totalBytesRead < fileLength) {
                throw new IOException("Connection closed after " + totalBytesRead + " of " + fileLength + " bytes");
            }

            // UI work is posted to the main thread's handler because views can only be touched
            // there.
            adapter.handler.post(() -> {
                adapter.progressDialog.dismiss();
                adapter.showStatus("Download Complete!");
                ((OnlineFile) adapter.context).refreshList();
            });

        } catch (Exception e) {
            // A partial file would count as downloaded, so it goes.
            adapter.context.deleteFile(fileName);
            adapter.handler.post(() -> {
                adapter.progressDialog.dismiss();
                adapter.showStatus("Download Failed: " + e.getMessage());
            });
        }
    }
}
