/*
 * Feeds a RecyclerView one cell per effect name. Each cell shows a 200x200 thumbnail loaded from
 * assets by that name and is tagged with the name. The adapter itself is the click handler for
 * every cell and forwards the tag to the registered EffectClickListener.
 */
package com.lorlalin.erase.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevio.android.background.eraser.auto.cut.out.BitmapLoader;
import com.zenrevio.android.background.eraser.auto.cut.out.DensityUtil;
import com.zenrevio.android.background.eraser.auto.cut.out.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectAdapter  extends RecyclerView.Adapter implements View.OnClickListener{
    private String[] effectNames;
    private Context context;
    private List colorList;
    private int itemWidth;
    private EffectClickListener listener=null;

    public EffectAdapter( String[] effectNames, Context context, int screenWidth)
    {
        this.effectNames=effectNames;
        this.context=context;
        // The screen width minus 15dp in pixels; for example, 1080px at density 3 gives 1035.
        this.itemWidth=screenWidth- DensityUtil.dpToPx(this.context,15.0F);
        String[] colorstrArray = {"#5508c8", "#3f97e9", "#e4c120", "#c82970", "#e49820", "#949494", "#e46f20","#ba0bc0","#3fa3c3","#3fc3b2","#3fc390","#d2434d","#7fa31e","#3f6ec3","#8f08c8","#a3951e","#c00b98","#1ea340"};
        colorList = new ArrayList(Arrays.asList(colorstrArray));

    }

    @Override
    public int getItemCount() {
        return this.effectNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateEffectView(viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindEffect((EffectViewHolder) viewHolder,position);
    }
    /**
     * Until a listener is set, or after it is set to null, clicks on cells are ignored.
     */
    public void setEffectClickListener(EffectClickListener listener){
        this.listener=listener;
    }
    public void bindEffect(EffectViewHolder holder,int position)
    {
        holder.thumbnail.setImageBitmap(BitmapLoader.loadAsset(this.context,new int[]{200,200},this.effectNames[position]));
        // The label strip is a quarter of the item width and pinned to the bottom; for example,
        // 1035 gives 258 by integer division.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(itemWidth, itemWidth / 4);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.labelContainer.setLayoutParams(layoutparams);
        // The tag is the only link from a clicked view back to its effect name in onClick.
        holder.itemView.setTag(this.effectNames[position]);
        holder.nameLabel.setText("");

    }
    public EffectViewHolder inflateEffectView(ViewGroup parentView,int viewType)
    {
        View view= LayoutInflater.from(parentView.getContext()).inflate(R.layout.items_effects,parentView,false);
        EffectViewHolder holder=new EffectViewHolder(view);
        // A single listener instance, the adapter, serves every inflated cell.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if(this.listener!=null){
            this.listener.onEffectClick(v, (String) v.getTag());
        }
    }
}
