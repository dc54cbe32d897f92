/*
 * Holds the thumbnail, label container and name label of one effect cell. They are looked up once
 * when the holder is built, so binding does not search the views again.
 */
package com.lorlalin.erase.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

public class EffectViewHolder extends RecyclerView.ViewHolder{
    public ImageView thumbnail;
    public RelativeLayout labelContainer;
    public TextView nameLabel;

    /**
     * The casts assume the inflated layout has these ids with these view types. A wrong type
     * throws ClassCastException, and a missing id leaves the field null.
     */
    public EffectViewHolder(View itemLayoutView) {
        super(itemLayoutView);
        this.thumbnail=(ImageView)itemLayoutView.findViewById(R.id.filterImages);
        this.labelContainer=(RelativeLayout)itemLayoutView.findViewById(R.id.filterTxt);
        this.nameLabel=(TextView)itemLayoutView.findViewById(R.id.filterNames);
    }
}
