/*
 * Starts the home screens through Robolectric with string extras and checks their toolbars, tiles
 * and what a tap starts. Helpers lay the RecyclerView out at 1080 by 1920 so that tiles exist as
 * children, and read a tile's TextView by child index. A tap sends a touch down and up at a tile's
 * centre and returns the next started Intent, or null. Each screen is expected to pass its
 * selection on as string extras.
 */
package com.welvofen.ncertmathsolutions8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent i = new Intent();
        // Extras come in key, value pairs; an odd count fails with ArrayIndexOutOfBoundsException
        // on the last key.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static RecyclerView grid(Activity a) {
        return laidOut(a.findViewById(R.id.recyclerView));
    }

    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static String text(RecyclerView rv, int pos, int id) {
        // pos is a child index, which matches the adapter position only while the list is
        // unscrolled.
        return ((TextView) rv.getChildAt(pos).findViewById(id)).getText().toString();
    }

    static Intent tap(Activity a, int pos) {
        RecyclerView rv = grid(a);
        View c = rv.getChildAt(pos);
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a click rather than a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // null when the tap started nothing, which the missing-book checks rely on.
        return shadowOf(a).getNextStartedActivity();
    }

    static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.my_toolbar)).getTitle().toString();
    }

    static String[] arr(Activity a, int id) {
        return a.getResources().getStringArray(id);
    }

    @Test
    public void homeGridOpensMediumsAndMoreApps() {
        FirstActivity a = start(FirstActivity.class);
        assertEquals("Chhattisgarh Book", title(a));
        RecyclerView rv = grid(a);
        assertEquals(3, rv.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(arr(a, R.array.quiz)[i], text(rv, i, R.id.title));
            assertEquals(arr(a, R.array.quizSubtitle)[i], text(rv, i, R.id.subTxt));
        }
        Intent i = tap(a, 1);
        // Tile 1 opens MainActivity with its position, as the string "1", in EXTRA_SESSION_ID.
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("EXTRA_SESSION_ID"));
        assertEquals(MoreAppActivity.class.getName(), tap(a, 2).getComponent().getClassName());
    }

    @Test
    public void menuRatesAndShares() {
        FirstActivity a = start(FirstActivity.class);
        // clickMenuItem goes through onOptionsItemSelected, so the started Intents come from the
        // rate and share handlers.
        shadowOf(a).clickMenuItem(R.id.Rateus);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), i.getDataString());
        shadowOf(a).clickMenuItem(R.id.share);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
    }

    @Test
    public void backShowsRatingOrLeavesAndAlwaysLeavesOffline() {
        int dialogs = 0;
        // Twenty runs online, then five with a disconnected Wi-Fi network as the active one.
        for (int n = 0; n < 25; n++) {
            FirstActivity a = start(FirstActivity.class);
            boolean online = n < 20;
            if (!online) {
                shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            }
            int before = ShadowDialog.getShownDialogs().size();
            a.onBackPressed();
            boolean shown = ShadowDialog.getShownDialogs().size() > before;
            // Back must do exactly one thing, show a dialog or finish; offline it must always
            // finish.
            assertNotEquals(shown, a.isFinishing());
            assertTrue(online || !shown);
            if (shown) dialogs++;
        }
        // Online, either outcome is accepted, but at least one of the twenty runs must show the
        // dialog.
        assertTrue(dialogs > 0);
    }

    @Test
    public void mediumListForwardsBothIds() {
        MainActivity a = start(MainActivity.class, "EXTRA_SESSION_ID", "1");
        assertEquals(arr(a, R.array.quiz)[1], title(a));
        RecyclerView rv = grid(a);
        String[] names = arr(a, R.array.sessionNames), subs = arr(a, R.array.sessionSubName);
        assertEquals(names.length, rv.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(rv, i, R.id.title));
            assertEquals(subs[i], text(rv, i, R.id.subTxt));
        }
        Intent i = tap(a, 0);
        assertEquals(AllClassActivity.class.getName(), i.getComponent().getClassName());
        // Tapping tile 0 keeps EXTRA_SESSION_ID and adds the tile position as SESSION_ID.
        assertEquals("1", i.getStringExtra("EXTRA_SESSION_ID"));
        assertEquals("0", i.getStringExtra("SESSION_ID"));
    }

    @Test
    public void classGridOpensBookListOrToastsMissingNewBooks() {
        for (String[] ids : new String[][]{{"0", "1"}, {"1", "0"}}) {
            AllClassActivity a = start(AllClassActivity.class, "EXTRA_SESSION_ID", ids[0], "SESSION_ID", ids[1]);
            // Expected title: the quizSubtitle entry at EXTRA_SESSION_ID, a dash, then the
            // sessionNames entry at SESSION_ID.
            String tool = arr(a, R.array.quizSubtitle)[Integer.parseInt(ids[0])] + " - "
                    + arr(a, R.array.sessionNames)[Integer.parseInt(ids[1])];
            assertEquals(tool, title(a));
            RecyclerView rv = grid(a);
            assertEquals(10, rv.getChildCount());
            // SESSION_ID "0" lists class6hindi names, "1" class6Eng.
            String[] names = arr(a, ids[1].equals("0") ? R.array.class6hindi : R.array.class6Eng);
            for (int k = 0; k < 10; k++) assertEquals(names[k], text(rv, k, R.id.title));
            Intent i = tap(a, 3);
            assertEquals(OnlineFile.class.getName(), i.getComponent().getClassName());
            assertEquals(ids[0], i.getStringExtra("EXTRA_SESSION_ID"));
            assertEquals(ids[1], i.getStringExtra("SESSION_ID"));
            assertEquals("3", i.getStringExtra("ID"));
            // The toolbar text is forwarded as ToolText, with the tile position as ID.
            assertEquals(tool, i.getStringExtra("ToolText"));
        }
        // With both ids 1, tiles 0, 1 and 3 start nothing and show a toast; tile 2 still opens and
        // carries ID "2".
        AllClassActivity a = start(AllClassActivity.class, "EXTRA_SESSION_ID", "1", "SESSION_ID", "1");
        for (int p : new int[]{0, 1, 3}) {
            ShadowToast.reset();
            assertNull(tap(a, p));
            assertEquals("NEW BOOK NOT AVAILABLE !!", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("2", tap(a, 2).getStringExtra("ID"));
    }
}
