package app.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Subclasses split per-page work into center, right and left handlers.
 */
public abstract class PageTransformerBase implements ViewPager.k {

    public abstract void transformCenter(View view, float ratio);

    public abstract void transformRight(View view, float ratio);

    public abstract void transformLeft(View view, float ratio);
}
