package com.lorlalin.erase.ads;

import java.util.ArrayList;

/**
 * Holds ad image urls and tags in static lists.
 */

public class AdsHolder {
	public static ArrayList imageUrls;
	/**
	 * Indexed by the same position as the adapter's url list.
	 */
	public static ArrayList adTags;
}
