/*
 * One object type serves as four callbacks: corner transform, result handler, JSON parser and
 * insets listener, with kind fixed at construction. Only onApplyInsets switches on kind, and all
 * its branches have the same effect.
 */
package unnamed;

import android.util.JsonReader;
import android.view.View;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.dravorio.maker.instagram.post.main.StickersActivity;

public final class MultiTypeCallback implements CornerTransform, ResultCallbacks.Handler, JsonReaders.Parser, InsetsListener {
  public final int kind;

  public MultiTypeCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final CornerValue transform(CornerValue corner) {
    int i = MaskableFrameLayout.A;
    // Only an AbsoluteCorner is converted, into a ClampedCorner holding the same value; every
    // other corner is returned as the same instance.
    if (corner instanceof AbsoluteCorner) {
      return new ClampedCorner(((AbsoluteCorner) corner).value);
    }
    return corner;
  }

  @Override
  public final void handle(Object obj) {
    ActivityResultListener.ActivityResultParameters param = (ActivityResultListener.ActivityResultParameters) obj;
    int i = LoginButton.S;
  }

  @Override
  public final Object parse(JsonReader jsonReader) {
    return JsonReaders.read(jsonReader);
  }

  // Clears the bottom padding of the view and passes the insets on unchanged.
  @Override
  public final WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
    switch (kind) {
      case 3:
        int i2 = TemplateListAdapter.Covers3x1ViewHolder.defaultType;
        NullChecks.checkParameter("v", v);
        // Left, top and right padding are read back and rewritten, so only the bottom changes:
        // padding 8, 16, 8, 24 becomes 8, 16, 8, 0.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), 0);
        return insets;
      case 4:
        int i = CoverDetailsFragment.ZERO;
        NullChecks.checkParameter("v", v);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), 0);
        return insets;
      default:
        int i3 = StickersActivity.DEFAULT_STATE;
        NullChecks.checkParameter("v", v);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), 0);
        return insets;
    }
  }
}
