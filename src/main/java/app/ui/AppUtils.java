/*
 * Holds shared static data and UI helpers. It keeps the icon list and a table of label rows,
 * answers whether the device has a connected network, and shows a dialog asking for a connection.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvofen.ncertmathsolutions8.R;

public class AppUtils {

    public static int[] iconIds = {R.drawable.history};
    /**
     * Each set is an ordered list of row labels. The sets differ only in length and in how the two
     * labels are arranged.
     */
    public static String[] rowsSet0 = {"किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    public static String[] rowsSet1 = {"किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    public static String[] rowsSet2 = {"किताब", "किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान"};
    public static String[] rowsSet3 = {"किताब", "समाधान", "किताब", "समाधान", "समाधान"};
    public static String[] rowsSet4 = {"किताब", "किताब", "समाधान", "समाधान"};
    public static String[] rowsSet5 = {"किताब", "किताब", "समाधान"};
    public static String[] rowsSet6 = {"किताब", "किताब", "समाधान"};
    public static String[] rowsSet7 = {"किताब", "किताब", "समाधान"};
    public static String[] rowsSet8 = {"किताब", "किताब"};
    public static String[] rowsSet9 = {"किताब"};
    public static String[] rowsSet10 = {"किताब", "समाधान"};
    /**
     * Fifteen entries reference the sets by identity, and several sets repeat: rowsSet4 three
     * times, rowsSet7 and rowsSet8 twice each. Changing an element of a shared set changes every
     * index that points to it. This field must stay below the sets it lists, because static
     * initialisers run in textual order and an earlier position would store nulls.
     */
    public static String[][] allRowSets = {rowsSet0, rowsSet5, rowsSet2, rowsSet6, rowsSet8, rowsSet7, rowsSet10, rowsSet7, rowsSet3, rowsSet9, rowsSet4, rowsSet4, rowsSet1, rowsSet4, rowsSet8};

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The null check makes that
        // case return false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The OK button only cancels the dialog, and no retry follows.
     */
    public static void showInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set a title for alert dialog
        builder.setTitle("Internet Required !");
        builder.setMessage("Need Internet for Access this this file");
        builder.setIcon(R.drawable.ic_error_black_24dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
