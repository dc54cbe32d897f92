/*
 * Converts density-independent pixels to physical pixels using the context's display density, and
 * returns 0 for a null context.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Context;

public class DensityUtil {
    private static int cachedHeight = 0;
    private static int cachedWidth = 0;

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 10.3 dp
        // gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
