/*
 * Lists fifteen font samples for the text editor. Each row is a newly inflated TextView whose
 * typeface is loaded from the app's assets by its position. getItem and getItemId return no real
 * data, so callers work from the position. FontItemClickListener applies the same file-name rule
 * when a row is picked.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FontAdapter extends BaseAdapter
{
    final Editor_Text text;

    FontAdapter(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public int getCount()
    {
        // This fixed count maps positions 0 to 14 to the asset files font_suit_0 through
        // font_suit_14.
        return 15;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View selectedView, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every call inflates a new row and loads its typeface again; selectedView is not reused.
        View view = inflater.inflate(R.layout.item_font, null);
        TextView fontText = view.findViewById(R.id.txtGallery);
        // Only positions 2, 8 and 13 take the uppercase form, so position 8 loads
        // fonts_face/font_suit_8.TTF.
        Typeface typeface;
        // These font assets use a lowercase file extension, the others an uppercase one.
        if (position == 0 || position == 1 || position == 3 || position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 11 || position == 12 || position == 14)
            typeface = Typeface.createFromAsset(text.getAssets(), "fonts_face/font_suit_" + position + ".ttf");
        else
            typeface = Typeface.createFromAsset(text.getAssets(), "fonts_face/font_suit_" + position + ".TTF");
        fontText.setTypeface(typeface);
        fontText.setBackgroundColor(Color.WHITE);
        fontText.setId(position);
        return view;
    }
}
