/*
 * Adapter for the creations grid of Editor_Creation. The activity fills items with absolute file
 * paths through addItem, and getView inflates a fresh cell per position and has Glide load the
 * file into it. A tap starts an OpenShareClick bound to that cell's path.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of the saved creations' file paths, added through addItem; each cell opens its image in
 * Editor_Share.
 */
public class CreationImagesAdapter extends BaseAdapter {
    final Editor_Creation activity;
    /**
     * Paths in the order added; Editor_Creation builds a new adapter on each resume instead of
     * clearing this list.
     */
    ArrayList<String> items = new ArrayList<>();

    public CreationImagesAdapter(Editor_Creation activity) {
        this.activity = activity;
    }

    void addItem(String item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike CreationAdapter, the path itself is returned as the item.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell.
        View layout = LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgSaveView);
        // The path is fixed when the cell is made, so the tap opens the file the cell shows.
        imageView.setOnClickListener(new OpenShareClick(activity, items.get(position)));
        Glide.with(activity.getApplicationContext()).load(items.get(position)).into(imageView);
        return layout;
    }
}
