/*
 * Handles the result of an image pick for LogosActivity: a successful result's URI is opened as a
 * stream, a file name is taken from the URI, and the bytes are copied into a UserLogos directory
 * in app-private storage unless a logo with that name is already saved. A new UserLogoTable row is
 * then stored and put first in the activity's list, the adapter is refreshed and a delayed scroll
 * is posted. A name already in the table shows a snackbar instead. Whatever happened, the
 * empty-list view and an app-bar runnable are then updated from the list size.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserLogoTable;
import com.dravorio.maker.instagram.post.main.LogosActivity;
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Receives the result of the logo picker started by LogosActivity; target is that activity.
 */
public final class LogoPickerResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;

    public LogoPickerResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        // Everything runs inside one try so that checked exceptions from the resolver and the file
        // streams reach sneakyThrow and leave the callback unchanged.
        try {
            LogosActivity logosActivity = (LogosActivity) this.target;
            Intrinsics.checkNotNullParameter(logosActivity, "this$0");
            // Only RESULT_OK continues; any other outcome returns and leaves the list untouched.
            if (activityResult.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = activityResult.getData();
            if (data == null) {
                return;
            }
            Uri mUri = data.getData();
            if (mUri == null) {
                return;
            }
            String uriString = mUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "mUri.toString()");
            InputStream inputStream;
            // URIs whose text contains this provider authority are read through a read-only file
            // descriptor; all others use openInputStream.
            if (StringsKt.contains(uriString, "com.google.android.apps.photos.contentprovider", false)) {
                ParcelFileDescriptor parcelFileDescriptor = logosActivity.getContentResolver().openFileDescriptor(mUri, "r");
                inputStream = new FileInputStream(parcelFileDescriptor == null ? null : parcelFileDescriptor.getFileDescriptor());
            } else {
                inputStream = logosActivity.getContentResolver().openInputStream(mUri);
            }
            String mFileName;
            // For file: URIs, matched case-insensitively, the name is the last segment of the
            // still-encoded path, e.g. /sdcard/Pictures/my%20logo.png yields my%20logo.png.
            if (StringsKt.startsWith(uriString, "file:", true)) {
                String encodedPath = mUri.getEncodedPath();
                Intrinsics.checkNotNull(encodedPath);
                List pathSegments = StringsKt.split(encodedPath, new String[]{"/"}, false, 0);
                mFileName = (String) pathSegments.get(pathSegments.size() - 1);
            } else {
                // Other URIs take the name from the first row's _display_name column; the cursor
                // is closed before the name is checked for null.
                Cursor query = logosActivity.getActivity().getContentResolver().query(mUri, null, null, null, null);
                Intrinsics.checkNotNull(query);
                int columnIndex = query.getColumnIndex("_display_name");
                query.moveToFirst();
                mFileName = query.getString(columnIndex);
                query.close();
                Intrinsics.checkNotNullExpressionValue(mFileName, "name");
            }
            Context context = logosActivity.getActivity();
            // The logo directory is a private app directory named after the files directory, with
            // a UserLogos child created only when it is absent.
            File dir = new ContextWrapper(context).getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
            File file = new File(dir, "UserLogos");
            if (!file.exists()) {
                file.mkdirs();
                file.mkdir();
            }
            // The canonical form lets the parent check below compare resolved paths rather than
            // spellings.
            File mFileDir = file.getCanonicalFile();
            Intrinsics.checkNotNullExpressionValue(mFileDir, "saveDir.canonicalFile");
            String absolutePath = mFileDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "FileUtils.getLogoDirecto\u2026e(mActivity).absolutePath");
            Intrinsics.checkNotNullParameter(mFileName, "fileName");
            File savedFile;
            // getName() drops any directory part of the picked name, e.g. a/b/logo.png becomes
            // logo.png.
            File targetFile = new File(absolutePath, new File(mFileName).getName());
            // A null stream, or a target whose canonical parent is not the logo directory, leaves
            // savedFile null, so nothing is copied, stored or listed. A name of .. resolves above
            // the directory and fails this check.
            if (inputStream == null || !mFileDir.equals(targetFile.getCanonicalFile().getParentFile())) {
                savedFile = null;
            } else if (isLogoSaved(mFileName)) {
                // A logo already saved under this name keeps its file; the duplicate is reported below.
                inputStream.close();
                savedFile = targetFile;
            } else {
                savedFile = targetFile;
                FileOutputStream outputStream = new FileOutputStream(savedFile);
                InputStream bufferedInputStream = new BufferedInputStream(inputStream);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                // Copies in 1024-byte chunks until read returns 0 or -1, flushing after each
                // chunk; a 2500-byte stream is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int read = bufferedInputStream.read(buffer);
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
            // The list is read before the branch so that the empty-view update at the end uses it
            // whether or not a logo was added.
            ArrayList<Object> mDataList = logosActivity.getLogoItems();
            if (savedFile != null) {
                Boolean alreadyAdded;
                // The name is looked up again in the table, and a failed lookup counts as not
                // added; for it's.png the condition text is logoName='it''s.png'.
                try {
                    boolean found = false;
                    // Quotes are doubled so the file name stays inside the SQL literal.
                    if (Select.from(UserLogoTable.class).where("logoName" + "='" + mFileName.replace("'", "''") + "'").fetchSingle() != null) {
                        found = true;
                    }
                    alreadyAdded = Boolean.valueOf(found);
                } catch (Exception e) {
                    e.printStackTrace();
                    alreadyAdded = Boolean.FALSE;
                }
                if (!alreadyAdded.booleanValue()) {
                    UserLogoTable userLogoTable = new UserLogoTable();
                    userLogoTable.setLogoName(mFileName);
                    String savedPath = savedFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(savedPath, "it.absolutePath");
                    userLogoTable.setLogoFile(savedPath);
                    userLogoTable.save();
                    // Inserting at index 0 puts the newest logo first in the list the adapter
                    // shows.
                    mDataList.add(0, userLogoTable);
                    // The adapter comes from getBillingHelper and may be null, in which case only
                    // the list changes.
                    RecyclerView.Adapter logoAdapter = logosActivity.getBillingHelper();
                    if (logoAdapter != null) {
                        logoAdapter.notifyDataSetChanged();
                    }
                    logosActivity.setPurchaseResult(true);
                    LayoutBinding layoutBinding = logosActivity.getBinding();
                    if (layoutBinding == null) {
                        // An unset binding ends the callback with Kotlin's uninitialized-property
                        // exception; the throw null after it is not reached when that call throws.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // ScrollRunnable is posted on the logo RecyclerView with a 360 ms delay rather
                    // than run at once.
                    layoutBinding.recyclerViewLogos.postDelayed(new ScrollRunnable(logosActivity, 3), 360L);
                } else {
                    // On a duplicate the saved file is left as it is, and no row or list entry is
                    // added; only a short snackbar is shown.
                    LayoutBinding layoutBinding2 = logosActivity.getBinding();
                    if (layoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = layoutBinding2.layoutParentLogo;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding.layoutParentLogo");
                    Context context2 = MyApplication.InstanceHolder.getInstance().getAppContext();
                    Intrinsics.checkNotNull(context2);
                    String string = context2.getString(StringResources.logo_already_added);
                    Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.\u2026tring.logo_already_added)");
                    // Styling failures are printed and swallowed so that the empty-view and
                    // app-bar updates below still run.
                    try {
                        Snackbar snackbar = Snackbar.make(constraintLayout, string, Snackbar.LENGTH_SHORT);
                        View view = snackbar.getView();
                        Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
                        view.setBackgroundResource(DrawableIds.drawable_snackbar);
                        ViewCompat.setOnApplyWindowInsetsListener(view, new SnackbarStyle(4));
                        ((TextView) view.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                        snackbar.show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            LayoutBinding layoutBinding3 = logosActivity.getBinding();
            if (layoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View view2 = layoutBinding3.layoutLogoEmpty;
            Intrinsics.checkNotNullExpressionValue(view2, "mBinding.layoutLogoEmpty");
            // Runs even when nothing was saved: the empty view is VISIBLE only for an empty list,
            // otherwise GONE.
            view2.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
            // The runnable gets true when the list holds at least one logo, and it runs on the UI
            // thread.
            logosActivity.runOnUiThread(new AppBarExpandRunnable(logosActivity, mDataList.size() > 0));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword only
            // tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // True when a logo row with this name exists; a failed lookup counts as not saved.
    private static boolean isLogoSaved(String logoName) {
        try {
            return Select.from(UserLogoTable.class).where("logoName = ?", logoName).fetchSingle() != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Rethrows checked exceptions from the result callback without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
