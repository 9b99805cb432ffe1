/*
 * Lists downloadable files by name. A row click goes through ItemClickListener and either shows an
 * overlay and then opens the local copy, or runs a DownloadTask on a single background thread
 * while a modal progress dialog is shown. The delete button confirms first and then asks the host
 * activity to remove the file. State is shared across classes: ItemClickListener sets outputFile
 * before openFile reads it, and showProgressDialog sets the dialog fields that DownloadTask later
 * updates and dismisses. The context is cast to OnlineFile and to Activity, so it must be both.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvofen.ncertmathsolutions8.ChildActivity;
import com.welvofen.ncertmathsolutions8.OnlineFile;
import com.welvofen.ncertmathsolutions8.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Each name is both the row title and the file name in the app's private files directory. It
     * matches url by index.
     */
    final ArrayList items;
    private final int itemImg[];
    final Context context;
    /**
     * url[i] is the download source for items.get(i).
     */
    final String url[];
    AppUtils helper = new AppUtils();
    /**
     * ItemClickListener assigns this on every row click. openFile depends on it having been set by
     * the latest click.
     */
    File outputFile;
    // Create a handler to post the progress updates to the main thread
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, downloads run one at a time in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Replaced on each download. A task's posted dismiss acts on whichever dialog this field
     * refers to when the post runs.
     */
    AlertDialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadAdapter(ArrayList items, int itemImg[], Context context, String url[]) {
        super();
        this.items = items;
        this.itemImg = itemImg;
        this.context = context;
        this.url = url;
    }

    /**
     * getFileStreamPath resolves the name inside the same private directory that openFileOutput
     * writes to, so a finished download is found here.
     */
    private boolean fileExists(String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    /**
     * The layout is inflated with no parent because the dialog hosts it. The bar and text are kept
     * in fields so updateProgress can reach them later.
     */
    private void showProgressDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_dialog, null);

        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.progress_text);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // Only DownloadTask's completion or failure path dismisses this dialog.
        builder.setCancelable(false); // Prevent dismissing the dialog

        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * A null listener on OK just closes the dialog.
     */
    void showStatus(String msg) {
        new AlertDialog.Builder(context)
                .setTitle("Download Status")
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The dialog is shown on the calling thread before the task is queued, so progressDialog is
     * set by the time the task posts a dismiss.
     */
    void downloadFile(String fileURL, String fileName) {
        showProgressDialog();
        executor.execute(new DownloadTask(this, fileURL, fileName));
    }

    // Method to update the progress in UI
    void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressText != null) {
            progressText.setText(progress + "%");
        }
    }

    /**
     * The position is fixed when the dialog is built. Removal is delegated to the OnlineFile host,
     * and the adapter does not change items itself.
     */
    private void confirmDelete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set a title for alert dialog
        builder.setTitle("Delete !");
        // Ask the final question
        builder.setMessage("Are You Sure Want to Delete File?" + "\n\n" + items.get(position));
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OnlineFile) context).removeFile((String) items.get(position));
                Toast.makeText(context, "DELETED - " + items.get(position), Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void bindDownloadItem(DownloadHolder holder, int position) {

        // Resources picked at random as the item's thumbnail
        int images[] = {
                R.drawable.thumb_indigo,
                R.drawable.thumb_purple,
                R.drawable.thumb_blue,
                R.drawable.thumb_red,
                R.drawable.thumb_orange,
                R.drawable.thumb_yellow,
                R.drawable.thumb_green
        };

        Random random = new Random();
        // nextInt(7) returns 0 to 6, which covers the seven images exactly. Adding an image means
        // raising this bound too.
        int imageIndex = random.nextInt(7);

        String fileName = (String) items.get(position);
        // A file already stored locally gets a green row with a visible delete button.
        if (fileExists(fileName)) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grnClr));
        } else {
            // INVISIBLE hides the button but keeps its space, so the row layout does not shift.
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.title.setText((CharSequence) items.get(position));
        // The thumbnail is drawn again on every bind, so a row can change colour when it scrolls
        // back into view.
        holder.icon.setImageResource(images[imageIndex]);
        // Numbering is one-based: position 0 shows "1".
        holder.subtitle.setText(Integer.toString(position + 1));
        // A new listener is made per bind, capturing the position being bound.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download, parent, false);
        return new DownloadHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDownloadItem((DownloadHolder) holder, position);
    }

    /**
     * Starts ChildActivity with the file name, the fixed ID "200" and the path of the last clicked
     * file.
     */
    public void openFile(int position) {
        Intent newIntent = new Intent(context, ChildActivity.class);
        newIntent.putExtra("ID", "200");
        newIntent.putExtra("FileName", (String) items.get(position));
        newIntent.putExtra("Path", outputFile.getPath());
        context.startActivity(newIntent);
    }

    public class DownloadHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView subtitle;
        private final RelativeLayout container;
        private final ImageView deleteButton;
        private final ImageView icon;

        public DownloadHolder(View holderView) {
            super(holderView);
            title = holderView.findViewById(R.id.title);
            subtitle = holderView.findViewById(R.id.subTxt);
            container = holderView.findViewById(R.id.container);

            // The typeface is loaded from assets once per holder.
            Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "JosefinSans-SemiBold.ttf"));

            title.setTypeface(font);
            subtitle.setTypeface(font);

            deleteButton = holderView.findViewById(R.id.delete);
            icon = holderView.findViewById(R.id.thumbImg);
            // Set once per holder; the index is read through getAdapterPosition() at click time.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelete(getAdapterPosition());
                }
            });
        }
    }

}
