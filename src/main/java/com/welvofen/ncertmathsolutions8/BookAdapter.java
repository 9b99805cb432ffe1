/*
 * The subtitle array passed up is new String[items.size()], one null per item, while items and
 * itemImg go to SubjectAdapter unchanged.
 */
package com.welvofen.ncertmathsolutions8;

import android.content.Context;

import app.ui.SubjectAdapter;

import java.util.ArrayList;

/**
 * Lists classes as tiles: SubjectAdapter's rows with a title and a thumbnail and no subtitle.
 */
public class BookAdapter extends SubjectAdapter {

    public BookAdapter(ArrayList items, int itemImg[], Context context) {
        super(items, itemImg, context, new String[items.size()]);
    }
}
