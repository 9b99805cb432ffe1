/*
 * onCreate prepares a full-screen, edge-to-edge window and sets the toolbar as the action bar. It
 * then fills a one-column RecyclerView from four resource arrays, leaving the per-app buttons to
 * AppAdapter. The toolbar menu offers rate and share, and both point at this app's own store page
 * rather than a listed app.
 */
package com.welvofen.ncertmathsolutions8;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists other apps, each with buttons to open (or find on the store) and share it.
 */
public class MoreAppActivity extends AppCompatActivity {

    private void setupList() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column, one app per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        ArrayList<String> names = new ArrayList<>();
        // Names, icons, package names and share texts come from four separate arrays; their
        // lengths are not compared here.
        Collections.addAll(names, getResources().getStringArray(R.array.appNames));
        TypedArray iconArray = getResources().obtainTypedArray(R.array.appIcons);
        int[] icons = new int[iconArray.length()];
        for (int i = 0; i < icons.length; i++) {
            // An entry that is not a resource yields 0 as its id.
            icons[i] = iconArray.getResourceId(i, 0);
        }
        // Recycled only after every id is copied, since a TypedArray may not be read once
        // recycled.
        iconArray.recycle();
        recyclerView.setAdapter(new AppAdapter(names, icons, this,
                getResources().getStringArray(R.array.appPackages), getResources().getStringArray(R.array.appShare)));
    }

    public void openAppOnStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getPackageName is this app's own package, so the link opens this app's listing.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void shareApp() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The text carries the same store link as openAppOnStore.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Must Install: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // requestWindowFeature has to run before setContentView, or the window rejects it with an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.grid_view);
        // EdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets; returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.relative_layout), (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("More Apps");
        setSupportActionBar(toolbar);
        setupList();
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
        // Other ids fall through to the default handling, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
