/*
 * Parallel arrays of drawable ids. Each thumbnail array lines up index for index with its
 * full-size background array, so a grid built from thumbnails can pick the background by position.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Drawable ids of the backgrounds that the portrait and square editors offer, with their thumbnails;
 * SquareBackgroundItemClickListener indexes squareBackgrounds by grid position.
 */
public class BackgroundResources {

    /**
     * portraitThumbs and portraitBackgrounds hold 18 ids each.
     */
    public static final int[] portraitThumbs = {
            R.drawable.bg_portrait_thumb_01, R.drawable.bg_portrait_thumb_02, R.drawable.bg_portrait_thumb_03,
            R.drawable.bg_portrait_thumb_04, R.drawable.bg_portrait_thumb_05, R.drawable.bg_portrait_thumb_06,
            R.drawable.bg_portrait_thumb_07, R.drawable.bg_portrait_thumb_08, R.drawable.bg_portrait_thumb_09,
            R.drawable.bg_portrait_thumb_10, R.drawable.bg_portrait_thumb_11, R.drawable.bg_portrait_thumb_12,
            R.drawable.bg_portrait_thumb_13, R.drawable.bg_portrait_thumb_14, R.drawable.bg_portrait_thumb_15,
            R.drawable.bg_portrait_thumb_16, R.drawable.bg_portrait_thumb_17, R.drawable.bg_portrait_thumb_18};

    /**
     * Entry i is the full image for portraitThumbs[i]; the names count from 01, so index 0 is
     * bg_portrait_01. BackgroundItemClickListener indexes this array by grid position, and
     * BackgroundColorListener reads entry 1 for its size. final fixes only the array reference, so
     * any class can still overwrite the elements.
     */
    public static final int[] portraitBackgrounds = {
            R.drawable.bg_portrait_01, R.drawable.bg_portrait_02, R.drawable.bg_portrait_03,
            R.drawable.bg_portrait_04, R.drawable.bg_portrait_05, R.drawable.bg_portrait_06,
            R.drawable.bg_portrait_07, R.drawable.bg_portrait_08, R.drawable.bg_portrait_09,
            R.drawable.bg_portrait_10, R.drawable.bg_portrait_11, R.drawable.bg_portrait_12,
            R.drawable.bg_portrait_13, R.drawable.bg_portrait_14, R.drawable.bg_portrait_15,
            R.drawable.bg_portrait_16, R.drawable.bg_portrait_17, R.drawable.bg_portrait_18};
    /**
     * squareThumbs and squareBackgrounds hold 15 ids each, so valid positions are 0 to 14.
     */
    public static final int[] squareThumbs = {
            R.drawable.bg_square_thumb_01, R.drawable.bg_square_thumb_02, R.drawable.bg_square_thumb_03,
            R.drawable.bg_square_thumb_04, R.drawable.bg_square_thumb_05, R.drawable.bg_square_thumb_06,
            R.drawable.bg_square_thumb_07, R.drawable.bg_square_thumb_08, R.drawable.bg_square_thumb_09,
            R.drawable.bg_square_thumb_10, R.drawable.bg_square_thumb_11, R.drawable.bg_square_thumb_12,
            R.drawable.bg_square_thumb_13, R.drawable.bg_square_thumb_14, R.drawable.bg_square_thumb_15};
    /**
     * Entry i is the full image for squareThumbs[i]. Inserting or reordering an id in one array
     * but not the other makes a tapped thumbnail load a different background.
     */
    public static final int[] squareBackgrounds = {
            R.drawable.bg_square_01, R.drawable.bg_square_02, R.drawable.bg_square_03,
            R.drawable.bg_square_04, R.drawable.bg_square_05, R.drawable.bg_square_06,
            R.drawable.bg_square_07, R.drawable.bg_square_08, R.drawable.bg_square_09,
            R.drawable.bg_square_10, R.drawable.bg_square_11, R.drawable.bg_square_12,
            R.drawable.bg_square_13, R.drawable.bg_square_14, R.drawable.bg_square_15};
}
