/*
 * Grid adapter over image file paths, shown in the order addItem received them. Each cell gets an
 * ImageView into which Glide loads the path, plus a SquareCreationClickListener bound to that
 * cell's position.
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

public class CreationsGridAdapter extends BaseAdapter {

    final Editor_Main_Sq editor;

    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public CreationsGridAdapter(Editor_Main_Sq editor, Context context) {
        this.editor = editor;
        this.inflater = LayoutInflater.from(context);
    }

    void addItem(String item) {
        this.items.add(item);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read paths from items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a cell's id follows its slot, not its path.
        return position;
    }

    @Override
    @SuppressLint({"InflateParams", "ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh cell and builds a new click
        // listener instead of reusing a view.
        View layout = this.inflater.inflate(R.layout.item_creation, parent, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgSaveView);
        imageView.setOnClickListener(new SquareCreationClickListener(this, position));
        Glide.with(editor.getApplicationContext()).load((String) this.items.get(position)).into(imageView);
        return layout;
    }
}
