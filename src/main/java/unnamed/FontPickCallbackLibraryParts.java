// Library internals that the decompiler merged into FontPickCallback.java (mode 1, an androidx
// activity-result holder, and the touch-exploration callback of a material text field): left out of
// the build (see the pom's exclude list). The app's font-pick handling stays in FontPickCallback.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.db.UserFontTable;
import com.dravorio.maker.instagram.post.main.FontsActivity;
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Two listener roles in one object: as a ResultListener it either imports a picked font file into
 * FontsActivity or forwards a result to a ResultHolder, and as a TouchExplorationListener it
 * adjusts a text field's accessibility importance. The target must be the type the mode and the
 * role expect, or the cast fails.
 */
public final class FontPickCallbackLibraryParts implements ResultListener, TouchExplorationListener {
    /**
     * Mode 1 forwards to a ResultHolder; any other value runs the font import with a FontsActivity
     * target.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onResult(final Object p0) {
        // Everything runs inside one try so that the checked IOExceptions of the file copy can
        // leave this non-throwing override through sneakyThrow.
        try {
            final int mode = this.mode;
            final Object target = this.target;
            switch (mode) {
                default: {
                    // Imports the font file picked by the user
                    final FontsActivity activity = (FontsActivity) target;
                    final ActivityResult activityResult = (ActivityResult) p0;
                    final int zeroValue = FontsActivity.ZERO_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // -1 is Activity.RESULT_OK; a cancelled pick (0) returns here before the font
                    // list or the empty placeholder is touched.
                    if (activityResult.getResultCode() != -1) {
                        return;
                    }
                    final Intent data = activityResult.getData();
                    if (data == null) {
                        return;
                    }
                    final Uri data2 = data.getData();
                    if (data2 == null) {
                        return;
                    }
                    final String string = data2.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "mUri.toString()");
                    final boolean startsWith = StringUtils.startsWith(string, "file:", true);
                    String s2;
                    if (startsWith) {
                        final String encodedPath = data2.getEncodedPath();
                        Intrinsics.checkNotNull(encodedPath);
                        final List parts = kotlin.text.b.A0(encodedPath, new String[] { "/" }, 0, 6);
                        s2 = (String) parts.get(parts.size() - 1);
                    }
                    else {
                        // For any other scheme the provider's "_display_name" column of its first
                        // row supplies the name, which for a content URI is the name the user saw
                        // when picking.
                        final ContentResolver contentResolver = activity.getActivity().getContentResolver();
                        final Cursor query = contentResolver.query(data2, (String[])null, (String)null, (String[])null, (String)null);
                        Intrinsics.checkNotNull(query);
                        final int columnIndex = query.getColumnIndex("_display_name");
                        query.moveToFirst();
                        final String string2 = query.getString(columnIndex);
                        query.close();
                        Intrinsics.checkNotNullExpressionValue(string2, "name");
                        s2 = string2;
                    }
                    // Only the text after the last separator is kept, so the copy below lands
                    // directly in UserFonts even when a provider's display name holds a slash.
                    s2 = new File(s2).getName();
                    // The extension test ignores case, so "Font.TTF" is accepted while "Font.woff"
                    // is not.
                    final boolean isTtf = StringUtils.endsWith(s2, ".ttf", true);
                    final ArrayList<Object> fonts = activity.fonts;
                    if (!isTtf && !StringUtils.endsWith(s2, ".otf", true) && !StringUtils.endsWith(s2, ".ttc", true)) {
                        final MyApplication mInstance = MyApplication.instance;
                        final Context appContext = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(appContext);
                        final String string3 = appContext.getString(StringResources.warning_font_title);
                        Intrinsics.checkNotNullExpressionValue(string3, "MyApplication.instance.\u2026tring.warning_font_title)");
                        final Context appContext2 = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(appContext2);
                        final String string4 = appContext2.getString(StringResources.warning_font_message);
                        Intrinsics.checkNotNullExpressionValue(string4, "MyApplication.instance.\u2026ing.warning_font_message)");
                        // A rejected file copies nothing and saves nothing; the warning dialog
                        // (DialogTask mode 1) is posted to the UI thread, and the empty-state
                        // refresh below still runs.
                        activity.runOnUiThread(new DialogTask(1, activity, string3, string4));
                    }
                    else {
                        final Context context = activity.getActivity();
                        final Context context1 = activity.getActivity();
                        // getDir prefixes its name with "app_" and mode 0 is MODE_PRIVATE, so a
                        // files folder named "files" gives the private folder "app_files", with
                        // "UserFonts" inside it.
                        final File dir = new ContextWrapper(context1).getDir(context1.getFilesDir().getName(), 0);
                        final File fontDirectory = new File(dir, "UserFonts");
                        if (!fontDirectory.exists()) {
                            fontDirectory.mkdirs();
                            fontDirectory.mkdir();
                        }
                        final File canonicalFile = fontDirectory.getCanonicalFile();
                        Intrinsics.checkNotNullExpressionValue(canonicalFile, "saveDir.canonicalFile");
                        final String absolutePath = canonicalFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "FileUtils.getFontDirecto\u2026e(mActivity).absolutePath");
                        // A null stream leaves fontFile null, so nothing is written to the
                        // database or the list and only the empty-state refresh runs.
                        final InputStream inputStream = context.getContentResolver().openInputStream(data2);
                        File fontFile;
                        if (inputStream != null) {
                            // The destination is the canonical folder path plus "/" plus the name;
                            // FileOutputStream truncates, so a file of the same name is replaced
                            // before the duplicate check below runs.
                            fontFile = new File(StringHelper.concat(absolutePath, "/", s2));
                            final FileOutputStream fileOutputStream = new FileOutputStream(fontFile);
                            final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            final byte[] b = new byte[1024];
                            // Chunks of up to 1024 bytes are copied until read returns -1 at end
                            // of stream.
                            for (int i = bufferedInputStream.read(b); i > 0; i = bufferedInputStream.read(b)) {
                                bufferedOutputStream.write(b, 0, i);
                                bufferedOutputStream.flush();
                            }
                            bufferedOutputStream.close();
                            fileOutputStream.close();
                            bufferedInputStream.close();
                            final StringBuilder sb = new StringBuilder();
                            sb.append("");
                            sb.append((Object)fontFile);
                            Log.e("in", sb.toString());
                        }
                        else {
                            fontFile = null;
                        }
                        if (fontFile != null) {
                            boolean b2;
                            // A font counts as already added when a row with exactly this name
                            // exists; a failing query counts as not found, so a new row is then
                            // saved.
                            try {
                                // Quotes in the name are doubled so they stay part of the SQL literal
                                b2 = (UserFontTable) Select.from(UserFontTable.class)
                                        .where("fontName='" + s2.replace("'", "''") + '\'').fetchSingle() != null;
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                b2 = false;
                            }
                            // A new font is saved with its absolute path and inserted at index 0
                            // so it heads the list; the activity's fontAdapter is then called, if
                            // one is set, and fontAdded is set to true.
                            if (!b2) {
                                final UserFontTable userFontTable = new UserFontTable();
                                userFontTable.setFontName(s2);
                                final String absolutePath2 = fontFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath2, "it.absolutePath");
                                userFontTable.setFontFile(absolutePath2);
                                userFontTable.save();
                                final UnitValue unit = UnitValue.INSTANCE;
                                fonts.add(0, userFontTable);
                                RecyclerView.e fontAdapter;
                                if ((fontAdapter = activity.fontAdapter) != null) {
                                    fontAdapter.f();
                                }
                                activity.fontAdded = true;
                                final BindingHolder mBinding = activity.mBinding;
                                if (mBinding == null) {
                                    // mBinding is a Kotlin lateinit property; reading it before it
                                    // is set throws the uninitialized-property exception rather
                                    // than a NullPointerException.
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // FontsActivityTask mode 2 runs 360 ms later on the content view.
                                final FontsActivityTask task = new FontsActivityTask(activity, 2);
                                mBinding.contentView.postDelayed(task, 360L);
                            }
                            else {
                                // A duplicate name keeps the file just copied but adds no row and
                                // no list entry; it only shows a short snackbar (-1 is
                                // LENGTH_SHORT) on layoutParentFont.
                                final BindingHolder mBinding2 = activity.mBinding;
                                if (mBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                final ConstraintLayout layoutParentFont = mBinding2.layoutParentFont;
                                Intrinsics.checkNotNullExpressionValue(layoutParentFont, "mBinding.layoutParentFont");
                                final MyApplication mInstance2 = MyApplication.instance;
                                final Context appContext3 = MyApplication.instance.getAppContext();
                                Intrinsics.checkNotNull(appContext3);
                                final String string5 = appContext3.getString(StringResources.font_already_added);
                                Intrinsics.checkNotNullExpressionValue(string5, "MyApplication.instance.\u2026tring.font_already_added)");
                                // Snackbar creation and styling are wrapped in their own try, so a
                                // failure there is printed and the empty-state refresh below still
                                // runs.
                                try {
                                    final Snackbar snackbar = Snackbar.make(layoutParentFont, string5, -1);
                                    final View view = snackbar.getView();
                                    Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
                                    view.setBackgroundResource(DrawableIds.drawable_snackbar);
                                    ViewUtils3.delegates.setAccessibilityDelegate(view, new SnackbarStyle(4));
                                    ((TextView)view.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                                    snackbar.show();
                                }
                                catch (Exception ex2) {
                                    ex2.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached after every path except an unset binding: a new font, a duplicate, a
                    // rejected extension or a null stream all refresh the placeholder and the list
                    // state.
                    final BindingHolder mBinding3 = activity.mBinding;
                    if (mBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    final View layoutFontEmpty = mBinding3.layoutFontEmpty;
                    Intrinsics.checkNotNullExpressionValue(layoutFontEmpty, "mBinding.layoutFontEmpty");
                    int visibility;
                    // An empty list gives 1, which maps to VISIBLE (0) for the placeholder; one
                    // font or more gives 0, which maps to GONE (8).
                    if (fonts.size() == 0) {
                        visibility = 1;
                    }
                    else {
                        visibility = 0;
                    }
                    layoutFontEmpty.setVisibility((visibility == 0) ? 8 : 0);
                    // FontListStateTask receives true once at least one font is in the list, and
                    // it is run through runOnUiThread.
                    activity.runOnUiThread(new FontListStateTask(activity, fonts.size() > 0));
                    return;
                }
                case 1: {
                    // Mode 1 passes the raw result on unchanged; when the holder has no callback
                    // the result is dropped.
                    final ResultHolder holder = (ResultHolder) target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    final ResultHolder.ResultCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onResult(p0);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow throws before it returns; its return type only lets this line read as a
            // throw, so the compiler treats the branch as ended.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The mode and target are fixed at construction, and each callback picks its behaviour from
     * them.
     */
    public FontPickCallbackLibraryParts(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        // This role expects a Runnable_Task target; without an edit text nothing changes.
        final Runnable_Task runnable_Task = (Runnable_Task)this.target;
        final TextView editText = runnable_Task.editText;
        if (editText == null) {
            return;
        }
        final int inputType = editText.getInputType();
        // Only a field with input type 0 (TYPE_NULL, no text entry) is adjusted: importance 2
        // while touch exploration is on, 1 while it is off.
        if (inputType == 0) {
            final int importance = b ? 2 : 1;
            final WeakHashMap<View, ViewPropertyState> animatorMap = ViewUtils3.animatorMap;
            ViewUtils3.accessibility.setImportance(runnable_Task.view, importance);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
