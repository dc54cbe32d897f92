/*
 * Supplies a list view with one row per entry in the url list. Each row is inflated fresh from the
 * given layout, and Glide loads its icon with a placeholder. The icon is tagged with the entry at
 * the same position in AdsHolder.adTags and wired to an AdsClickListener, which hands that tag to
 * the listener.
 */
package com.lorlalin.erase.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenrevio.android.background.eraser.auto.cut.out.R;

import java.util.ArrayList;

/**
 * Adapter showing one clickable ad icon per url.
 */

public class AdsAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList urls;
	private LinearLayout adsLayout;
	private ImageView adIcon;
	String selectedTag;
	AdsListener listener;
	private int layoutId;

	public AdsAdapter(Activity activity, int layoutId, ArrayList urls,AdsListener listener) {
		this.activity = activity;
		this.layoutId = layoutId;
		this.listener = listener;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// Row count follows the url list alone, so adTags needs at least as many entries.
		return urls.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	public View getView(int pos, View recycledView, ViewGroup parent) {
		View _v;
		// A new row is inflated on every call and recycledView is not reused, which the ViewHolder
		// lint suppression allows.
		_v = LayoutInflater.from(activity).inflate(layoutId,parent, false);
		adsLayout = (LinearLayout) _v.findViewById(R.id.viewAds);
		adIcon = (ImageView) _v.findViewById(R.id.adsIcon);
		// loading image in the listview item as well
		Glide.with(activity.getApplicationContext()).load((String) urls.get(pos)).placeholder(R.drawable.img_loader_ads).into(adIcon);
		// Position pos indexes both urls and AdsHolder.adTags, so the two lists must stay aligned
		// by index.
		adIcon.setTag(((String) AdsHolder.adTags.get(pos)).toString());
		adIcon.setOnClickListener(new AdsClickListener(this));
		return _v;
	}
}
