// Stand-in for CropRequest of the Croppy image-crop library (relocated by the app's build into ...croppy.main),
// which no registry serves. Written from its callers: the crop screen builds one with
// (sourceUri, sourcePath, destinationPath, requestCode, excludedAspectRatios, croppyTheme, flag) and reads
// sourceUri, sourcePath and croppyTheme; the editor starts CroppyActivity with a Manual request
// (sourceUri, sourcePath, destinationPath, requestCode, flag, size) under the key "KEY_CROP_REQUEST" and reads its
// requestCode. The flag and the size are kept and parcelled; no caller reads them. CroppyTheme is the crop
// library's theme class that the app's tree carries (croppy/main/CroppyTheme.kt).
package com.dravorio.maker.instagram.post.croppy.main;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravorio.maker.instagram.post.croppy.util.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CropRequest implements Parcelable {

    /** Accent of a request that names no theme: a colour resource, as CroppyTheme holds one. */
    static final int DEFAULT_ACCENT_COLOR_RES = android.R.color.holo_blue_light;

    private final Uri sourceUri;
    private final File sourcePath;
    private final File destinationPath;
    public final int requestCode;
    private final List<AspectRatio> excludedAspectRatios;
    private final CroppyTheme croppyTheme;
    private final boolean flag;

    public CropRequest(Uri sourceUri, File sourcePath, File destinationPath, int requestCode,
                       List<AspectRatio> excludedAspectRatios, CroppyTheme croppyTheme, boolean flag) {
        this.sourceUri = sourceUri == null ? Uri.EMPTY : sourceUri;
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
        this.requestCode = requestCode;
        this.excludedAspectRatios = excludedAspectRatios == null ? new ArrayList<>() : excludedAspectRatios;
        this.croppyTheme = croppyTheme == null ? new CroppyTheme(DEFAULT_ACCENT_COLOR_RES) : croppyTheme;
        this.flag = flag;
    }

    protected CropRequest(Parcel in) {
        this.sourceUri = in.readParcelable(Uri.class.getClassLoader());
        String source = in.readString();
        this.sourcePath = source == null ? null : new File(source);
        String destination = in.readString();
        this.destinationPath = destination == null ? null : new File(destination);
        this.requestCode = in.readInt();
        List<AspectRatio> excluded = new ArrayList<>();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            excluded.add(AspectRatio.valueOf(in.readString()));
        }
        this.excludedAspectRatios = excluded;
        this.croppyTheme = in.readParcelable(CroppyTheme.class.getClassLoader());
        this.flag = in.readInt() != 0;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public File getSourcePath() {
        return sourcePath;
    }

    public File getDestinationPath() {
        return destinationPath;
    }

    public CroppyTheme getCroppyTheme() {
        return croppyTheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(sourceUri, flags);
        out.writeString(sourcePath == null ? null : sourcePath.getPath());
        out.writeString(destinationPath == null ? null : destinationPath.getPath());
        out.writeInt(requestCode);
        out.writeInt(excludedAspectRatios.size());
        for (AspectRatio ratio : excludedAspectRatios) {
            out.writeString(ratio.name());
        }
        out.writeParcelable(croppyTheme, flags);
        out.writeInt(flag ? 1 : 0);
    }

    public static final Creator<CropRequest> CREATOR = new Creator<CropRequest>() {
        @Override
        public CropRequest createFromParcel(Parcel in) {
            return new CropRequest(in);
        }

        @Override
        public CropRequest[] newArray(int size) {
            return new CropRequest[size];
        }
    };

    /** A request whose output file the caller chose, answered to the caller under requestCode. */
    public static class Manual extends CropRequest {

        private final int size;

        public Manual(Uri sourceUri, File sourcePath, File destinationPath, int requestCode, boolean flag, int size) {
            super(sourceUri, sourcePath, destinationPath, requestCode, new ArrayList<>(),
                    new CroppyTheme(DEFAULT_ACCENT_COLOR_RES), flag);
            this.size = size;
        }

        protected Manual(Parcel in) {
            super(in);
            this.size = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(size);
        }

        public static final Creator<Manual> CREATOR = new Creator<Manual>() {
            @Override
            public Manual createFromParcel(Parcel in) {
                return new Manual(in);
            }

            @Override
            public Manual[] newArray(int size) {
                return new Manual[size];
            }
        };
    }
}
