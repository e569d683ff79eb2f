/*
 * Imports a font file that the user picked, as the result handler of a FontsActivity launcher. The
 * handler takes a file name from the Uri, either from its path or from the content resolver's
 * display name. Names without a font extension get a warning dialog. Other files are copied into a
 * private UserFonts folder and saved as a UserFontTable row at the front of the activity's fonts
 * list. A name already stored gets a snackbar instead. Every path that gets a Uri then updates the
 * empty-layout visibility and the toolbar. This needs the activity's binding to be set first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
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
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ViewCompat;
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

/**
 * The result of the font document picker of FontsActivity (launched with an ACTION_OPEN_DOCUMENT
 * intent): a picked .ttf/.otf/.ttc file is copied into the private UserFonts folder and recorded
 * in UserFontTable (a name already there only shows a snackbar); any other file shows a warning
 * dialog. (Mode 1, an androidx activity-result holder, and a touch-exploration callback that the
 * decompiler merged in are in FontPickCallbackLibraryParts.java, left out of the build.)
 */
public final class FontPickCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the switch branch in onActivityResult; since only a default branch exists, every
     * value runs the font import.
     */
    public final int mode;
    /**
     * Cast to FontsActivity on each result; another type throws ClassCastException, which the
     * outer catch rethrows unchanged.
     */
    public final Object target;

    @Override
    public final void onActivityResult(final ActivityResult activityResult) {
        try {
            switch (this.mode) {
                default: {
                    // Imports the font file picked by the user
                    final FontsActivity activity = (FontsActivity) this.target;
                    // A null target throws here, before any result is read.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A cancelled pick or other result is ignored with no UI change.
                    if (activityResult.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    final Intent data = activityResult.getData();
                    // A missing intent or data Uri returns before any UI update, unlike the paths
                    // below, which all reach the empty-layout update.
                    if (data == null) {
                        return;
                    }
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    final String uriText = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriText, "mUri.toString()");
                    // The prefix test ignores case, so FILE:/x.ttf also takes the path branch; any
                    // other scheme, such as content:, is resolved through the content resolver.
                    final boolean startsWith = StringsKt.startsWith(uriText, "file:", true);
                    String fileName;
                    if (startsWith) {
                        // The path is taken encoded, so escapes such as %20 stay in the name, e.g.
                        // .../My%20Font.ttf gives My%20Font.ttf.
                        final String encodedPath = uri.getEncodedPath();
                        Intrinsics.checkNotNull(encodedPath);
                        // The last "/"-separated segment of the path.
                        fileName = encodedPath.substring(encodedPath.lastIndexOf('/') + 1);
                    }
                    else {
                        final ContentResolver contentResolver = activity.getActivity().getContentResolver();
                        // A null cursor fails checkNotNull and throws, so the import stops with an
                        // exception rather than a message.
                        final Cursor query = contentResolver.query(uri, null, null, null, null);
                        Intrinsics.checkNotNull(query);
                        // The column named by OpenableColumns.DISPLAY_NAME; only the first row is
                        // read.
                        final int columnIndex = query.getColumnIndex("_display_name");
                        query.moveToFirst();
                        final String displayName = query.getString(columnIndex);
                        query.close();
                        Intrinsics.checkNotNullExpressionValue(displayName, "name");
                        fileName = displayName;
                    }
                    // Keeps only the part after the last separator, so a display name like a/b.ttf
                    // becomes b.ttf before it is used as a file name below.
                    fileName = new File(fileName).getName();
                    // The extension test ignores case: Font.TTF passes, while font.woff goes to
                    // the warning dialog.
                    final boolean isTtf = StringsKt.endsWith(fileName, ".ttf", true);
                    // The same list object the activity's adapter shows; new fonts are inserted
                    // into it directly.
                    final ArrayList<Object> fonts = activity.fonts;
                    if (!isTtf && !StringsKt.endsWith(fileName, ".otf", true) && !StringsKt.endsWith(fileName, ".ttc", true)) {
                        final Context appContext = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(appContext);
                        final String warningTitle = appContext.getString(StringResources.warning_font_title);
                        Intrinsics.checkNotNullExpressionValue(warningTitle, "MyApplication.instance.\u2026tring.warning_font_title)");
                        final Context appContext2 = MyApplication.instance.getAppContext();
                        Intrinsics.checkNotNull(appContext2);
                        final String warningMessage = appContext2.getString(StringResources.warning_font_message);
                        Intrinsics.checkNotNullExpressionValue(warningMessage, "MyApplication.instance.\u2026ing.warning_font_message)");
                        final String okText = appContext.getString(StringResources.label_ok);
                        // A plain warning with an OK button that closes it.
                        activity.runOnUiThread(() -> activity.showConfirmDialog(warningTitle, warningMessage, okText, "", true, null, null, null));
                    }
                    else {
                        final Context context = activity.getActivity();
                        // getDir prefixes "app_" to the name, so fonts go under app_<files dir
                        // name>/UserFonts in private app storage.
                        final File dir = new ContextWrapper(context).getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
                        final File fontDirectory = new File(dir, "UserFonts");
                        if (!fontDirectory.exists()) {
                            fontDirectory.mkdirs();
                            fontDirectory.mkdir();
                        }
                        // The canonical form resolves any symbolic links; its path string is the
                        // base for the font file name.
                        final File canonicalFile = fontDirectory.getCanonicalFile();
                        Intrinsics.checkNotNullExpressionValue(canonicalFile, "saveDir.canonicalFile");
                        final String absolutePath = canonicalFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "FileUtils.getFontDirecto\u2026e(mActivity).absolutePath");
                        // The stream is opened before the duplicate check, so a duplicate closes
                        // it unread. A null stream leaves fontFile null, so only the visibility
                        // and toolbar updates run.
                        final InputStream inputStream = context.getContentResolver().openInputStream(uri);
                        File fontFile;
                        // Looks up the name as a bound query argument; a failed lookup counts as
                        // not saved, so the file is copied.
                        if (inputStream != null && isFontSaved(fileName)) {
                            // A font already saved under this name keeps its file; the duplicate
                            // is reported below.
                            inputStream.close();
                            fontFile = new File(absolutePath + "/" + fileName);
                        }
                        else if (inputStream != null) {
                            // An existing file with the same name (one with no row) is overwritten.
                            fontFile = new File(absolutePath + "/" + fileName);
                            final FileOutputStream fileOutputStream = new FileOutputStream(fontFile);
                            final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            final byte[] buffer = new byte[1024];
                            // Copies in 1024-byte chunks until read returns -1 at the end; a
                            // 2500-byte font is written as 1024, 1024 and 452 bytes, each flushed.
                            for (int i = bufferedInputStream.read(buffer); i > 0; i = bufferedInputStream.read(buffer)) {
                                bufferedOutputStream.write(buffer, 0, i);
                                bufferedOutputStream.flush();
                            }
                            // The buffered wrapper closes first so its last bytes reach the file
                            // before the underlying stream closes.
                            bufferedOutputStream.close();
                            fileOutputStream.close();
                            bufferedInputStream.close();
                            final StringBuilder sb = new StringBuilder();
                            sb.append("");
                            sb.append(fontFile);
                            // Logs the saved file's full path at error level under the tag "in".
                            Log.e("in", sb.toString());
                        }
                        else {
                            fontFile = null;
                        }
                        // fontFile is set both for a fresh copy and for a duplicate, so duplicates
                        // also reach the lookup below and end in the snackbar branch.
                        if (fontFile != null) {
                            boolean alreadySaved;
                            // A second lookup by name with the name placed in an SQL literal; if
                            // it throws, the font counts as new and gets a row.
                            try {
                                // Quotes in the name are doubled so they stay part of the SQL literal
                                alreadySaved = Select.from(UserFontTable.class)
                                        .where("fontName='" + fileName.replace("'", "''") + '\'').fetchSingle() != null;
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                alreadySaved = false;
                            }
                            if (!alreadySaved) {
                                final UserFontTable userFontTable = new UserFontTable();
                                userFontTable.setFontName(fileName);
                                final String absolutePath2 = fontFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath2, "it.absolutePath");
                                userFontTable.setFontFile(absolutePath2);
                                userFontTable.save();
                                // Index 0 puts the newest font first, which is the position the
                                // delayed scroll targets.
                                fonts.add(0, userFontTable);
                                FontListAdapter fontAdapter;
                                // With no adapter yet, the list still gets the row; only the
                                // refresh is skipped.
                                if ((fontAdapter = activity.fontAdapter) != null) {
                                    fontAdapter.notifyDataSetChanged();
                                }
                                // Records on the activity that this result added a font.
                                activity.fontAdded = true;
                                final ActivityFontsBinding mBinding = activity.binding;
                                if (mBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // 360 ms later the list scrolls to the new font at the top.
                                // mBinding must already be set, or the property access throws.
                                final RecyclerView fontList = mBinding.recyclerView;
                                fontList.postDelayed(() -> fontList.smoothScrollToPosition(0), 360L);
                            }
                            else {
                                // Duplicate name: the file is left as is, no row is added, and
                                // only a short message is shown.
                                final ActivityFontsBinding mBinding2 = activity.binding;
                                if (mBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                final ConstraintLayout layoutParentFont = mBinding2.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(layoutParentFont, "mBinding.layoutParentFont");
                                final Context appContext3 = MyApplication.instance.getAppContext();
                                Intrinsics.checkNotNull(appContext3);
                                final String alreadyAddedMessage = appContext3.getString(StringResources.font_already_added);
                                Intrinsics.checkNotNullExpressionValue(alreadyAddedMessage, "MyApplication.instance.\u2026tring.font_already_added)");
                                try {
                                    // Any failure while building or styling the snackbar is only
                                    // printed, so no message appears and the handler carries on.
                                    final Snackbar snackbar = Snackbar.make(layoutParentFont, alreadyAddedMessage, Snackbar.LENGTH_SHORT);
                                    final View view = snackbar.getView();
                                    Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
                                    view.setBackgroundResource(DrawableIds.drawable_snackbar);
                                    // Background, insets listener and text padding are set before
                                    // show; setPadding takes raw pixels, 32 left/right and 16
                                    // top/bottom.
                                    ViewCompat.setOnApplyWindowInsetsListener(view, new SnackbarStyle(4));
                                    ((TextView)view.findViewById(ViewIds.snackbar_text)).setPadding(32, 16, 32, 16);
                                    snackbar.show();
                                }
                                catch (Exception ex2) {
                                    ex2.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached after every outcome that got a Uri: bad extension, null stream,
                    // added font or duplicate.
                    final ActivityFontsBinding mBinding3 = activity.binding;
                    if (mBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    final View layoutFontEmpty = mBinding3.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(layoutFontEmpty, "mBinding.layoutFontEmpty");
                    int visibility;
                    // An empty list shows the empty layout. Otherwise it is hidden.
                    if (fonts.size() == 0) {
                        // A flag, not a View constant: 1 means the list is empty and the empty
                        // layout must show.
                        visibility = 1;
                    }
                    else {
                        visibility = 0;
                    }
                    // Maps the flag to a View constant: 1 gives VISIBLE and 0 gives GONE.
                    layoutFontEmpty.setVisibility((visibility == 0) ? View.GONE : View.VISIBLE);
                    // Passes whether any font exists, posted to the UI thread with runOnUiThread.
                    activity.runOnUiThread(new ToolbarGravityRunnable(activity, fonts.size() > 0));
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // Checked exceptions such as IOException from the copy escape onActivityResult
            // undeclared, so callers see them without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * mode and target are stored as given; the target's type is checked only when a result
     * arrives.
     */
    public FontPickCallback(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    // True when a font row with this name exists; a failed lookup counts as not saved.
    private static boolean isFontSaved(final String fontName) {
        try {
            // fetchSingle gives null when no row matches; the name is bound as an argument, so
            // quotes in it need no escaping.
            return Select.from(UserFontTable.class).where("fontName = ?", fontName).fetchSingle() != null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so any Throwable passes through.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
