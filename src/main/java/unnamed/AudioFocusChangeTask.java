/*
 * A Runnable that applies one audio focus change to the manager's controller when it runs, mapping
 * each platform focus code to setFocusState, setVolume or abandonFocus calls.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusChangeTask implements Runnable {
	public final AudioFocusManager manager;
	public final int focusChange;
	public AudioFocusChangeTask(AudioFocusManager manager, int focusChange) {
		this.manager = manager;
		this.focusChange = focusChange;
	}

	@Override
	public final void run() {
		AudioFocusController controller = manager.controller;

		switch(focusChange) {
			// Both transient losses share this case: ducking only sets state 3 and leaves the
			// volume as it is, while a plain transient loss mutes to 0 and then sets state 2.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
					controller.setFocusState(3);
				} else {
					controller.setVolume(0);
					controller.setFocusState(2);
				}
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
				controller.setVolume(-1);
				controller.abandonFocus();
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
				controller.setFocusState(1);
                controller.setVolume(1);
				break;
			default:
				AppLog.warn("Unknown focus change type: ", focusChange, "AudioFocusManager");
		}
	}
}
