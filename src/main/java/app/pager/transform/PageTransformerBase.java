/*
 * Splits ViewPager's per-page callback into three hooks, handing each the raw offset in page
 * widths as ratio rather than a normalised value, so formulas in transformRight must expect
 * non-positive ratios and transformCenter may see values such as -2 or 1.5.
 */
package app.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PageTransformerBase implements ViewPager.PageTransformer {

    /**
     * Positions in [-1, 0] go to transformRight, (0, 1] to transformLeft, and the pages beyond
     * to transformCenter.
     */
    @Override
    public void transformPage(View view, float position) {
        // Position 0, the settled page, lands in this branch rather than transformLeft.
        if (position >= -1 && position <= 0) {
            transformRight(view, position);
        } else if (position > 0 && position <= 1) {
            transformLeft(view, position);
        } else {
            transformCenter(view, position);
        }
    }

    public abstract void transformCenter(View view, float ratio);

    public abstract void transformRight(View view, float ratio);

    public abstract void transformLeft(View view, float ratio);
}
