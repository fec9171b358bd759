/*
 * Squashes page height to 1 minus distance from centre, floored at 0.9: 0.95 at position 0.05, and
 * 0.9 from 0.1 outward, beyond ±1 included.
 */
package app.pager.transform;

import android.view.View;

/**
 * 描述：垂直滚动的纵向缩放效果
 */
public class VerticalScaleTransformer extends PageTransformerBase {

    @Override
    public void transformCenter(View view, float ratio) {
        view.setScaleY(0.9f);
    }

    @Override
    public void transformRight(View view, float ratio) {
        view.setScaleY(Math.max(0.9f, 1 - Math.abs(ratio)));
    }

    @Override
    public void transformLeft(View view, float ratio) {
        view.setScaleY(Math.max(0.9f, 1 - Math.abs(ratio)));
    }

}
