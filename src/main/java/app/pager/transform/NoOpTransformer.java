/*
 * Changes nothing in any position range, giving the pager's plain sliding movement.
 */
package app.pager.transform;

import android.view.View;

public class NoOpTransformer extends PageTransformerBase {

    @Override
    public void transformCenter(View view, float ratio) {
        
    }

    @Override
    public void transformRight(View view, float ratio) {

    }

    @Override
    public void transformLeft(View view, float ratio) {

    }


}
