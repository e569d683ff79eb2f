/*
 * A string list whose backing list can hold a String, a zzgqv or a byte[] at each slot. get
 * converts a stored zzgqv or byte[] to a String and writes the String back only when a check on
 * the source passes. Every mutator calls ensureIsMutable first and then bumps modCount. The
 * (Object) constructor pairs a false flag with an empty list, and getUnmodifiableView wraps the
 * list only while it is mutable.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings that wraps an underlying {@link ArrayList} and lazily converts stored byte
 * values to strings.
 */
public final class LazyStringArrayList extends MutableListBase
    implements RandomAccess, RawStringList {

  static {
    new LazyStringArrayList((Object) null);
  }

  /**
   * Elements stay in whatever form they were added; getRaw exposes that form, while get, remove
   * and set hand back Strings.
   */
  private final List list;

  public LazyStringArrayList() {
    // Starts with room for 10 elements before the backing ArrayList has to grow.
    this(10);
  }

  public LazyStringArrayList(int i) {
    // The other constructors also pass true here. Only the (Object) constructor passes false, and
    // it pairs that with an empty list.
    super(true);
    ArrayList arrayList = new ArrayList(i);
    this.list = arrayList;
  }

  /**
   * Keeps the given list itself instead of copying it, so mutableCopyWithCapacity hands in a
   * freshly filled ArrayList to keep the copy apart from the source.
   */
  public LazyStringArrayList(ArrayList arrayList) {
    super(true);
    this.list = arrayList;
  }

  /**
   * The argument is ignored; only the false flag and the empty list matter.
   */
  public LazyStringArrayList(Object obj) {
    super(false);
    this.list = Collections.emptyList();
  }

  @Override
  public final void addBytes(zzgqv zzb) {
    ensureIsMutable();
    this.list.add(zzb);
    this.modCount++;
  }

  @Override
  public final void add(int i, Object obj) {
    // The cast runs before ensureIsMutable, so a non-String argument throws ClassCastException
    // even on an immutable list, and nothing is added.
    String str = (String) obj;
    ensureIsMutable();
    this.list.add(i, str);
    this.modCount++;
  }

  @Override
  public final boolean addAll(int i, Collection collection) {
    ensureIsMutable();
    // A RawStringList source gives up its stored elements, so bytes are copied as bytes without
    // being decoded first.
    if (collection instanceof RawStringList) {
      collection = ((RawStringList) collection).getUnderlyingElements();
    }
    boolean addAll = this.list.addAll(i, collection);
    // modCount rises even when the collection was empty and addAll returned false.
    this.modCount++;
    return addAll;
  }

  @Override
  public final List getUnderlyingElements() {
    // The unmodifiable wrapper is a view, so later changes to this list show through it.
    return Collections.unmodifiableList(this.list);
  }

  @Override
  public final void clear() {
    ensureIsMutable();
    this.list.clear();
    this.modCount++;
  }

  @Override
  public final CopyableList mutableCopyWithCapacity(int i) {
    // The capacity may not be below the current size: with 5 elements, a request for 3 throws
    // IllegalArgumentException, while 5 or more succeeds. The copy shares the same element
    // objects, including any not yet decoded.
    if (i >= size()) {
      ArrayList arrayList = new ArrayList(i);
      arrayList.addAll(this.list);
      return new LazyStringArrayList(arrayList);
    }
    throw new IllegalArgumentException();
  }

  @Override
  public final String get(int i) {
    List list = this.list;
    Object obj = list.get(i);
    if (obj instanceof String) {
      return (String) obj;
    }
    if (obj instanceof zzgqv) {
      zzgqv bytes = (zzgqv) obj;
      String zzx = bytes.zzx(ProtoEncoding.CHARSET);
      // The decoded String replaces the zzgqv only when zzp returns true; otherwise the bytes stay
      // and each later get decodes them again.
      if (bytes.zzp()) {
        list.set(i, zzx);
      }
      return zzx;
    }
    // Any element that is neither a String nor a zzgqv is taken to be a byte[]; another type would
    // throw ClassCastException here.
    byte[] bArr = (byte[]) obj;
    String str = new String(bArr, ProtoEncoding.CHARSET);
    // The String is stored back only when the check over the whole array, from 0 to bArr.length,
    // returns 0. The swap happens in place and leaves modCount unchanged.
    if (com.google.android.gms.internal.ads.w5.a.b(0, bArr, 0, bArr.length) == 0) {
      list.set(i, str);
    }
    return str;
  }

  @Override
  public final Object remove(int i) {
    ensureIsMutable();
    Object remove = this.list.remove(i);
    this.modCount++;
    // The removed element is decoded to a String but not stored anywhere, since it has already
    // left the list.
    if (remove instanceof String) {
      return (String) remove;
    }
    if (remove instanceof zzgqv) {
      return ((zzgqv) remove).zzx(ProtoEncoding.CHARSET);
    }
    byte[] bArr = (byte[]) remove;
    return new String(bArr, ProtoEncoding.CHARSET);
  }

  @Override
  public final Object set(int i, Object obj) {
    // As in add, the cast comes before the mutability check. Unlike add and remove, set leaves
    // modCount unchanged, and the previous element is returned decoded.
    String str = (String) obj;
    ensureIsMutable();
    Object obj2 = this.list.set(i, str);
    if (obj2 instanceof String) {
      return (String) obj2;
    }
    if (obj2 instanceof zzgqv) {
      return ((zzgqv) obj2).zzx(ProtoEncoding.CHARSET);
    }
    byte[] bArr = (byte[]) obj2;
    return new String(bArr, ProtoEncoding.CHARSET);
  }

  @Override
  public final int size() {
    return this.list.size();
  }

  @Override
  public final Object getRaw(int i) {
    // Returns the stored form exactly, so a slot may yield a String, a zzgqv or a byte[].
    return this.list.get(i);
  }

  @Override
  public final boolean addAll(Collection collection) {
    // Appends through the indexed addAll, so the RawStringList shortcut and the modCount bump
    // apply here too.
    return addAll(size(), collection);
  }

  @Override
  public final RawStringList getUnmodifiableView() {
    // An immutable list is returned as itself, since no caller can change it anyway.
    return this.isMutable ? new UnmodifiableRawStringList(this) : this;
  }
}
