/*
 * Checks whether telecom names this package as the default dialer. If it does not, opens the
 * system screen that asks the user to choose this app, and the answer comes back under
 * REQUEST_DEFAULT_DIALER.
 */
package com.galnera.callpho.utils;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * Whether this app is the phone's default phone app, and the request to become it (only the
 * default phone app gets its in-call screen shown).
 */
public class DefaultDialer {

    public static final int REQUEST_DEFAULT_DIALER = 1;

    public static boolean isDefault(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // A missing TelecomManager counts as not being the default.
        return telecomManager != null
                && context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    public static void request(Activity activity) {
        if (isDefault(activity)) {
            return;
        }
        Intent intent;
        // From Android Q on, the dialer is a role requested through RoleManager. Earlier versions
        // use TelecomManager's change-default-dialer intent carrying this package's name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        }
        activity.startActivityForResult(intent, REQUEST_DEFAULT_DIALER);
    }
}
