/*
 * Turns pages about their vertical axis without moving them: each is shifted back by its scroll
 * offset while rotating 180 degrees per page width.
 */
package app.pager.transform;

import android.view.View;

/**
 * 描述：翻页效果
 */
public class FlipTransformer extends PageTransformerBase {

    @Override
    public void transformCenter(View view, float ratio) {

    }

    @Override
    public void transformRight(View view, float ratio) {
        view.setTranslationX(-view.getWidth() * ratio);
        view.setRotationY(180 * ratio);//围绕Y轴翻转
        // Past halfway, e.g. at -0.6, turned -108 degrees, the page faces away and is hidden.
        view.setVisibility(ratio > -0.5 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void transformLeft(View view, float ratio) {
        view.setTranslationX(-view.getWidth() * ratio);
        view.setRotationY(180 * ratio);
        view.setVisibility(ratio < 0.5 ? View.VISIBLE : View.INVISIBLE);
    }


}
