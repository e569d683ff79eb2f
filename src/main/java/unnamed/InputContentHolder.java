/*
 * Wraps an InputContentInfo in InputContentImpl, which InputContentHolder keeps behind the
 * InputContentSource interface; getContent() returns the wrapped info and
 * requestContentPermission() calls requestPermission() on it.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
  public final InputContentSource content;

  public InputContentHolder(InputContentImpl impl) {
    this.content = impl;
  }

  public interface InputContentSource {
  }

  public static final class InputContentImpl implements InputContentSource
  {
    public final InputContentInfo info;
    
    public InputContentImpl(Object paramObject)
    {
      // The argument is cast without a check, so anything other than an InputContentInfo throws
      // ClassCastException here.
      this.info = ((InputContentInfo)paramObject);
    }
    
    public final Object getContent()
    {
      return this.info;
    }
    
    public final void requestContentPermission()
    {
      this.info.requestPermission();
    }
  }
  
}
