/*
 * Binds subject rows in a RecyclerView. Each holder loads the row font once, and each bind fills
 * the title and subtitle and picks a thumbnail at random.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvofen.ncertmathsolutions8.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Lists subjects: items gives the titles and subtitles the texts below them, matched by position.
 */
public class SubjectAdapter extends RecyclerView.Adapter{
    /**
     * Sets the row count, so extra subtitles entries beyond its size are never shown.
     */
    private ArrayList items;
    private int itemImg[];
    private Context context;
    private String subtitles[];

    /**
     * subtitles needs at least items.size() entries, and each item must be a CharSequence.
     */
    public SubjectAdapter(ArrayList items, int itemImg[], Context context, String subtitles[]) {
        super();
        this.items = items;
        this.itemImg = itemImg;
        this.context = context;
        this.subtitles = subtitles;
    }

    public class SubjectHolder extends RecyclerView.ViewHolder {

        private TextView title,subtitle;
        private ImageView icon;

        public SubjectHolder(View holderView) {
            super(holderView);
            title = holderView.findViewById(R.id.title);
            subtitle = holderView.findViewById(R.id.subTxt);
            // The font is loaded from assets when the holder is created, not on each bind.
            Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "JosefinSans-SemiBold.ttf"));
            title.setTypeface(font);
            subtitle.setTypeface(font);
            icon = holderView.findViewById(R.id.thumbImg);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  holder, int position) {
        bindItem((SubjectHolder) holder, position);
    }

    public void bindItem(SubjectHolder holder, int position) {
        Random random = new Random();
        // The bound 7 matches the seven images below, giving indices 0 to 6.
        int imageIndex = random.nextInt(7);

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

        // A non-CharSequence element fails here with ClassCastException.
        holder.title.setText((CharSequence) items.get(position));
        // The thumbnail is chosen again on every bind, so a row's colour can change when it
        // scrolls back into view.
        holder.icon.setImageResource(images[imageIndex]);
        // Throws ArrayIndexOutOfBoundsException if subtitles is shorter than items.
        holder.subtitle.setText(subtitles[position]);
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject, parent, false);
        return new SubjectHolder(view);
    }
}
