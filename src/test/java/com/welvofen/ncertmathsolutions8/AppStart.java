/*
 * Resolves the launcher entry by asking the PackageManager for MAIN/LAUNCHER activities of this
 * package, loads the first match by class name and drives it through setup. It then lays the grid
 * out at 1080 by 1920 and prints each tile's title and subtitle. Nothing is asserted: the run
 * fails only if a step throws.
 */
package com.welvofen.ncertmathsolutions8;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as a launcher would, and prints what the first screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) throws IndexOutOfBoundsException if no launcher activity is declared for this
        // package.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup runs create, start, postCreate and resume, and makes the activity visible.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Started " + info.activityInfo.name);
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.my_toolbar)).getTitle());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // An explicit measure and layout gives the RecyclerView a size, so it creates its child
        // views now; only tiles that fit within 1920 pixels are printed.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup tile = (ViewGroup) grid.getChildAt(i);
            System.out.println("Tile " + i + ": " + ((TextView) tile.findViewById(R.id.title)).getText()
                    + " / " + ((TextView) tile.findViewById(R.id.subTxt)).getText());
        }
    }
}
