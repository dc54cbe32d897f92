/*
 * Downloads the body of a url over HttpURLConnection, joins its lines and parses them as a JSON
 * object. Results go into static fields shared by all instances, so the last fetch's text and
 * object stay visible after the call.
 */
package com.lorlalin.erase.ads;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for fetching JSON data returned from server
 * 
 * 
 */

public class JsonParser {

	static InputStream inputStream = null;
	static JSONObject parsedJson = null;
	static String rawText = "";
	static String cachedText = "";
	static JSONObject cachedJson = null;
	public static String tagSuffix = "i";
	public static String tagPrefix = "l";

	final String errorTag = "JsonParser.java";

	final String logTag = "JsonParser.java";

	public JSONObject fetchJson(String url) {
		HttpURLConnection urlConnection = null;

		StringBuilder sb = new StringBuilder();
		try {
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		// Lines are joined without separators, since readLine drops the line breaks.
		rawText = sb.toString();
		try {
			parsedJson = new JSONObject(rawText);
		} catch (JSONException e) {
			Log.e(errorTag, "Error parsing data " + e.toString());
		}
		// When parsing fails, the static parsedJson keeps its earlier value, so a previous call's
		// object, or null on first use, is returned.
		return parsedJson;

	}

}
