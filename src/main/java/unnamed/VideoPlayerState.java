/*
 * Contract for a video player's state. It exposes getters for position, duration, timestamp, size,
 * track and state. It has setters for playback options such as speed, quality, volume, mute,
 * looping, autoplay, repeat mode and time bounds. It also holds keyed string labels and flags, and
 * offers JSON export and reset.
 */
package unnamed;

import org.json.JSONObject;

public interface VideoPlayerState {

    long getPosition();

    long getDuration();

    long getTimestamp();

    void setSpeedIndex(int index);

    void setQuality(int quality);

    tc4 getTrack();

    void setVolume(int volume);

    boolean isMuted();

    void setMuted(boolean muted);

    void setStartTime(long time);

    void setEndTime(long time);

    void setBufferedPosition(long time);

    void putString(String key, String value);

    String getLabel(String key);

    /**
     * A flag takes both a key and a label, and how the two are stored is left to implementations.
     */
    void putFlag(String key, String label, boolean value);

    void setLooping(boolean loop);

    void setAutoplay(boolean loop);

    void setRepeatMode(int mode);

    int getWidth();

    int getHeight();

    int getState();

    JSONObject toJson();

    void reset();

}
