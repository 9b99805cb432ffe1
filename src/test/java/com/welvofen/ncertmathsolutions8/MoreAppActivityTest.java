/*
 * Builds the more-apps screen under Robolectric and checks that the list shows one row per name,
 * in resource order. It then clicks the info and share views of two rows and checks each intent
 * the activity starts: this app's own row relaunches it, and another row opens its store page or
 * shares it.
 */
package com.welvofen.ncertmathsolutions8;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    @Test
    public void rowsOpenInstalledAppOrStoreAndShare() {
        MoreAppActivity a = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        RecyclerView rv = HomeScreensTest.grid(a);
        String[] names = a.getResources().getStringArray(R.array.appNames);
        String[] pkgs = a.getResources().getStringArray(R.array.appPackages);
        String[] share = a.getResources().getStringArray(R.array.appShare);
        assertEquals(names.length, rv.getChildCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], HomeScreensTest.text(rv, i, R.id.title));
        // own is this app's index in the package list, and other = 1 - own picks the other of the
        // first two rows, so this app must sit at index 0 or 1 (own 0 gives other 1, own 1 gives
        // 0).
        int own = java.util.Arrays.asList(pkgs).indexOf(a.getPackageName()), other = 1 - own;
        Intent launch = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        rv.getChildAt(own).findViewById(R.id.info).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked only
        // against the intent it started.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        // filterEquals compares action, data, type, component, package and categories, but not
        // extras.
        assertTrue(launch.filterEquals(i));
        rv.getChildAt(other).findViewById(R.id.info).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkgs[other], i.getDataString());
        rv.getChildAt(other).findViewById(R.id.share).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(share[other] + ",I am using this App,Must Install it!: https://play.google.com/store/apps/details?id=" + pkgs[other],
                i.getStringExtra(Intent.EXTRA_TEXT));
    }
}
