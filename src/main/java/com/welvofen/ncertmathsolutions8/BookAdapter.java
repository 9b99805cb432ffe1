package com.welvofen.ncertmathsolutions8;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists classes as tiles: items gives the titles and itemImg the thumbnails, taken in turn.
 */
public class BookAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private int itemImg[];
    private Context context;

    public BookAdapter(ArrayList items, int itemImg[], Context context) {
        super();
        this.items = items;
        this.itemImg = itemImg;
        this.context = context;
    }

    public class BookHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;

        public BookHolder(View holderView) {
            super(holderView);
            title = (TextView) holderView.findViewById(R.id.title);
            Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "JosefinSans-SemiBold.ttf"));
            title.setTypeface(font);
            icon = (ImageView) holderView.findViewById(R.id.thumbImg);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookHolder bookHolder = (BookHolder) holder;
        bookHolder.title.setText((CharSequence) items.get(position));
        bookHolder.icon.setImageResource(itemImg[position % itemImg.length]);
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject, parent, false);
        return new BookHolder(view);
    }
}
