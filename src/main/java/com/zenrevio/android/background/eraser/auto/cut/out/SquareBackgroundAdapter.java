/*
 * Grid adapter for Editor_Main_Sq that turns each drawable id into a cell. getView inflates
 * item_stick2 and has Glide load the id into the cell's image, with img_loader_ads shown until the
 * load is done. No click handling is set here, so clicks are handled by whoever owns the grid, by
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

/**
 * Grid adapter over a fixed array of drawable ids, one cell per id.
 */
public class SquareBackgroundAdapter extends BaseAdapter {

    final Editor_Main_Sq editor;
    Context context;
    StickerPickListener listener;
    /**
     * The caller's array itself, not a copy; it backs getCount and getView.
     */
    private int[] ids;

    public SquareBackgroundAdapter(Editor_Main_Sq editor, Context context, int resource, int[] ids, StickerPickListener stickerListener) {
        this.editor = editor;
        this.context = context;
        this.listener = stickerListener;
        this.ids = ids;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not reused.
        @SuppressLint({"ViewHolder", "InflateParams"}) final View layout = LayoutInflater.from(this.context).inflate(R.layout.item_stick2, parent, false);
        // Looked up before its id is replaced below, because after that R.id.imgStickerItem no
        // longer matches this image.
        ImageView image = layout.findViewById(R.id.imgStickerItem);
        // The view id is set to the drawable id, so the cell's view carries its resource.
        image.setId(this.ids[position]);
        // Glide is tied to the application context, so the load follows the application's
        // lifecycle rather than the editor's.
        Glide.with(editor.getApplicationContext()).load(this.ids[position]).placeholder(R.drawable.img_loader_ads).into(image);
        return layout;
    }

    @Override
    public int getCount() {
        // One cell per id; an empty array gives an empty grid.
        return this.ids.length;
    }

    /**
     * getItem returns null and getItemId returns 0, so callers must work from the position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


}
