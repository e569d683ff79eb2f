/*
 * Holds one gallery image record and lets Android pass it between components as a Parcelable. All
 * nine fields take part in equals, hashCode and toString, so two records are equal only when every
 * field matches. writeToParcel and DataCreator.createFromParcel must handle the fields in the same
 * order and with the same types, because the parcel carries no field names.
 */
package com.dravorio.maker.instagram.post.gallery.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Builders;
import unnamed.Hashing;
import unnamed.Nulls;

public final class GalleryData implements Parcelable {

    /**
     * Android finds this Creator by its field name when unparcelling, and it rebuilds records
     * through DataCreator.
     */
    public static final Parcelable.Creator<GalleryData> CREATOR = new DataCreator();

    public long id;

    public String name;

    public String albumName;

    public String photoUri;

    public long albumId;

    public boolean isSelected;

    public boolean isEnabled;

    public String dateAdded;

    public Uri contentUri;

    public GalleryData() {
        // Delegates to the int constructor, which fills in the defaults.
        this(0);
    }

    public GalleryData(int mask) {
        // The mask argument is ignored. Defaults are zero ids, empty strings, not selected,
        // enabled and a null contentUri.
        this(0L, "", "", "", 0L, false, true, "", null);
    }

    public GalleryData(long id, String name, String albumName, String photoUri, long albumId, boolean isSelected, boolean isEnabled, String dateAdded, Uri contentUri) {
        // The four String parameters must be non-null. contentUri is the only reference that may
        // be null, and equals, hashCode and writeToParcel all handle it being null.
        Nulls.checkParameter("name", name);
        Nulls.checkParameter("albumName", albumName);
        Nulls.checkParameter("photoUri", photoUri);
        Nulls.checkParameter("dateAdded", dateAdded);
        this.id = id;
        this.name = name;
        this.albumName = albumName;
        this.photoUri = photoUri;
        this.albumId = albumId;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.dateAdded = dateAdded;
        this.contentUri = contentUri;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryData)) {
            return false;
        }
        GalleryData other = (GalleryData) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Nulls.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Nulls.areEqual(this.albumName, other.albumName)) {
            return false;
        }
        if (!Nulls.areEqual(this.photoUri, other.photoUri)) {
            return false;
        }
        if (this.albumId != other.albumId) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (!Nulls.areEqual(this.dateAdded, other.dateAdded)) {
            return false;
        }
        if (!Nulls.areEqual(this.contentUri, other.contentUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running value with factor 31, in the same order equals checks
        // them. Booleans count as 1 or 0, and contentUri is added last with no trailing multiply,
        // or adds 0 when it is null. For example, id 1 gives a start value of 1 * 31 = 31.
        int hashCode = Long.hashCode(this.id) * 31;
        int nameHash = Hashing.addHash(this.name, hashCode, 31);
        int albumNameHash = Hashing.addHash(this.albumName, nameHash, 31);
        int photoUriHash = Hashing.addHash(this.photoUri, albumNameHash, 31);
        int albumIdHash = (Long.hashCode(this.albumId) + photoUriHash) * 31;
        int selectedHash = (albumIdHash + (this.isSelected ? 1 : 0)) * 31;
        int enabledHash = (selectedHash + (this.isEnabled ? 1 : 0)) * 31;
        int dateAddedHash = Hashing.addHash(this.dateAdded, enabledHash, 31);
        Uri uri = this.contentUri;
        return dateAddedHash + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder d2 = Builders.startWith("GalleryData(id=");
        d2.append(this.id);
        d2.append(", name=");
        d2.append(this.name);
        d2.append(", albumName=");
        d2.append(this.albumName);
        d2.append(", photoUri=");
        d2.append(this.photoUri);
        d2.append(", albumId=");
        d2.append(this.albumId);
        d2.append(", isSelected=");
        d2.append(this.isSelected);
        d2.append(", isEnabled=");
        d2.append(this.isEnabled);
        d2.append(", dateAdded=");
        d2.append(this.dateAdded);
        d2.append(", contentUri=");
        d2.append(this.contentUri);
        d2.append(')');
        return d2.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Nulls.checkParameter("out", parcel);
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.albumName);
        parcel.writeString(this.photoUri);
        parcel.writeLong(this.albumId);
        // Booleans travel as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        parcel.writeString(this.dateAdded);
        // Written last so that it matches the final readParcelable in createFromParcel, which
        // loads the Uri with GalleryData's class loader.
        parcel.writeParcelable(this.contentUri, i);
    }

    public static final class DataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Nulls.checkParameter("parcel", parcel);
            GalleryData data;
            // Java evaluates these arguments left to right, so the reads happen in exactly the
            // order writeToParcel wrote them. Reordering either side would mix up the fields.
            data = new GalleryData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(),
                    (Uri) parcel.readParcelable(GalleryData.class.getClassLoader()));
            return data;
        }

        @Override
        public final Object[] newArray(int size) {
            // Used by Android to allocate typed arrays when a parcel holds several records.
            return new GalleryData[size];
        }
    }
}
