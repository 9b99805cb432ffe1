/*
 * Shows a RecyclerView list of apps, each row with a title and icon taken from parallel arrays by
 * position. The open button launches the app when it is installed and otherwise opens its store
 * page. The share button sends a plain-text message that names the app's store link. The holders
 * read the adapter's packages, share and context fields directly.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvofen.ncertmathsolutions8.R;

import java.util.ArrayList;
import java.util.Locale;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class AppAdapter extends RecyclerView.Adapter{

    /**
     * Sets the row count through getItemCount. icons, packages and share need at least this many
     * entries, or binding or clicking a row can index past their end.
     */
    private ArrayList names;
    private int icons[];
    private Context context;
    private String packages[];
    private String share[];

    public AppAdapter(ArrayList names, int icons[], Context context,String packages[], String share[]) {
        super();
        this.names = names;
        this.icons = icons;
        this.context = context;
        this.packages = packages;
        this.share = share;
    }

    public class AppHolder extends RecyclerView.ViewHolder {

        private TextView title,subtitle,detail;
        private RelativeLayout shareButton,openButton;
        private ImageView icon;

        public AppHolder(View holderView) {
            super(holderView);
            title = holderView.findViewById(R.id.title);
            subtitle = holderView.findViewById(R.id.subTxt);
            detail = holderView.findViewById(R.id.detail);
            shareButton = holderView.findViewById(R.id.share);
            openButton = holderView.findViewById(R.id.info);
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageManager pm = context.getPackageManager();
                    try {
                        pm.getPackageInfo(packages[getAdapterPosition()], PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {

                    }
                    // getAdapterPosition is read when the click happens, so the package matches
                    // the row's current place in the list rather than its place when the holder
                    // was created.
                    if (isAppInstalled(packages[getAdapterPosition()])) {
                        // getLaunchIntentForPackage gives null for a package with no launchable
                        // activity. In that case the click does nothing.
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packages[getAdapterPosition()]);
                        if (launchIntent != null) {
                            context.startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A package that is not installed falls back to its store details page,
                        // opened with ACTION_VIEW.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packages[getAdapterPosition()]));
                        context.startActivity(intent);
                    }
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is resolved at click time for the same reason as the open
                    // button.
                    shareApp(getAdapterPosition());
                }
            });
            // The font is loaded from assets once per holder, not once per bind. Locale.US keeps
            // the formatted path independent of the device locale.
            Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "JosefinSans-SemiBold.ttf"));
            title.setTypeface(font);
            detail.setTypeface(font);
            icon = holderView.findViewById(R.id.thumbImg);
            // The pulse animation is started once, when the holder is created, and is not
            // restarted on bind.
            PulsatorLayout pulsator = holderView.findViewById(R.id.pulsator);
            pulsator.start();
        }
    }

    /**
     * Counts a package as installed exactly when getPackageInfo finds it. NameNotFoundException is
     * the only outcome that gives false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Fires ACTION_SEND with text/plain and no chooser wrapper, so the system decides how to
     * present share targets.
     */
    public void shareApp(int position){
        String shareApp = packages[position];
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share[position]+","+ "I am using this App,Must Install it!: " + "https://play.google.com/store/apps/details?id=" + shareApp);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppHolder) holder, position);
    }

    /**
     * Only the title and icon are set per row. The subtitle and detail views keep whatever the
     * layout gives them, and each names element must be a CharSequence.
     */
    public void bindItem(AppHolder holder, int position) {
        holder.title.setText((CharSequence) names.get(position));
        holder.icon.setImageResource(icons[position]);
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app, parent, false);
        return new AppHolder(view);
    }
}
