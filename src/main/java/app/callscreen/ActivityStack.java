/*
 * Gives one process-wide shared list of Activity objects through an eagerly created single
 * instance; the class itself never adds or removes entries.
 */
package app.callscreen;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 管理Activity
 */

public class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();

    /**
     * Public and mutable, so every holder of the instance sees and changes the same list.
     */
    public List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }
}
