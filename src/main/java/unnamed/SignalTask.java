/*
 * Collects one long-valued signal by invoking a reflected static method with the environment's
 * context and a settings flag. The result is then written into a shared message builder under that
 * builder's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class SignalTask extends SignalCollectorTask {
   public final boolean enabled;

   public SignalTask(SignalContext signalContext, SignalOutput output, int index) {
      super(signalContext, "Bh5pClYU50tw4hiHvABH1pMF0C7RYCQSvKvFr+ZMSOJwQxEU/7HcV4ByjdhbUI8z", "nFFCV0RNg4jne34kh3cuJ7Rctyd77rnT1UYT4k6WJUQ=", output, index, 61);
      // The flag is read once at construction, so later changes to the settings do not reach this
      // task.
      this.enabled = signalContext.settings.flag;
   }

   @Override
   public final void applyPayload() throws IllegalAccessException, InvocationTargetException {
      // Invoked with a null receiver, so the target must be static. A null return would fail when
      // unboxed to long.
      long value = (Long)reflectedMethod.invoke(null, environment.context, this.enabled);
      // The lock keeps concurrent tasks from writing to the shared builder at once, and
      // ensureMutable must run before the message is changed.
      synchronized (this.builder) {
         SignalBuilder builder = this.builder;
         builder.ensureMutable();
         com.google.android.gms.internal.ads.k.T((com.google.android.gms.internal.ads.k)builder.message, value);
      }
   }
}
