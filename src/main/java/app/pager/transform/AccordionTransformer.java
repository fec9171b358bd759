/*
 * Tilts pages about their bottom-centre point in proportion to position: a page at -1 leans -15
 * degrees, one at 0.5 leans 7.5, and pages further out are set back upright.
 */
package app.pager.transform;

import android.view.View;

/**
 * 描述：手风琴效果
 */
public class AccordionTransformer extends PageTransformerBase {

    public float maxAngle = 15f;

    @Override
    public void transformCenter(View view, float ratio) {
        view.setPivotX(view.getMeasuredWidth() * 0.5f);
        view.setPivotY(view.getMeasuredHeight());
        view.setRotation(0f);
    }

    @Override
    public void transformRight(View view, float ratio) {
        float rotate = maxAngle * ratio;
        view.setPivotX(view.getMeasuredWidth() * 0.5f);
        view.setPivotY(view.getMeasuredHeight());
        view.setRotation(rotate);
    }

    @Override
    public void transformLeft(View view, float ratio) {
        // One formula serves both sides, so positive ratios here tilt the opposite way to
        // transformRight.
        transformRight(view,ratio);
    }

}
