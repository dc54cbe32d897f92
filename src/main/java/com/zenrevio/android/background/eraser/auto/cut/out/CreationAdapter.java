/*
 * Adapter that backs a grid with image files by path. Callers append paths with addPath, and
 * getView inflates a fresh item_creation cell per position and has Glide load that path into it.
 * Each cell's tap goes to a CreationClickListener that is given this adapter and the cell's
 * position.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of the erased images' file paths, added through addPath; each cell asks whether to use or
 * delete its image.
 */
public class CreationAdapter extends BaseAdapter {

    final Editor_Main editor;

    /**
     * Raw list of String paths; the order of addPath calls is the grid order, and a path added
     * twice shows twice.
     */
    ArrayList paths = new ArrayList();
    private final LayoutInflater inflater;

    public CreationAdapter(Editor_Main editor, Context context) {
        this.editor = editor;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * No notifyDataSetChanged call here, so a grid already showing this adapter is not told about
     * the new path.
     */
    void addPath(String path) {
        paths.add(path);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is handed out; a path is read from paths by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell, which is what the ViewHolder
        // lint suppression covers.
        View layout = inflater.inflate(R.layout.item_creation, parent, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgSaveView);
        imageView.setOnClickListener(new CreationClickListener(this, position));
        // Glide with the application context ties the load to the application's lifetime, not to
        // the editor's.
        Glide.with(editor.getApplicationContext()).load((String) paths.get(position)).into(imageView);
        return layout;
    }
}
