/*
 * Drives the call screen through a CallingService bound the way telecom binds it. A recording
 * adapter captures the commands the screen sends back, and ParcelableCall objects carry the call
 * states telecom reports. Also covers picking and applying a birthday GIF, which later becomes the
 * call background.
 */
package com.galnera.callpho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.View;
import android.view.WindowManager;

import app.callscreen.CallController;
import app.callscreen.CallPrefs;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.galnera.callpho.ui.BirthShowActivity;
import com.galnera.callpho.ui.BirthdayListActivity;
import com.galnera.callpho.ui.CallingActivity;
import com.galnera.callpho.utils.CallingService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;

/** J8, J9, J10: birthday GIFs, and the call screen for incoming and outgoing calls. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> telecomCalls = new ArrayList<>();
    private IInCallService telecom;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // Gives the call screen a proximity sensor to listen to.
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        // A dynamic proxy implements every adapter method by recording its name and returning
        // null. This lets answer and hang-up requests be checked by name.
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                    telecomCalls.add(method.getName());
                    return null;
                });
        CallingService service = Robolectric.setupService(CallingService.class);
        // onBind returns the binder telecom would use. Wrapping it as IInCallService lets the test
        // add and update calls, and setInCallAdapter hands the service the recording adapter.
        telecom = IInCallService.Stub.asInterface(service.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        telecom.setInCallAdapter(adapter);
    }

    private ParcelableCall parcel(int state) {
        // Every call uses id 1 and handle tel:5551234, so a later parcel updates the same call.
        // The list fields are set to empty lists so that none is left null.
        return new ParcelableCall.ParcelableCallBuilder().setId("1").setState(state)
                .setHandle(Uri.parse("tel:5551234")).setCannedSmsResponses(List.of())
                .setChildCallIds(List.of()).setConferenceableCallIds(List.of()).createParcelableCall();
    }

    /** Telecom adds a call in the given state; the call screen it starts is returned. */
    private CallingActivity call(int state) throws Exception {
        // Idling delivers onCallAdded, whose CallingActivity.start leaves an intent on the
        // application. That intent is then built into the activity.
        telecom.addCall(parcel(state));
        shadowOf(Looper.getMainLooper()).idle();
        return Host.<CallingActivity>start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }

    private void tap(View view) {
        // Runs queued main-thread work before the click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private void tick() throws InterruptedException {
        // The call timer runs on real time, not the looper's clock. The test therefore sleeps just
        // over a second, then idles so any update posted from the timer is applied.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void birthdayGifIsChosenAndApplied() throws Exception {
        BirthdayListActivity list = Host.<BirthdayListActivity>start(new Intent(context, BirthdayListActivity.class)).get();
        // There are twelve GIFs. Tapping position 1 should start the show screen with
        // R.raw.birthday2 under "res".
        assertEquals(12, list.recyBirthday.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        list.recyBirthday.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(R.raw.birthday2, intent.getIntExtra("res", 0));

        BirthShowActivity show = Host.<BirthShowActivity>start(intent).get();
        tap(show.btnBirthdayShow);
        // The first tap stores callIsGif and call_imgres and changes the button text. A second tap
        // only shows a toast.
        SharedPreferences prefs = CallPrefs.getInstance(context).prefs;
        assertEquals("Apply Success", show.btnBirthdayShow.getText().toString());
        assertTrue(prefs.getBoolean("callIsGif", false));
        assertEquals(R.raw.birthday2, prefs.getInt("call_imgres", 0));
        tap(show.btnBirthdayShow);
        assertEquals("Apply Successed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallIsShownAnsweredAndRejected() throws Exception {
        CallingActivity screen = call(Call.STATE_RINGING);
        // A call added while ringing is incoming.
        assertEquals(CallingService.CallDirection.CALL_IN, screen.callType);
        assertEquals("5551234", screen.tvNumberCall.getText().toString());
        // The window must show over the lock screen. With no GIF chosen, the video background
        // plays and the image is hidden.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertEquals(View.VISIBLE, screen.videoCall.getVisibility());
        assertEquals(View.GONE, screen.imgBgCall.getVisibility());
        // Back must not close the screen during a call.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        tap(screen.imgAcceptCall);
        // Accepting sends only answerCall to telecom and turns the speakerphone on.
        assertEquals(List.of("answerCall"), telecomCalls);
        assertTrue(context.getSystemService(AudioManager.class).isSpeakerphoneOn());
        tick();
        assertEquals("00:01", screen.tvTimeCall.getText().toString());
        // Setting 124 seconds before a tick makes 125, which shows as 02:05 (2 minutes, 5
        // seconds).
        screen.callSeconds = 124;
        tick();
        assertEquals("02:05", screen.tvTimeCall.getText().toString());

        tap(screen.imgRejectCall);
        // Rejecting sends disconnectCall and finishes the screen. The next tick shows the counter
        // was reset to 0.
        assertEquals(List.of("answerCall", "disconnectCall"), telecomCalls);
        assertTrue(screen.isFinishing());
        tick();
        assertEquals(0, screen.callSeconds);
    }

    @Test
    public void appliedGifIsTheBackgroundAndRemovingTheCallClosesTheScreen() throws Exception {
        // With a GIF chosen in CallPrefs, the ringing screen hides the video and draws the GIF as
        // the image's background.
        CallPrefs.getInstance(context).prefs.edit().putBoolean("callIsGif", true).putInt("call_imgres", R.raw.birthday3).apply();
        CallingActivity screen = call(Call.STATE_RINGING);
        assertEquals(View.GONE, screen.videoCall.getVisibility());
        assertTrue(screen.imgBgCall.getBackground() instanceof GifDrawable);
        tap(screen.imgAcceptCall);

        // Telecom reporting the same call as disconnected triggers the service's state callback,
        // which finishes the screens. The current call is expected to be cleared as well.
        telecom.updateCall(parcel(Call.STATE_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull(CallController.currentCall);
    }

    @Test
    public void stillImageFallsBackAndTheTimerStopsWhenTheScreenIsDestroyed() throws Exception {
        // call_imgres names a still drawable rather than a GIF here, so no GifDrawable is made. A
        // dialing call shows its timer at once.
        CallPrefs.getInstance(context).prefs.edit().putBoolean("callIsGif", true).putInt("call_imgres", R.drawable.ic_accept).apply();
        telecom.addCall(parcel(Call.STATE_DIALING));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CallingActivity> controller = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CallingActivity screen = controller.get();
        assertNull(screen.gifDrawable);
        assertEquals(View.VISIBLE, screen.tvTimeCall.getVisibility());
        // Destroying the screen must cancel its java.util.Timer. A cancelled Timer rejects new
        // tasks with IllegalStateException.
        controller.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> screen.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void outgoingCallTimesAtOnceAndFollowsTheProximitySensor() throws Exception {
        CallingActivity screen = call(Call.STATE_DIALING);
        assertEquals(CallingService.CallDirection.CALL_OUT, screen.callType);
        assertEquals(View.VISIBLE, screen.tvTimeCall.getVisibility());
        AudioManager audio = context.getSystemService(AudioManager.class);
        // The speakerphone starts off and is expected on within 250 ms, with audio in MODE_IN_CALL
        // by then.
        assertFalse(audio.isSpeakerphoneOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());

        ShadowSensorManager sensors = shadowOf(context.getSystemService(SensorManager.class));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // A reading of 0 is near and 5 is far. Near holds the latest wake lock, and far releases
        // it.
        sensors.sendSensorEventToListeners(proximity(0f));
        assertTrue(lock.isHeld());
        sensors.sendSensorEventToListeners(proximity(5f));
        assertFalse(lock.isHeld());

        // Once the direction is incoming, a near reading leaves the lock released, so only
        // outgoing calls follow the sensor.
        screen.callType = CallingService.CallDirection.CALL_IN;
        sensors.sendSensorEventToListeners(proximity(0f));
        assertFalse(lock.isHeld());
    }

    private SensorEvent proximity(float value) {
        // Builds a proximity event carrying a single distance value.
        return SensorEventBuilder.newBuilder()
                .setSensor(context.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_PROXIMITY))
                .setValues(new float[] {value}).build();
    }
}
