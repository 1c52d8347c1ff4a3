// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart 2.2.x, JitPack only, not served here): the chart's
// legend, a row of data set colours and labels under the chart.
package com.github.mikephil.charting.components;

/**
 * Empty in this stub, unlike the library's Legend, which has position and form settings.
 */
public class Legend extends ComponentBase {
}
