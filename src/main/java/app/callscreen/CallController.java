/*
 * Answers or ends the telephony call stored in a static field shared by all instances, and routes
 * audio to the speaker on answer.
 */
package app.callscreen;

import android.content.Context;
import android.media.AudioManager;
import android.telecom.Call;

public class CallController {

    /**
     * Static, so it is shared across every CallController; both actions do nothing while it is
     * null.
     */
    public static Call currentCall;
    public AudioManager audioManager;


    public CallController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void answerCall() {
        if (currentCall != null) {
            // Answers with video state 0, the audio-only state of the telecom API, then switches
            // audio to in-call mode with the speakerphone on.
            currentCall.answer(0);
            if (audioManager!= null) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    public void endCall() {
        if (currentCall != null) {
            currentCall.disconnect();
        }
    }

}
