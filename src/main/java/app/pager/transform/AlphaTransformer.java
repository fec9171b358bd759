/*
 * Fades pages linearly from full opacity at position 0 to minAlpha at -1 or 1, e.g. 0.7 at 0.5,
 * and makes pages beyond that range fully transparent.
 */
package app.pager.transform;

import android.view.View;

public class AlphaTransformer extends PageTransformerBase {

    public float minAlpha = 0.4f;
    @Override
    public void transformCenter(View view, float ratio) {
        view.setAlpha(0);
    }

    @Override
    public void transformRight(View view, float ratio) {
        view.setAlpha(minAlpha + (1f - minAlpha) * (1 + ratio));
    }

    @Override
    public void transformLeft(View view, float ratio) {
        view.setAlpha(minAlpha + (1f - minAlpha) * (1 - ratio));
    }

}
