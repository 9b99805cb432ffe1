/*
 * Shows a three-column grid of book titles for a pair of indices passed in as string extras, under
 * a toolbar titled from a subtitle and a session name picked by those indices. Tapping a cell
 * either shows an unavailable-book toast or opens OnlineFile with both indices, the tapped
 * position and the toolbar text. The options menu opens the store page or shares a link to it.
 * onCreate must fill the indices and arrays before setupGrid runs, since the grid and its tap
 * handler read them.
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
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class AllClassActivity extends AppCompatActivity {
    /**
     * toolText is built once in onCreate and forwarded unchanged to OnlineFile as the ToolText
     * extra.
     */
    String hindiTitles[], englishTitles[], subtitles[], toolText, sessionNames[];
    /**
     * imageIds holds a single drawable and is handed as is to BookAdapter alongside the titles.
     */
    int sessionId, extraSessionId, imageIds[] = {R.drawable.thumb_red};

    /**
     * Hindi titles are shown when sessionId is 0 and English titles for any other value, in three
     * columns.
     */
    private void setupGrid() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<String> titles = new ArrayList<>();
        if (sessionId == 0) {
            Collections.addAll(titles, hindiTitles);
        } else {
            Collections.addAll(titles, englishTitles);
        }
        BookAdapter gridAdapter = new BookAdapter(titles, imageIds, this);
        recyclerView.setAdapter(gridAdapter);
        // Navigation happens inside onInterceptTouchEvent only when a child is found and the detector reports a single
        // tap up. It still returns false in every case.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // up event of a tap. It reports false for down, move and scroll events, which keeps
            // drags from navigating.
            final GestureDetector gestureDetector = new GestureDetector(AllClassActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            // Left empty because onInterceptTouchEvent never returns true, so RecyclerView does
            // not route events here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // findChildViewUnder returns null when the touch lands in a gap between or beyond
                // the cells, and then nothing happens.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // When both indices are 1, positions 0, 1 and 3 only show a toast, while
                    // position 2 and every later position still navigate. For any other index
                    // pair, every position navigates.
                    if (extraSessionId == 1 && sessionId == 1 && position == 0) {
                        Toast.makeText(AllClassActivity.this, "NEW BOOK NOT AVAILABLE !!", Toast.LENGTH_SHORT).show();
                    } else if (extraSessionId == 1 && sessionId == 1 && position == 1) {
                        Toast.makeText(AllClassActivity.this, "NEW BOOK NOT AVAILABLE !!", Toast.LENGTH_SHORT).show();
                    } else if (extraSessionId == 1 && sessionId == 1 && position == 3) {
                        Toast.makeText(AllClassActivity.this, "NEW BOOK NOT AVAILABLE !!", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllClassActivity.this, OnlineFile.class);
                        // Extras go out as strings built by concatenation, so the receiver must
                        // parse them back; for example, position 4 is sent as "4".
                        intent.putExtra("EXTRA_SESSION_ID", "" + extraSessionId);
                        intent.putExtra("SESSION_ID", "" + sessionId);
                        intent.putExtra("ID", "" + position);
                        intent.putExtra("ToolText", toolText);
                        startActivity(intent);
                    }
                }
                // Returning false leaves each event to the RecyclerView, so scrolling keeps
                // working after a tap is handled.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    public void openAppOnStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void shareApp() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Must Install: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // requestWindowFeature must run before content is set, so it has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.grid_view);
        // With edge-to-edge enabled, the root is padded by the system bar insets so the toolbar
        // and grid are not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.relative_layout), (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return insets;
        });
        // Both extras are required: a missing one throws from requireNonNull, and non-numeric text
        // throws NumberFormatException.
        extraSessionId = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_SESSION_ID")));
        sessionId = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("SESSION_ID")));
        hindiTitles = getResources().getStringArray(R.array.class6hindi);
        englishTitles = getResources().getStringArray(R.array.class6Eng);
        subtitles = getResources().getStringArray(R.array.quizSubtitle);
        sessionNames = getResources().getStringArray(R.array.sessionNames);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        // The indices are used directly as array positions; for example, extraSessionId 1 and
        // sessionId 0 give subtitles[1] + " - " + sessionNames[0]. An index past either array's
        // end throws.
        toolText = subtitles[extraSessionId] + " - " + sessionNames[sessionId];
        toolbar.setTitle(toolText);
        setSupportActionBar(toolbar);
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
