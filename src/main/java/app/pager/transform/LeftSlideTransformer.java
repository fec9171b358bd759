/*
 * Holds pages at positions above 0 up to 1 in place by offsetting their scroll; every other page
 * moves normally.
 */
package app.pager.transform;

import android.view.View;

public class LeftSlideTransformer extends PageTransformerBase {

    @Override
    public void transformCenter(View view, float ratio) {
    }

    @Override
    public void transformRight(View view, float ratio) {
    }

    @Override
    public void transformLeft(View view, float ratio) {
        view.setTranslationX(-(view.getWidth() * ratio));

    }

}
