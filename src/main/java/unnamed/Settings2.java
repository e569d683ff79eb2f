/*
 * Immutable snapshot of settings: a long timestamp, a Level2 wrapping an int, a Flags group of
 * three booleans, two double scale factors and an int mode. All fields are final and are set only
 * by the constructors, with no checks, so a null level or flags is stored as given.
 */
package unnamed;

public final class Settings2 {
    public final long timestamp;
    public final Level2 level;
    public final Flags flags;
    public final double scaleX;
    public final double scaleY;
    public final int mode;

    public Settings2(long timestamp, Level2 level, Flags flags, double scaleX, double scaleY, int mode) {
        this.timestamp = timestamp;
        this.level = level;
        this.flags = flags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.mode = mode;
    }

    /**
     * Represents a level with a numeric value.
     */
    public static final class Level2 {
        public final int value;

        public Level2(int value) {
            this.value = value;
        }
    }

    /**
     * Contains boolean flags.
     */
    public static final class Flags {
        public final boolean flagOne;
        public final boolean flagTwo;
        public final boolean flagThree;

        public Flags(boolean flagOne, boolean flagTwo, boolean flagThree) {
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
            this.flagThree = flagThree;
        }
    }
}
