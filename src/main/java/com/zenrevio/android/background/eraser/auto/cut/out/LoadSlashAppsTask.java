/*
 * AsyncTask that loads a JSON list of apps on a worker thread and shows it in Editor_Slash's grid.
 * doInBackground forwards to loadAppsJson, which replaces the static AdsHolder.imageUrls and
 * adTags lists and adds one icon and one package for each entry. onPostExecute then calls
 * updateAdapter on the UI thread, which builds an AdsAdapter over imageUrls and sets it on
 * editor.adsGrid. Because the lists are static, the adapter and any other reader see whatever this
 * task last wrote.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.os.AsyncTask;

import com.lorlalin.erase.ads.AdsAdapter;
import com.lorlalin.erase.ads.AdsHolder;
import com.lorlalin.erase.ads.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that reads the app list JSON, fills AdsHolder, then gives AdsHolder.imageUrls to
 * a new adapter on the editor's list view.
 */
public class LoadSlashAppsTask extends AsyncTask
{
    /**
     * The Editor_Slash whose adsAdapter and adsGrid are set once loading ends.
     */
    final Editor_Slash editor;
    /**
     * Holds the parsed Applications array after a fetch that returns an object; it stays null when
     * the response is null.
     */
    JSONArray applications = null;

    public LoadSlashAppsTask(Editor_Slash editor)
    {
        this.editor = editor;
    }

    // Fills AdsHolder with the icons and packages listed under "Applications".
    protected String loadAppsJson(String... param)
    {
        try
        {
            JsonParser jsonParser = new JsonParser();
            // The address is Editor_Creation.decodeText applied to
            // CutoutApplication.encodedString, followed by CutoutApplication.adsJsonPath1; param
            // is not read.
            JSONObject jsonObject = jsonParser.fetchJson(Editor_Creation.decodeText(CutoutApplication.encodedString) + CutoutApplication.adsJsonPath1);
            // The lists are replaced after the fetch, so a null response leaves them empty rather
            // than holding earlier entries.
            AdsHolder.imageUrls = new ArrayList<String>();
            AdsHolder.adTags = new ArrayList<String>();
            if (jsonObject != null)
            {
                // getJSONArray throws JSONException when the key is absent, which the catch below
                // logs, leaving both new lists empty.
                applications = jsonObject.getJSONArray("Applications");
                // A missing Icon or Package key throws, ends the loop and keeps the entries
                // already added.
                for (int i = 0; i < applications.length(); i++)
                {
                    JSONObject application = applications.getJSONObject(i);
                    AdsHolder.imageUrls.add(application.getString("Icon"));
                    AdsHolder.adTags.add(application.getString("Package"));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Always null; onPostExecute passes it on as result.
        return null;
    }

    /**
     * Runs on the UI thread after loading, with result always null; any exception while building
     * or attaching the adapter is ignored.
     */
    protected void updateAdapter(String result)
    {
        try
        {
            // The editor is passed twice: once as the Context and once as the last argument.
            editor.adsAdapter = new AdsAdapter(
                    editor, R.layout.items_ads, AdsHolder.imageUrls, editor);
            editor.adsGrid.setAdapter(editor.adsAdapter);
        }
        catch (Exception ignored) {}
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on the worker thread and forwards the task's arguments to loadAppsJson.
        return loadAppsJson((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread after doInBackground; the value cast here is the null that
        // loadAppsJson returns.
        updateAdapter((String) result);
    }

    /**
     * Nothing is prepared before the background work starts.
     */
    @Override
    protected void onPreExecute() {

    }
}
