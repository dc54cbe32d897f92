/*
 * Loads a list of promoted apps for the share screen. doInBackground fetches JSON from an address
 * built from Editor_Creation.decodeText and CutoutApplication.adsJsonPath2, then fills the static
 * AdsHolder lists. onPostExecute then runs on the UI thread, builds an AdsAdapter over
 * AdsHolder.imageUrls and sets it on the activity's adsGrid. The result string is null on every
 * path and plays no part in building the adapter.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorlalin.erase.ads.AdsAdapter;
import com.lorlalin.erase.ads.AdsHolder;
import com.lorlalin.erase.ads.JsonParser;

public class LoadAppsTask extends AsyncTask<String, Void, String> {
    JSONArray applications = null;
    final Editor_Share activity;

    public LoadAppsTask(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            JSONObject object = new JsonParser().fetchJson(Editor_Creation.decodeText(CutoutApplication.encodedString) + CutoutApplication.adsJsonPath2);
            // Both lists are replaced before parsing. A null response leaves them empty, and a
            // JSONException stops with only the entries read so far. Entry i of imageUrls and
            // entry i of adTags come from the same application object.
            AdsHolder.imageUrls = new ArrayList();
            AdsHolder.adTags = new ArrayList();
            if (object != null) {
                applications = object.getJSONArray("Applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject jsonObject = applications.getJSONObject(i);
                    AdsHolder.imageUrls.add(jsonObject.getString("Icon"));
                    AdsHolder.adTags.add(jsonObject.getString("Package"));
                }
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        populateAdapter(result);
    }

    @Override
    protected void onPreExecute() {
    }

    protected void populateAdapter(String result) {
        try {
            activity.adsAdapter = new AdsAdapter(activity, R.layout.items_ads, AdsHolder.imageUrls, activity);
            activity.adsGrid.setAdapter(activity.adsAdapter);
        } catch (Exception e) {

        }
    }
}
