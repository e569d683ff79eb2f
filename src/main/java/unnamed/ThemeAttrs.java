/*
 * Resolves attributes from a Context's theme and, when one is unset, returns null, a fallback, or
 * throws.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
  public static TypedValue resolveThemeAttribute(Context context, int i) {
    TypedValue value = new TypedValue();
    // resolveRefs is true, so an attribute that points at another resource or attribute is
    // followed to its final value.
    if (context.getTheme().resolveAttribute(i, value, true)) {
      return value;
    }
    return null;
  }

  public static boolean getThemeBoolean(Context context, int i, boolean z) {
    TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
    // Only TypedValue.TYPE_INT_BOOLEAN (18) counts; an unset attribute, or one of another type
    // such as a color, yields the default z.
    return (resolveThemeAttribute == null || resolveThemeAttribute.type != 18) ? z : resolveThemeAttribute.data != 0;
  }

  public static TypedValue requireThemeAttribute(int i, Context context, String str) {
    TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
    if (resolveThemeAttribute != null) {
      return resolveThemeAttribute;
    }
    // The message names the caller str and the attribute's resource name.
    throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
  }
}
