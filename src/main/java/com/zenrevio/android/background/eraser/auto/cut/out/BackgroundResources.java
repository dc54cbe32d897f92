package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Fixed drawable resource ids for the editor's pickers; SquareBackgroundItemClickListener indexes
 * stickerIcons by grid position.
 */
public class BackgroundResources {

    /**
     * thumbnailIcons and maskIcons hold 18 ids each; the ids must match this build's generated R
     * class.
     */
    public static final int[] thumbnailIcons = {2130837625, 2130837626, 2130837627, 2130837628, 2130837629, 2130837630,
            2130837631, 2130837632, 2130837633, 2130837634, 2130837635, 2130837636, 2130837637, 2130837638, 2130837639,
            2130837640, 2130837641, 2130837642};

    public static final int[] maskIcons = {2130837606, 2130837607, 2130837608, 2130837609, 2130837610, 2130837611,
            2130837612, 2130837613, 2130837614, 2130837615, 2130837616, 2130837617, 2130837618, 2130837619, 2130837620,
            2130837621, 2130837622, 2130837623};
    /**
     * frameIcons and stickerIcons hold 15 ids each, so valid positions are 0 to 14.
     */
    public static final int[] frameIcons = {2130837773, 2130837774, 2130837775, 2130837776, 2130837777, 2130837778,
            2130837779, 2130837780, 2130837781, 2130837782, 2130837783, 2130837784, 2130837785, 2130837786, 2130837787};
    public static final int[] stickerIcons = {2130837644, 2130837645, 2130837646, 2130837647, 2130837648, 2130837649,
            2130837650, 2130837651, 2130837652, 2130837653, 2130837654, 2130837655, 2130837656, 2130837657, 2130837658};
}
