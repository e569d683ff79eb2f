/*
 * Chooses once, when the class loads, which makeAccessible implementation FACTORY holds:
 * LegacyAccessibility when AndroidVersion.majorVersion is below 9, otherwise ModernAccessibility.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityOverride {
    public static final AccessibilityOverride FACTORY;

    static {
        FACTORY = AndroidVersion.majorVersion < 9 ? new LegacyAccessibility() : new ModernAccessibility();
    }

    public abstract void makeAccessible(AccessibleObject object);

}
