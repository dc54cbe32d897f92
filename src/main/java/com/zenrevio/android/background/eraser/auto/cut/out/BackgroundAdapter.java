/*
 * BaseAdapter that shows the drawables in ids, one inflated cell per position, each loaded into
 * its imgStickerItem image by Glide with a loader placeholder. The count is the number of ids.
 * Items and item ids carry no data, so callers must work from the position.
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

/**
 * Grid adapter over the background thumbnails, one cell per drawable id; the grid's item click
 * listener picks the background by position.
 */
public class BackgroundAdapter extends BaseAdapter {

    final Editor_Main editor;
    private final Context context;
    private final int resource;
    private final int[] ids;

    public BackgroundAdapter(Editor_Main editor, Context context, int resource, int[] ids, StickerPickListener stickerListener) {
        this.editor = editor;
        this.context = context;
        this.resource = resource;
        this.ids = ids;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new layout is inflated on every call and convertView is never reused, hence the
        // ViewHolder lint suppression.
        View layout = LayoutInflater.from(context).inflate(resource, parent, false);
        ImageView thumbnail = (ImageView) layout.findViewById(R.id.imgStickerItem);
        // Glide is given the application context, so the loads are not bound to a single
        // activity's lifecycle.
        Glide.with(editor.getApplicationContext()).load(ids[position]).placeholder(R.drawable.img_loader_ads).into(thumbnail);
        return layout;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
