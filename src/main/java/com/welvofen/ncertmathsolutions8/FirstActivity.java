/*
 * Shows a two-column grid built from the quiz titles and quizSubtitle texts. Tapping position 2
 * opens MoreAppActivity, and any other position opens MainActivity with that position as the
 * EXTRA_SESSION_ID string. onCreate starts Mobile Ads initialization on its own thread, calls
 * AppSetup.init, loads the string arrays and only then builds the grid. Pressing back while a
 * network is connected shows a rating dialog about half the time instead of leaving. The options
 * menu opens the store page or shares the app.
 */
package com.welvofen.ncertmathsolutions8;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import app.setup.AppSetup;
import app.ui.SubjectAdapter;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FirstActivity extends AppCompatActivity {
    String titles[], subtitles[], secondaryTitles[];
    int[] imageIds = {R.drawable.thumb_red};
    /**
     * Holds the most recent rating dialog; each showRatingDialog call replaces it with a new one.
     */
    AlertDialog ratingDialog;

    private void setupGrid() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns here, while MainActivity uses one and AllClassActivity three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<String> titlesList = new ArrayList<>();
        Collections.addAll(titlesList, titles);
        SubjectAdapter gridAdapter = new SubjectAdapter(titlesList, imageIds, this, subtitles);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(FirstActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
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
                // Navigation needs both a child under the touch and a single tap up from the
                // detector, so drags and scrolls do not navigate.
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // Position 2 is routed to the more-apps screen. Tapping position 0 sends "0"
                    // and position 3 sends "3" to MainActivity, which uses the value as an index
                    // into the same quiz array for its toolbar title.
                    if (position == 2) {
                        Intent intent = new Intent(FirstActivity.this, MoreAppActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", "" + position);
                        startActivity(intent);
                    }
                }
                // Returning false leaves every event to the RecyclerView so scrolling still works.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Every button closes the dialog after its action. Rating opens the store and leaves this
     * activity running, Exit finishes it, and Already Rated shows a thank-you toast and then
     * finishes. Because the dialog is cancelable, back or an outside touch just dismisses it and
     * the activity stays.
     */
    public void showRatingDialog() {
        ratingDialog = new AlertDialog.Builder(this).create();
        ratingDialog.setTitle("Please Rate US \u2B50\u2B50\u2B50\u2B50\u2B50");
        ratingDialog.setIcon(R.mipmap.ic_launcher);
        ratingDialog.setMessage("Is this app helpful for you ? \n\n" +
                "Rating to \u2B50\u2B50\u2B50\u2B50\u2B50 inspiring Us.");
        ratingDialog.setCancelable(true);
        ratingDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rating", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppOnStore();
            }
        });
        ratingDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        ratingDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Already Rated.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(FirstActivity.this, "THANK YOU For \u2B50\u2B50\u2B50\u2B50\u2B50", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // nextInt(50) yields 0 to 49, so randum runs from 1 to 50. Half of those 50 values are
        // even, so while online the dialog replaces the normal back action with a probability of
        // one half.
        int max = 50;
        Random random = new Random();
        int randum = random.nextInt(max) + 1;
        if (isNetworkAvailable()) {
            if (randum % 2 == 0) {
                showRatingDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            // Without a connected network the back press always proceeds normally.
            super.onBackPressed();
        }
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
        new Thread(() -> {
            // Mobile Ads call runs on a background thread.
            MobileAds.initialize(FirstActivity.this, initializationStatus -> {
            });
        }).start();
        AppSetup.init(this);
        // These arrays must be loaded before setupGrid, which reads titles and subtitles to build
        // the cells.
        titles = getResources().getStringArray(R.array.quiz);
        subtitles = getResources().getStringArray(R.array.quizSubtitle);
        secondaryTitles = getResources().getStringArray(R.array.Second_Subtitle);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("Chhattisgarh Book");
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

    /**
     * Goes straight to the https store URL built from this package name, without the market:
     * attempt that ChildActivity makes.
     */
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
}
