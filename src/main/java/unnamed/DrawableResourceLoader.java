/*
 * Holds settings for loading drawable images: a base URL normalized to end with '/', a map of
 * ImageAsset values, and an application context taken from the callback when it is a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class DrawableResourceLoader {

  public static final Object LOCK = new Object();
  public final String baseUrl;
  public final Map<String, ImageAsset> valueMap;

  public final Context appContext;

  public DrawableResourceLoader(Drawable.Callback delegate, String baseUrl, Map<String, ImageAsset> valueMap) {
    // For example, "img" becomes "img/"; null or empty URLs are kept unchanged.
    if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
      baseUrl += '/';
    }
    this.baseUrl = baseUrl;

    this.valueMap = valueMap;

    if (!(delegate instanceof View)) {

      // Callbacks that are not Views supply no context, so appContext stays null.
      appContext = null;
      return;
    }

    appContext = ((View) delegate).getContext().getApplicationContext();
  }


}
