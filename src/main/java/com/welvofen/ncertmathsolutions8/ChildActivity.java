/*
 * Shows a PDF in a PDFView, chosen by the ID, Path and FileName extras, and remembers the last
 * page viewed for each file name in the PDF_PREFS shared preferences. The saved page is read once
 * in onCreate and used as the starting page, and every page change writes the new page back under
 * the same key. Asset and local-file loads report completion to loadComplete, which walks the
 * document outline. The download route loads the file only after the download succeeds. The
 * options menu rates or shares the app.
 */
package com.welvofen.ncertmathsolutions8;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.descriptor.TaskDescriptor;
import app.download.Downloader;
import app.listener.TaskListener;
import app.result.TaskResult;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * PDF reader where the ID extra picks the source. 100 hands path to fromAsset, 200 opens a local File, and
 * 300 downloads first. Any other value loads nothing.
 */
public class ChildActivity extends AppCompatActivity implements OnLoadCompleteListener {
    /**
     * savedPage falls back to 0 when no page has been stored for this file name.
     */
    int sourceType, savedPage = 0;
    String path, fileName;
    /**
     * file is built from Path for every source type, but only the 200 branch reads it, and that
     * branch deletes it on a load error.
     */
    File file;
    PDFView pdfView;
    SharedPreferences prefs;
    ProgressBar progressBar;
    Toolbar toolbar;

    /**
     * Recurses into getChildren() of each entry whose hasChildren() is true and adds one dash per level. Called with
     * "-", the next level gets "--" and the one below gets "---".
     */
    public void addBookmarks(List<PdfDocument.Bookmark> bookmarks, String sep) {
        for (PdfDocument.Bookmark b : bookmarks) {
            if (b.hasChildren()) {
                addBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Tries the market: scheme first and falls back to the web URL only when no activity can
     * handle it. NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK with
     * NEW_DOCUMENT opens it as its own document task.
     */
    public void openAppOnStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + getPackageName())));
        }
    }

    public void shareApp() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Must Install !! RD SHARMA CLASS 6th is in  Your Hand: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while this activity is in front, so the screen timeout does not
        // interrupt reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.acivity_child);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return insets;
        });
        // ID is required and must parse as an int, or onCreate throws before anything is shown.
        sourceType = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("ID")));
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        Intent intent = getIntent();
        path = intent.getStringExtra("Path");
        fileName = intent.getStringExtra("FileName");
        // Path must be present for every source type, since new File(null) throws
        // NullPointerException.
        file = new File(path);
        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(fileName);
        setSupportActionBar(toolbar);
        prefs = getSharedPreferences("PDF_PREFS", MODE_PRIVATE);
        // The saved page is keyed by FileName, so two documents opened under the same name share
        // one stored page.
        savedPage = prefs.getInt(fileName, 0);
        if (sourceType == 100)
            pdfView.fromAsset(path)
                    .password("<PDF_PASSWORD>")
                    .defaultPage(savedPage)
                    .enableSwipe(true)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // apply writes asynchronously, and each call overwrites the previous
                            // value. Leaving a document on page 12 stores 12, which becomes
                            // defaultPage the next time it opens.
                            prefs.edit().putInt(fileName, page).apply();
                        }
                    })
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();

        // These are separate if statements rather than else-if, but since sourceType holds a
        // single value, at most one branch runs.
        if (sourceType == 200)
            pdfView.fromFile(file)
                    .password("<PDF_PASSWORD>")
                    .defaultPage(savedPage)
                    .enableSwipe(true)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            prefs.edit().putInt(fileName, page).apply();
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            try {
                                file.delete();
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            finish();
                            Toast.makeText(ChildActivity.this, "ERROR - Download Again !", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        if (sourceType == 300) {
            // The progress bar stays visible until the download listener reports either failure or
            // success.
            progressBar.setVisibility(View.VISIBLE);
            Downloader.with(this)
                    .load(path, false)
                    .tag("test4", 1)
                    .start(new TaskListener() {
                        @Override
                        public void onFailure(TaskDescriptor descriptor, Throwable throwable) {
                            // Concatenating with "" turns a null message into the text "null"
                            // rather than failing.
                            Toast.makeText(ChildActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(TaskDescriptor descriptor, TaskResult result) {
                            // result.getData() is cast to File. This local shadows the file field,
                            // so neither the field nor its error handler is involved here. This
                            // chain registers no onLoad or onError, so loadComplete is not called
                            // for downloaded documents.
                            File file = (File) result.getData();
                            progressBar.setVisibility(View.GONE);
                            pdfView.fromFile(file)
                                    .password("<PDF_PASSWORD>")
                                    .defaultPage(savedPage)
                                    .onPageChange(new OnPageChangeListener() {
                                        @Override
                                        public void onPageChanged(int page, int pageCount) {
                                            prefs.edit().putInt(fileName, page).apply();
                                        }
                                    })
                                    .enableSwipe(true)
                                    .enableDoubletap(true)
                                    .swipeHorizontal(false)
                                    .enableAnnotationRendering(true)
                                    .load();
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Rateus) {
            openAppOnStore();
            return true;
        } else if (id == R.id.share) {
            shareApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        addBookmarks(pdfView.getTableOfContents(), "-");
    }
}
