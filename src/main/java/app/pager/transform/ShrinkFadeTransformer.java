/*
 * Pages above 0 up to 1 fade, shrink toward minScale and are held in place, e.g. alpha 0.5 and
 * scale 0.9 at 0.5; pages beyond ±1 are transparent.
 */
package app.pager.transform;

import android.view.View;

/**
 * 描述：缩小淡化效果
 */
public class ShrinkFadeTransformer extends PageTransformerBase {

    public float minScale = 0.8f;

    @Override
    public void transformCenter(View view, float ratio) {
        view.setAlpha(0);
    }

    @Override
    public void transformRight(View view, float ratio) {
        // Restores every property transformLeft alters, so nothing left over shows once a page
        // leaves that range.
        view.setAlpha(1f);
        view.setTranslationX(0);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    @Override
    public void transformLeft(View view, float ratio) {
        float alpha = 1 - ratio;
        view.setAlpha(alpha);
        view.setTranslationX(-view.getWidth() * ratio);
        float scale = minScale + (1 - minScale) * alpha;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }


}
