/*
 * BaseAdapter for a sticker grid. getView reuses convertView when one is given, sets the image
 * from drawableIds[position], and attaches a new StickerCellClickListener to the cell. That
 * listener calls listener.addSticker with the cell's id. getItem returns the id boxed as an
 * Integer, and getItemId returns the position.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over sticker drawable ids; tapping a cell hands its id to the listener.
 */
class StickerAdapter extends BaseAdapter {

    private final Activity activity;
    private final int layoutId;
    private final int[] drawableIds;
    /**
     * Package-private so StickerCellClickListener can reach it through the adapter.
     */
    final StickerPickListener listener;

    StickerAdapter(Activity activity, int layoutId, int[] drawableIds, StickerPickListener listener) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.drawableIds = drawableIds;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        return drawableIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has the layoutId structure, so only its image and its click
        // listener are set again.
        View cell = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
        ImageView image = cell.findViewById(R.id.imgStickerItem);
        image.setImageResource(drawableIds[position]);
        // Replaced on every bind, so a recycled cell never keeps the id from its previous
        // position.
        cell.setOnClickListener(new StickerCellClickListener(this, drawableIds[position]));
        return cell;
    }
}
