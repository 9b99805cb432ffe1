/*
 * Lists the session names in a single column, each with its sessionSubName subtitle, under a
 * toolbar titled by the quiz entry at the EXTRA_SESSION_ID index. A tap forwards that index
 * unchanged, plus the tapped position as SESSION_ID, to AllClassActivity, which uses the pair to
 * pick its titles and toolbar text. The options menu opens the store page or shares the app.
 */
package com.welvofen.ncertmathsolutions8;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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

import app.ui.SubjectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * titles feeds only the toolbar; listItems and subtitles feed the grid.
     */
    String titles[], listItems[], subtitles[];
    /**
     * selectedIndex is overwritten on every tap and read only right afterwards to build the
     * intent.
     */
    int extraSessionId, selectedIndex, imageIds[] = {R.drawable.thumb_red};

    private void setupGrid() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // One column, so the grid behaves as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This local list shadows the titles field and is filled from listItems, not from the quiz
        // array.
        ArrayList<String> titles = new ArrayList<>();
        Collections.addAll(titles, listItems);
        SubjectAdapter gridAdapter = new SubjectAdapter(titles, imageIds, this, subtitles);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The tapped position becomes SESSION_ID. In AllClassActivity, 0 selects the
                    // Hindi titles and any other value the English ones, and the same value
                    // indexes sessionNames for the toolbar.
                    selectedIndex = recyclerView.getChildAdapterPosition(child);
                    Intent intent = new Intent(MainActivity.this, AllClassActivity.class);
                    // Both values are sent as strings; for example, extraSessionId 1 and a tap on
                    // row 0 give "1" and "0".
                    intent.putExtra("EXTRA_SESSION_ID", "" + extraSessionId);
                    intent.putExtra("SESSION_ID", "" + selectedIndex);
                    startActivity(intent);
                }
                // Returning false keeps scrolling with the RecyclerView.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Opens this app's page on the Play Store
     */
    public void openAppOnStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Sends a plain-text ACTION_SEND carrying the store link for this package.
     */
    public void shareApp() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Must install !!  Free App: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// ACTIVITY WITHOUT TITLE
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.grid_view);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.relative_layout), (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return insets;
        });
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        titles = getResources().getStringArray(R.array.quiz);
        // The extra is required and must be numeric. It indexes quiz directly, so a value at or
        // past the array length throws. FirstActivity sends the tapped grid position, so "1"
        // selects titles[1].
        extraSessionId = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_SESSION_ID")));
        toolbar.setTitle(titles[extraSessionId]);
        setSupportActionBar(toolbar);
        // The session arrays must be loaded before setupGrid, which reads listItems and subtitles.
        listItems = getResources().getStringArray(R.array.sessionNames);
        subtitles = getResources().getStringArray(R.array.sessionSubName);
        setupGrid();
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
}
