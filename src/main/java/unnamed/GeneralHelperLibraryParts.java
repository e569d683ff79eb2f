// Library internals (Tink AES-GCM-SIV key parsing, GMS ads/measurement helpers, dagger-style
// provider checks, ...) that the decompiler merged into GeneralHelper.java. The app does not use them;
// this file is left out of the build (pom exclusion list).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzgnv;
import com.google.android.gms.internal.ads.zzgsp;
import com.dravorio.maker.instagram.post.views.colorpicker.model.ColorKey;
import com.dravorio.maker.instagram.post.views.sticker.TextStickerView;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Gathers unrelated static helpers and interface callbacks behind one class: Room-style cursor
 * column lookup, US-locale date formats, Bundle comparison and typed reads, a lazily created
 * view-model coroutine scope, an instant-app check cached per application context, Tink
 * AES-GCM-SIV key parsing, a one-time keyset load, and a rotate gesture for the text sticker view.
 * The static helpers share no state except the keyset cache and the instant-app cache, and none of
 * them calls another. The instance methods serve the several interfaces the class implements, and
 * the four static instances let each be handed out separately.
 */
final class GeneralHelperLibraryParts implements TextStickerTouchListener, Resettable, Disposable, TaskLoader, KeyParser {

    /**
     * Application context whose instant-app answer is cached; isInstantApp2 actually reads and
     * writes the same-named fields on GeneralHelper.
     */
    public static Context appContext;
    public static Boolean isInstantApp;
    /**
     * Primitive from the parsed keyset; once set, initKeyset returns at once, so the keyset is
     * loaded at most once per process.
     */
    public static KeysetPrimitive cachedConfig;
    public static final ObjectWrapper CONDITION_FALSE = new ObjectWrapper(15, "CONDITION_FALSE");
    public static final GeneralHelperLibraryParts INSTANCE = new GeneralHelperLibraryParts();
    public static final GeneralHelperLibraryParts ALT_INSTANCE = new GeneralHelperLibraryParts();
    public static final KindedCallback DEFAULT_CALLBACK = new KindedCallback(3);
    public static final GeneralHelperLibraryParts SPARE_INSTANCE = new GeneralHelperLibraryParts();
    public static final KindedFactory DEFAULT_FACTORY = new KindedFactory(0);
    public static final GeneralHelperLibraryParts EXTRA_INSTANCE = new GeneralHelperLibraryParts();

    /**
     * Appends the object's class name, '{' and its identity hash in hex; a null object appends
     * only "null".
     */
    public static void appendObjectIdentity(LifecycleProvider object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
            return;
        }
        String simpleName = object.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is cut after its last '.'
        // (46); for example "a.b.Outer$1" becomes "Outer$1".
        if (simpleName.length() <= 0) {
            simpleName = object.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        builder.append(simpleName);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(object)));
    }

    /**
     * Looks the column up first by plain name, then wrapped in backticks, so a column named `id`
     * in the cursor still matches "id".
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            int quotedIndex = cursor.getColumnIndex("`" + name + "`");
            if (quotedIndex >= 0) {
                columnIndex = quotedIndex;
            } else {
                columnIndex = -1;
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // The lookup failed, so the error lists the cursor's columns; if even listing them throws,
        // "unknown" is used so the real error still surfaces.
        String availableColumns;
        try {
            String[] columnNames = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
            availableColumns = ArrayUtils.joinToString(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            availableColumns = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    /**
     * Builds a US-locale pattern from a date style and a time style joined by a space; for example
     * dateStyle 2 with timeStyle 3 gives "MMM d, yyyy h:mm a". Only the values 0 to 3 are accepted
     * for either style; any other value throws IllegalArgumentException.
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String str;
        StringBuilder timeBuilder;
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle == 3) {
                        str = "M/d/yy";
                    } else {
                        throw new IllegalArgumentException(StringConcat.join("Unknown DateFormat style: ", dateStyle));
                    }
                } else {
                    str = "MMM d, yyyy";
                }
            } else {
                str = "MMMM d, yyyy";
            }
        } else {
            str = "EEEE, MMMM d, yyyy";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(" ");
        if (timeStyle != 0) {
            if (timeStyle != 1) {
                if (timeStyle != 2) {
                    if (timeStyle == 3) {
                        timeBuilder = builder;
                        str = "h:mm a";
                    } else {
                        throw new IllegalArgumentException(StringConcat.join("Unknown DateFormat style: ", timeStyle));
                    }
                } else {
                    timeBuilder = builder;
                    str = "h:mm:ss a";
                }
            } else {
                timeBuilder = builder;
                str = "h:mm:ss a z";
            }
        } else {
            // Time styles 0 and 1 yield the same pattern, both carrying the zone letter.
            timeBuilder = builder;
            str = "h:mm:ss a z";
        }
        timeBuilder.append(str);
        String pattern = builder.toString();
        Locale locale = Locale.US;
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Returns the scope stored under the job key on the view model and otherwise creates one from
     * a new job and the immediate main dispatcher.
     */
    public static final CoroutineContextProvider getViewModelScope(CacheEntry viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        CoroutineContextProvider scope = (CoroutineContextProvider) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        NoRetryCondition job = new NoRetryCondition(null);
        CoroutineDispatcher2 coroutineDispatcher2 = AppDefaults.defaultIndicatorOptions;
        kotlin.coroutines.a context = kotlin.coroutines.a.a_2.a_3.c(MainDispatcherLoader.mainDispatcher.getImmediate(), job);
        // setTagIfAbsent keeps any value that is already stored, so two racing callers both
        // receive the same scope rather than each keeping its own.
        Object tagIfAbsent = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new ScopeCloser(context));
        Intrinsics.checkNotNullExpressionValue(tagIfAbsent, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
        return (CoroutineContextProvider) tagIfAbsent;
    }

    /**
     * Synchronized, so the cache check and its refill can't interleave. The answer is reused only
     * while the application context is the same one it was computed for.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = GeneralHelper.appContext;
        if (cachedContext != null) {
            Boolean cachedResult = GeneralHelper.isInstantApp;
            if (cachedResult != null && cachedContext == applicationContext) {
                return cachedResult;
            }
        }
        // The cached answer is cleared before the package manager is asked, so a throwing query
        // leaves no stale value behind.
        GeneralHelper.isInstantApp = null;

        boolean isInstantApp = applicationContext.getPackageManager().isInstantApp();
        GeneralHelper.isInstantApp = Boolean.valueOf(isInstantApp);
        GeneralHelper.appContext = applicationContext;
        return GeneralHelper.isInstantApp.booleanValue();
    }

    /**
     * Accumulates values in a single slot: null becomes obj itself, an ArrayList grows in place,
     * and any other single value becomes a new list of both. For example, null then "a" then "b"
     * yields "a", then the list [a, b].
     */
    public static final Object addValue(Object current, Object obj) {
        Object result;
        if (current == null) {
            result = obj;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(obj);
            result = current;
        } else {
            ArrayList list = new ArrayList(4);
            list.add(current);
            list.add(obj);
            result = list;
        }
        return result;
    }

    public static final int getColorKeyValue(ColorModel colorModel) {
        Intrinsics.checkNotNullParameter(colorModel, "<this>");

        HashMap<ColorKey, ColorPickerListener> hashMap = ColorModelRegistry.models;
        ColorPickerListener model = ColorModelRegistry.get(colorModel.getColorKey());

        return model.getSliderPosition(colorModel);
    }

    /**
     * A missing key, or one mapped to null, gives the default. A value of the wrong type throws
     * IllegalStateException naming the key and both types.
     */
    public static Object getBundleValue(Bundle bundle, String str, Class clazz, Object obj) {
        Object value = bundle.get(str);
        if (value == null) {
            return obj;
        }
        if (!clazz.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, clazz.getCanonicalName(), value.getClass().getCanonicalName()}));
        }
        return value;
    }

    /**
     * Calls a named member as a function. When the object lacks the name, only "hasOwnProperty" is
     * served: it must receive exactly one argument, which is evaluated and read as a string key.
     */
    public static ScriptValue callFunction(ScriptObject scriptObject, FunctionCall call, EvaluationContext evaluationContext, ArrayList arrayList) {
        String str = call.name;
        if (scriptObject.has(str)) {
            ScriptValue function = scriptObject.get(str);
            if (function instanceof UserFunction) {
                return ((UserFunction) function).call(evaluationContext, arrayList);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", new Object[]{str}));
        } else if (!"hasOwnProperty".equals(str)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", new Object[]{str}));
        } else {
            ArgumentChecks.requireCount("hasOwnProperty", 1, arrayList);
            return scriptObject.has(evaluationContext.evaluate((ScriptValue) arrayList.get(0)).asString()) ? ScriptValue.TRUE : ScriptValue.FALSE;
        }
    }

    /**
     * Loads the keyset only once. The string comes from the ads flag first and, when that is
     * empty, from a static method found through the loader.
     */
    public static void initKeyset(ReflectionLoader loader) throws IllegalAccessException, InvocationTargetException {

        if (cachedConfig != null) {
            return;
        }
        ConfigFlag flag = AdsFlags.KEYSET;
        String keyset = (String) AdsConfig.instance.flags.get(flag);
        if (keyset == null || keyset.length() == 0) {
            keyset = null;
            if (loader != null) {
                Method method = loader.findMethod("hunjs8A/5DNYOOAMFalGgcT5i4IxfyPvlvtXNFOaD034Wz4GSxVvrwBSs7k+Xuhr", "SWC7heB+iJvjMtyDTDnMRbHSVyBQ/kwwuxCjVwpzEBg=");
                if (method != null) {
                    keyset = (String) method.invoke(null);
                }
            }
            if (keyset == null) {
                return;
            }
        }

        byte[] keysetBytes;
        // The keyset is Base64 text; malformed input makes the method return quietly and leaves
        // the cache empty, so a later call tries again.
        try {
            keysetBytes = Base64Decoder.decode(keyset, true);
        } catch (IllegalArgumentException e) {
            return;
        }

        // Registration and config are applied only after the keyset parses, and the primitive is
        // cached last, so a GeneralSecurityException leaves cachedConfig null.
        try {
            ParsedKeyset parsedKeyset = KeysetReader.parse(keysetBytes);
            CryptoRegistration.register();
            ConfigRegistry.apply(DefaultConfig.INSTANCE);
            cachedConfig = (KeysetPrimitive) parsedKeyset.getPrimitive(KeysetPrimitive.class);
            return;
        }
        catch (GeneralSecurityException e) {
            return;
        }

    }

    /**
     * Two null bundles are equal, and one null is not. Otherwise the sizes must match and every
     * key must be present in both bundles.
     */
    public static boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == null || bundle2 == null) {
            if (bundle == null && bundle2 == null) {
                return true;
            }
            return false;
        } else if (bundle.size() != bundle2.size()) {
            return false;
        } else {
            for (String key : bundle.keySet()) {
                if (!bundle2.containsKey(key)) {
                    return false;
                }
                Object value = bundle.get(key);
                Object value2 = bundle2.get(key);
                if (value == null || value2 == null) {
                    // The comparison ends at the first null value
                    return value == null && value2 == null;
                } else if (value instanceof Bundle) {
                    // Nested bundles are compared recursively with the same rules.
                    if (!(value2 instanceof Bundle) || !bundlesEqual((Bundle) value, (Bundle) value2)) {
                        return false;
                    }
                } else if (value.getClass().isArray()) {
                    int length = Array.getLength(value);
                    if (!value2.getClass().isArray() || length != Array.getLength(value2)) {
                        return false;
                    }
                    for (int index = 0; index < length; index++) {
                        if (!ObjectEquality.equal(Array.get(value, index), Array.get(value2, index))) {
                            return false;
                        }
                    }
                } else if (!value.equals(value2)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reads an index block: one skipped byte, then a length in bytes. Entries are 18 bytes each:
     * an 8-byte key, an 8-byte value and 2 skipped bytes. For example, a length of 54 holds 3
     * entries.
     */
    public static MultiCallbackAdapter2 parseFrameIndex(BitReader reader) {
        reader.skipBytes(1);
        int length = reader.readInt();
        long start = reader.position;
        long size = length;
        int count = length / 18;
        long[] keys = new long[count];
        long[] values = new long[count];
        for (int index = 0; index < count; index++) {
            long key = reader.readLong();
            // A key of -1 ends the table early, and both arrays are trimmed to the entries read so
            // far.
            if (key == -1) {
                keys = Arrays.copyOf(keys, index);
                values = Arrays.copyOf(values, index);
                break;
            }
            keys[index] = key;
            values[index] = reader.readLong();
            reader.skipBytes(2);
        }
        // Skips whatever is left of the block, so the reader always ends start + length bytes past
        // the length field, however many entries were read.
        reader.skipBytes((int) ((start + size) - reader.position));
        return new MultiCallbackAdapter2(keys, 2, values);
    }

    /**
     * Doubles and Longs keep their type under "value", and anything else is stored as its
     * toString. A null obj throws NullPointerException.
     */
    public static void putValueInBundle(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    public static void requireNonNullProvides(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Appends the items separated by separator, with no separator before the first item. An empty
     * iterable appends nothing.
     */
    public static final void joinInto(StringBuilder builder, Iterable iterable, String separator) {
        CharSequence text;
        try {
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // getClass() serves as a null check, so a null element throws NullPointerException
                // instead of appending "null".
                next.getClass();
                if (next instanceof CharSequence) {
                    text = (CharSequence) next;
                } else {
                    text = next.toString();
                }
                ((Appendable) builder).append(text);
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    Object following = iterator.next();
                    following.getClass();
                    if (following instanceof CharSequence) {
                        text = (CharSequence) following;
                    } else {
                        text = following.toString();
                    }
                    ((Appendable) builder).append(text);
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so reaching this catch is treated
            // as impossible.
            throw new AssertionError(e);
        }
    }

    public static void checkFieldSet(Class cls, Object obj) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * TextUtils.isEmpty is true for null as well, so null and empty flag values are both skipped.
     */
    public static void addNonEmpty(ArrayList arrayList, AdFlag flag) {
        String str = (String) flag.getValue();
        if (!TextUtils.isEmpty(str)) {
            arrayList.add(str);
        }
    }

    /**
     * In signed bytes, UTF-8 continuation bytes (0x80 to 0xBF) are -128 to -65, so any larger
     * value starts a character or is ASCII.
     */
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * Rotates the selected sticker about the view's midpoint by the angle of the touch minus
     * oldRotation. It starts again from savedMatrix on each event, so the rotation doesn't pile up
     * across events.
     */
    @Override
    public void onTouchDown(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (textStickerView.currentSticker != null) {
            PointF midPoint = textStickerView.midPoint;
            float angle = TextStickerView.angleBetween(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            Matrix matrix = textStickerView.tempMatrix;
            matrix.set(textStickerView.savedMatrix);
            float rotation = angle - textStickerView.oldRotation;
            PointF pointF = textStickerView.midPoint;
            matrix.postRotate(rotation, pointF.x, pointF.y);

            CropShape sticker = textStickerView.currentSticker;
            Intrinsics.checkNotNull(sticker);
            sticker.transformMatrix.set(matrix);
        }
    }

    @Override
    public ClockProvider parseKey(SerializedKey serializedKey) throws GeneralSecurityException {

        RegisteredParser registeredParser = AesGcmSivSerializer.PARSER;

        if (!((ProtoSerializedKey) serializedKey).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }

        com.google.android.gms.internal.ads.y3 key;

        try {
            key = com.google.android.gms.internal.ads.y3.A(((ProtoSerializedKey) serializedKey).value, ProtoExtensions.EMPTY);
            if (key.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } catch (zzgsp e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }

        Integer keySize;
        SivVariant variant = SivVariant.NO_PREFIX;

        int keyLength = key.B().zzd();
        if (keyLength == 16 || keyLength == 32) {
            keySize = keyLength;
        } else {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(keyLength)}));
        }

        // Prefix ordinal 1 selects TINK, ordinals 2 and 4 select CRUNCHY, and ordinal 3 keeps
        // NO_PREFIX. Any other ordinal throws an exception.
        zzgnv prefixType = ((ProtoSerializedKey) serializedKey).outputPrefixType;
        int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            variant = SivVariant.TINK;
        } else if (ordinal == 2) {
            variant = SivVariant.CRUNCHY;
        } else if (ordinal == 4) {
            variant = SivVariant.CRUNCHY;
        } else if (ordinal != 3) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.zza());
        }

        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        SivParameters parameters = new SivParameters(keySize, variant);

        SivKeyBuilder builder = new SivKeyBuilder();
        builder.parameters = parameters;
        // The key bytes are wrapped as SecretBytes, and the id requirement is carried over from
        // the serialized key.
        builder.keyBytes = SecretBytes.copyOf(key.B().zzB());
        builder.idRequirement = ((ProtoSerializedKey) serializedKey).idRequirement;

        ClockProvider result = builder.build();
        return result;
    }

    @Override
    public void onTouchMove(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
    }

    @Override
    public void onTouchUp(TextStickerView textStickerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textStickerView, "textStickerView");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        textStickerView.getOnStickerOperationListener();
    }

    @Override
    public LoadResult load() {

        return null;
    }

    @Override
    public Object getValue() {

        List list = ConfigHolder2.entries;
        return com.google.android.gms.internal.measurement.e1.w.zza().zze();
    }

    /**
     * Reports error code 11, with no further details, to the given listener.
     */
    @Override
    public void accept(Object obj) {

        ((AdErrorListener) obj).onErrorReceived(AdErrorFactory.create(11, null, null));
    }
}
