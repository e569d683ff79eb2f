/*
 * Callback whose kind picks one of two responses to a Throwable. Kind 0 logs the String held in
 * value after a fixed prefix and returns null. Every other kind uses the DeviceInfoSource held in
 * value to build an Info around the device's Settings.Secure android_id.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public final class ErrorHandler implements Callback {
    public final int kind;
    public final Object value;

    public ErrorHandler(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object handle(Object input) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                String str = (String) value;
                Throwable error = (Throwable) input;
                // String.valueOf turns a null value into the text null, so logging does not throw
                // here.
                ErrorLogger2.log("Error calling adapter: ".concat(String.valueOf(str)));
                return null;
            default:
                DeviceInfoSource source = (DeviceInfoSource) value;
                Throwable failure = (Throwable) input;
                // getClass only forces a NullPointerException when the source is null.
                source.getClass();
                ClientUtil clientUtil = ClientRegistry.instance.clientUtil;
                ContentResolver contentResolver = source.context.getContentResolver();
                // Without a ContentResolver the id is null rather than an exception.
                String string = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
                return new Info(null, string, new ExtraInfo());
        }
    }
}
