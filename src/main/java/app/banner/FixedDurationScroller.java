/*
 * Makes every scroll animation last a fixed time, whatever duration the caller asks for.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    /**
     * Defaults to 800 milliseconds, but the constructor always overwrites it, so the default
     * applies only if the field is never set through the constructor.
     */
    public int scrollDuration = 800;

    public FixedDurationScroller(Context context, int durationMillis) {
        super(context);
        this.scrollDuration = durationMillis;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Scroller's four-argument form would use its own default duration, so it is routed to the
        // five-argument form with the fixed duration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored on purpose; for example, a request for 250 ms still
        // runs for scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
