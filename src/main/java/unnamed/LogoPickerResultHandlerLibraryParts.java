// Library internals (Facebook on-device ML model file parser, Firebase Messaging registration-id
// continuation) that R8 merged into the app's LogoPickerResultHandler. The app uses only the
// logo picker result; these methods are kept here, out of the build (pom exclusion list).
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.ml.ModelManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves two callbacks through one untyped target. onDownloaded reads it as a list of
 * ModelManager.a entries waiting for model weights, and extractRegistrationId reads it as an
 * InstanceIdHolder. Each caller must pass the type its callback casts to, or the cast throws
 * ClassCastException.
 */
final class LogoPickerResultHandlerLibraryParts implements ModelFileDownloader.DownloadListener, TaskContinuation {
    public final Object target;

    LogoPickerResultHandlerLibraryParts(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onDownloaded(File file) {
        List slaves = (List) this.target;
        Intrinsics.f("$slaves", slaves);
        Intrinsics.f("file", file);
        HashMap keyMapping = ModelConfig.keyMapping;
        ModelFiles modelFiles = ModelFiles.INSTANCE;
        // When ModelFiles is flagged as crashing, parsing is skipped, the result is null, and no
        // entry of the list is handled.
        boolean crashing = CrashLogger.isCrashing(ModelFiles.class);
        int keyIndex = 0;
        HashMap parsed;
        parse:
        {
            if (!crashing) {
                try {
                    // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data.
                    InputStream inputStream = new FileInputStream(file);
                    // available() is taken as the size of the whole file, and all of it is read
                    // into memory before any parsing.
                    int available = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        // Example: a header value of 20 means the JSON takes bytes 4 to 23, and
                        // the float data starts at offset 24.
                        int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
                        // A file too short for its declared header yields null instead of reading
                        // past the array.
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, Encodings.DEFAULT);
                            JSONObject shapes = new JSONObject(json);
                            JSONArray names = shapes.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastKey = length - 1;
                            if (lastKey >= 0) {
                                int index = 0;
                                while (true) {
                                    int next = index + 1;
                                    keys[index] = names.getString(index);
                                    if (next > lastKey) {
                                        break;
                                    }
                                    index = next;
                                }
                            }
                            // Keys are sorted, so tensors are read in alphabetical key order. The
                            // float blocks in the file must follow that same order, because each
                            // block starts where the previous one ended.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            parsed = new HashMap<>();
                            int dim = 0;
                            while (true) {
                                if (keyIndex >= length) {
                                    break parse;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                int lastDim = rank - 1;
                                int count;
                                if (lastDim >= 0) {
                                    count = 1;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        // Each dimension is stored and multiplied into count. A
                                        // shape of [2, 3] gives a count of 6, so the tensor takes
                                        // 24 bytes; an empty shape gives a count of 1, a single
                                        // float.
                                        count *= shape[dim] = shapeArray.getInt(dim);
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                } else {
                                    count = 1;
                                }
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // A tensor that would run past the end of the file stops the loop,
                                // and the whole result becomes null rather than a partial map.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer values = ByteBuffer.wrap(bytes, offset, byteCount);
                                values.order(ByteOrder.LITTLE_ENDIAN);
                                FloatTensor tensor = new FloatTensor(shape);
                                values.asFloatBuffer().get(tensor.data, 0, count);
                                parsed.put(key, tensor);
                                // dim is shared across keys and must go back to 0 here, or the
                                // next shape would be read from the wrong index. offset moves to
                                // the next block: in the example 24 + 24 = 48.
                                dim = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                    // An unreadable model file yields no weights.
                } catch (Throwable th) {
                    CrashLogger.handle(ModelFiles.class, th);
                }
            }
            // Reached on every failure path. Only the labelled break taken once all keys are read
            // leaves the block with a map.
            parsed = null;
        }
        ModelConfig modelConfig = null;
        if (parsed != null) {
            HashMap remapped = new HashMap();
            Map<String, String> map = null;
            if (!CrashLogger.isCrashing(ModelConfig.class)) {
                try {
                    map = ModelConfig.keyMapping;
                } catch (Throwable th) {
                    CrashLogger.handle(ModelConfig.class, th);
                }
            }
            Iterator it2 = parsed.entrySet().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    parsed = remapped;
                    break;
                }
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                // Names found in keyMapping are renamed, and a key mapped to null discards the
                // whole model. Names absent from the mapping keep their own key.
                if (map.containsKey(entry.getKey())) {
                    str = map.get(entry.getKey());
                    if (str == null) {
                        parsed = null;
                        break;
                    }
                }
                remapped.put(str, entry.getValue());
            }
        }
        if (parsed != null) {
            try {
                // If the constructor throws, modelConfig stays null and no list entry is handled.
                modelConfig = new ModelConfig(parsed);
            } catch (Exception unused) {
            }
        }
        if (modelConfig != null) {
            Iterator it3 = slaves.iterator();
            while (it3.hasNext()) {
                ModelManager.a manager = (ModelManager.a) it3.next();
                // The rule file name joins the entry's fields a and d with underscores and ends
                // with _rule.
                String rule = StringBuilderUtils.appendAndBuild(new StringBuilder().append(manager.a).append('_'), manager.d, "_rule");
                StickerRefreshCallback callback = new StickerRefreshCallback(manager, modelConfig);
                File downloadTarget = new File(ModelFiles.getModelDirectory(), rule);
                String str2 = manager.c;
                // When the entry's c is null or the rule file already exists, the callback runs at
                // once on the local file. Otherwise the file is downloaded first and the callback
                // is handed to the download.
                if (str2 == null || downloadTarget.exists()) {
                    callback.onDownloaded(downloadTarget);
                } else {
                    new ModelFileDownloader(str2, downloadTarget, callback).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Turns the task's result bundle into a registration id or an IOException. registration_id is
     * returned first, and the unregistered value is returned when there is no registration_id.
     * Otherwise the error value decides the exception message.
     */
    @Override
    public final Object extractRegistrationId(TaskResult task) throws IOException {
        ((InstanceIdHolder) this.target).getClass();
        BaseBundle bundle = (Bundle) task.getResult();
        // A task with no result bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string2 = bundle.getString("registration_id");
        if (string2 == null) {
            string2 = bundle.getString("unregistered");
            if (string2 == null) {
                String string = bundle.getString("error");
                // An error value of RST becomes INSTANCE_ID_RESET, and any other error value
                // becomes the exception message as it stands. A bundle with none of the three keys
                // is logged as unexpected and then reported as SERVICE_NOT_AVAILABLE.
                if ("RST".equals(string)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string != null) {
                    throw new IOException(string);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string2;
    }

}
