// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart 2.2.x, JitPack only, not served here): the unit
// conversion helper.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** Converts dp to pixels with the display density. */
    public static float convertDpToPixel(float dp) {
        // Unlike MPAndroidChart, needs no Utils.init call before converting.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
