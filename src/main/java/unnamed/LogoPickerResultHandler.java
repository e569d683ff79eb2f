package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.ml.ModelManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserLogoTable;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each callback method casts target to the type it expects, so an instance serves only the
 * callback it was built for.
 */
public final class LogoPickerResultHandler implements ModelFileDownloader.DownloadListener, TaskContinuation, ActivityResultListener, BottomNavigationView.a {
    public final Object target;

    public LogoPickerResultHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Copies a picked logo into app storage, records it once by name, then refreshes the list and
     * its empty state.
     */
    @Override
    public final void onActivityResult(Object obj) {
        try {
            LogosActivity logosActivity = (LogosActivity) this.target;
            ActivityResult activityResult = (ActivityResult) obj;
            int i = LogosActivity.initialFlag;
            Intrinsics.f("this$0", logosActivity);
            // Only a value of -1 continues; any other outcome returns and leaves the list
            // untouched.
            if (activityResult.h != -1) {
                return;
            }
            Intent data = activityResult.w;
            if (data == null) {
                return;
            }
            Uri mUri = data.getData();
            if (mUri == null) {
                return;
            }
            String uriString = mUri.toString();
            Intrinsics.e("mUri.toString()", uriString);
            InputStream inputStream;
            // URIs from the Google Photos provider are read through a read-only file descriptor;
            // all others use openInputStream, which may give null.
            if (kotlin.text.b.q0(uriString, "com.google.android.apps.photos.contentprovider", false)) {
                ParcelFileDescriptor parcelFileDescriptor = logosActivity.getContentResolver().openFileDescriptor(mUri, "r");
                inputStream = new FileInputStream(parcelFileDescriptor == null ? null : parcelFileDescriptor.getFileDescriptor());
            } else {
                inputStream = logosActivity.getContentResolver().openInputStream(mUri);
            }
            String mUri2 = mUri.toString();
            Intrinsics.e("mUri.toString()", mUri2);
            String mFileName;
            if (StringExtensions.startsWith(mUri2, "file:", true)) {
                String encodedPath = mUri.getEncodedPath();
                Intrinsics.c(encodedPath);
                List a0 = kotlin.text.b.A0(encodedPath, new String[]{"/"}, 0, 6);
                mFileName = (String) a0.get(a0.size() - 1);
            } else {
                Cursor query = logosActivity.getActivity().getContentResolver().query(mUri, null, null, null, null);
                Intrinsics.c(query);
                int columnIndex = query.getColumnIndex("_display_name");
                query.moveToFirst();
                mFileName = query.getString(columnIndex);
                query.close();
                Intrinsics.e("name", mFileName);
            }
            logosActivity.getActivity();
            Context context = logosActivity.getActivity();
            // getDir prefixes the name with "app_", so logos live in a private directory with a
            // UserLogos subfolder.
            File dir = new ContextWrapper(context).getDir(context.getFilesDir().getName(), 0);
            File file = new File(dir, "UserLogos");
            if (!file.exists()) {
                file.mkdirs();
                file.mkdir();
            }
            File mFileDir = file.getCanonicalFile();
            Intrinsics.e("saveDir.canonicalFile", mFileDir);
            String absolutePath = mFileDir.getAbsolutePath();
            Intrinsics.e("FileUtils.getLogoDirecto\u2026e(mActivity).absolutePath", absolutePath);
            Intrinsics.f("fileName", mFileName);
            File savedFile;
            // Only the last element of the display name is kept, and a name whose canonical parent
            // is not UserLogos (for example "..") yields no saved file.
            File targetFile = new File(absolutePath, new File(mFileName).getName());
            // A null stream also yields no saved file, so nothing is added.
            if (inputStream == null || !mFileDir.equals(targetFile.getCanonicalFile().getParentFile())) {
                savedFile = null;
            } else {
                savedFile = targetFile;
                // A file with the same name in UserLogos is overwritten.
                FileOutputStream outputStream = new FileOutputStream(savedFile);
                InputStream bufferedInputStream = new BufferedInputStream(inputStream);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                byte[] buffer = new byte[1024];
                int read = bufferedInputStream.read(buffer);
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (read > 0) {
                    bufferedOutputStream.write(buffer, 0, read);
                    bufferedOutputStream.flush();
                    read = bufferedInputStream.read(buffer);
                }
                bufferedInputStream.close();
                bufferedOutputStream.close();
                outputStream.close();
                Log.e("in", "" + savedFile);
            }
            // This is the list the adapter shows; inserting here changes what is displayed.
            ArrayList<Object> mDataList = logosActivity.logoItems;
            if (savedFile != null) {
                Boolean alreadyAdded;
                // Duplicates are detected by logo name only; if the lookup throws, the logo counts
                // as new.
                try {
                    boolean z = false;
                    // Quotes are doubled so the file name stays inside the SQL literal.
                    if (((UserLogoTable) Select.from(UserLogoTable.class).where("logoName" + "='" + mFileName.replace("'", "''") + "'").fetchSingle()) != null) {
                        z = true;
                    }
                    alreadyAdded = Boolean.valueOf(z);
                } catch (Exception e) {
                    e.printStackTrace();
                    alreadyAdded = Boolean.FALSE;
                }
                // New logos are stored with their absolute path and inserted at index 0 so they
                // appear first.
                if (!alreadyAdded.booleanValue()) {
                    UserLogoTable userLogoTable = new UserLogoTable();
                    userLogoTable.setLogoName(mFileName);
                    String savedPath = savedFile.getAbsolutePath();
                    Intrinsics.e("it.absolutePath", savedPath);
                    userLogoTable.setLogoFile(savedPath);
                    userLogoTable.save();
                    UnitValue unit = UnitValue.INSTANCE;
                    mDataList.add(0, userLogoTable);
                    RecyclerView.e logoAdapter = logosActivity.logoAdapter;
                    if (logoAdapter != null) {
                        logoAdapter.f();
                    }
                    logosActivity.purchaseResult = true;
                    LayoutBinding layoutBinding = logosActivity.binding;
                    if (layoutBinding == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    // The scroll runs 360 ms later on the logo list view.
                    layoutBinding.recyclerViewLogos.postDelayed(new ScrollRunnable(logosActivity, 3), 360L);
                } else {
                    // On a duplicate the copied file stays on disk, but no row or list entry is
                    // added; only a short snackbar is shown.
                    LayoutBinding layoutBinding2 = logosActivity.binding;
                    if (layoutBinding2 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = layoutBinding2.layoutParentLogo;
                    Intrinsics.e("mBinding.layoutParentLogo", constraintLayout);
                    MyApplication application = MyApplication.instance;
                    Context context2 = MyApplication.InstanceHolder.getInstance().appContext;
                    Intrinsics.c(context2);
                    String string = context2.getString(StringResources.logo_already_added);
                    Intrinsics.e("MyApplication.instance.\u2026tring.logo_already_added)", string);
                    try {
                        Snackbar snackbar = Snackbar.make(constraintLayout, string, -1);
                        View view = snackbar.view;
                        Intrinsics.e("snackbar.view", view);
                        view.setBackgroundResource(DrawableIds.drawable_snackbar);
                        ViewUtils3.instance.setInsetsListener(view, new SnackbarStyle(4));
                        ((TextView) view.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                        snackbar.m();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            LayoutBinding layoutBinding3 = logosActivity.binding;
            if (layoutBinding3 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            View view2 = layoutBinding3.layoutLogoEmpty;
            Intrinsics.e("mBinding.layoutLogoEmpty", view2);
            // Runs even when nothing was saved: the empty view is VISIBLE (0) only for an empty
            // list, otherwise GONE (8).
            view2.setVisibility(mDataList.size() == 0 ? 0 : 8);
            // Passes true when the list has at least one logo.
            logosActivity.runOnUiThread(new AppBarExpandRunnable(logosActivity, mDataList.size() > 0));
        } catch (Throwable thrown) {
            // Any throwable, including checked IOExceptions from the copy, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses a downloaded model file into named float tensors, renames keys, then passes the
     * config to every waiting manager.
     */
    @Override
    public final void onDownloaded(File file) {
        // target is the list of managers waiting on this file.
        List slaves = (List) this.target;
        Intrinsics.f("$slaves", slaves);
        Intrinsics.f("file", file);
        HashMap keyMapping = ModelConfig.keyMapping;
        ModelFiles modelFiles = ModelFiles.INSTANCE;
        boolean crashing = CrashLogger.isCrashing(ModelFiles.class);
        int keyIndex = 0;
        HashMap parsed;
        parse:
        {
            if (!crashing) {
                try {
                    // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data.
                    InputStream inputStream = new FileInputStream(file);
                    int available = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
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
                            // Tensors are read back to back in sorted key order, so the sort
                            // decides each tensor's offset.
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
                                        count *= shape[dim] = shapeArray.getInt(dim);
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                } else {
                                    count = 1;
                                }
                                // Each float takes 4 bytes; e.g. with jsonLength 20, data starts
                                // at byte 24 and a [2,3] tensor uses 24 bytes, ending at 48.
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // A tensor running past the file end stops parsing, and every
                                // tensor read so far is discarded.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer values = ByteBuffer.wrap(bytes, offset, byteCount);
                                values.order(ByteOrder.LITTLE_ENDIAN);
                                FloatTensor tensor = new FloatTensor(shape);
                                values.asFloatBuffer().get(tensor.data, 0, count);
                                parsed.put(key, tensor);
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
            // Reached whenever parsing did not finish every key (crash mode, short file, truncated
            // tensor or exception), so partial results are never used.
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
                // Keys found in the mapping are renamed; a key mapped to null discards the whole
                // model.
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
                modelConfig = new ModelConfig(parsed);
            } catch (Exception unused) {
            }
        }
        if (modelConfig != null) {
            Iterator it3 = slaves.iterator();
            while (it3.hasNext()) {
                ModelManager.a manager = (ModelManager.a) it3.next();
                // The rule file is named "<a>_<d>_rule" in the model directory.
                String rule = StringBuilderUtils.appendAndBuild(new StringBuilder().append(manager.a).append('_'), manager.d, "_rule");
                StickerRefreshCallback callback = new StickerRefreshCallback(manager, modelConfig);
                File downloadTarget = new File(ModelFiles.getModelDirectory(), rule);
                String str2 = manager.c;
                // With no URL, or a file already on disk, the callback gets the path at once;
                // otherwise the file is downloaded first.
                if (str2 == null || downloadTarget.exists()) {
                    callback.onDownloaded(downloadTarget);
                } else {
                    new ModelFileDownloader(str2, downloadTarget, callback).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Returns the registration id, or else the "unregistered" value; otherwise throws an
     * IOException.
     */
    @Override
    public final Object extractRegistrationId(TaskResult task) throws IOException {
        ((InstanceIdHolder) this.target).getClass();
        BaseBundle bundle = (Bundle) task.getResult();
        // A missing bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string2 = bundle.getString("registration_id");
        if (string2 == null) {
            string2 = bundle.getString("unregistered");
            if (string2 == null) {
                String string = bundle.getString("error");
                // "RST" maps to INSTANCE_ID_RESET; any other error text becomes the exception
                // message.
                if ("RST".equals(string)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string != null) {
                    throw new IOException(string);
                }
                // A bundle with none of the three keys is logged with a stack trace, then treated
                // as unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string2;
    }

    // Rethrows checked exceptions from the result callback without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
