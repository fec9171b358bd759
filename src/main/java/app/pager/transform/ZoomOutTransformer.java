/*
 * Squeezes page width by distance from centre: at -0.5 to half width anchored on the right edge,
 * at 0.5 anchored on the left with full opacity.
 */
package app.pager.transform;

import android.view.View;

public class ZoomOutTransformer extends PageTransformerBase {

    @Override
    public void transformCenter(View view, float ratio) {

    }

    @Override
    public void transformRight(View view, float ratio) {
        view.setPivotX(view.getWidth());
        view.setScaleX(ratio + 1f);

    }

    @Override
    public void transformLeft(View view, float ratio) {
        view.setPivotX(0);
        view.setScaleX(1 - ratio);
        view.setAlpha(1f);
    }


}
