/*
 * Receives calls from telecom. Each added call is stored in CallController.currentCall, gets a
 * state callback, and opens CallingActivity with the number and a direction. Disconnection or
 * removal finishes every activity held in ActivityStack and empties it.
 */
package com.galnera.callpho.utils;

import android.app.Activity;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallService;

import app.callscreen.ActivityStack;
import app.callscreen.CallController;

import com.galnera.callpho.ui.CallingActivity;

/**
 * The in-call service telecom binds while this app is the default phone app: each call it adds
 * becomes the current call and opens the call screen; when the call ends the screens close.
 */
public class CallingService extends InCallService {

    public enum CallDirection {
        CALL_IN, CALL_OUT
    }

    public final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            if (state == Call.STATE_DISCONNECTED) {
                closeCallScreens();
            }
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallController.currentCall = call;
        call.registerCallback(callCallback);
        // With no details or no handle, the number is an empty string. For the handle tel:5551234,
        // the scheme-specific part is 5551234.
        Uri handle = call.getDetails() == null ? null : call.getDetails().getHandle();
        String number = handle == null ? "" : handle.getSchemeSpecificPart();
        // Only a call that is ringing when it is added counts as incoming. Any other state, such
        // as dialing, is treated as outgoing.
        CallDirection direction = call.getState() == Call.STATE_RINGING
                ? CallDirection.CALL_IN : CallDirection.CALL_OUT;
        CallingActivity.start(this, number, direction);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        // The stored call is cleared only when it is the one being removed, so removing another
        // call keeps it.
        if (CallController.currentCall == call) {
            CallController.currentCall = null;
        }
        closeCallScreens();
    }

    public static void closeCallScreens() {
        for (Activity activity : ActivityStack.getInstance().activities) {
            activity.finish();
        }
        ActivityStack.getInstance().activities.clear();
    }
}
