/*
 * List of strings that can also hold undecoded entries as zzka values or byte arrays, decoding
 * them to String on read. get caches the decoded String in place when the source checks out, while
 * remove and set decode the old entry without caching it. Mutators call ensureIsMutable and bump
 * modCount; one constructor makes a read-only empty list, and asImmutable wraps mutable ones.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzka;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList2 extends ProtoListBase implements RandomAccess, LazyStringList {
    /**
     * Each entry is a String, a zzka or a byte[]; every read path casts to one of these three.
     */
    public final List list;

    static {
        new LazyStringArrayList2((Object) null);
    }

    public LazyStringArrayList2() {
        this(10);
    }

    public LazyStringArrayList2(int i) {
        super(true);
        this.list = new ArrayList(i);
    }

    /**
     * Adopts the given list without copying; mutableCopyWithCapacity passes it a fresh one.
     */
    public LazyStringArrayList2(ArrayList arrayList) {
        super(true);
        this.list = arrayList;
    }

    /**
     * The argument is not read; passing false to ProtoListBase marks this instance read-only.
     */
    public LazyStringArrayList2(Object o) {
        super(false);
        this.list = Collections.emptyList();
    }

    @Override
    public final void addByteString(com.google.android.gms.internal.measurement.zzka byteString) {
        ensureIsMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final void add(int i, Object element) {
        String str = (String) element;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Unwraps another LazyStringList to its raw entries so zzka and byte[] values are copied
        // without decoding.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnderlyingElements();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final List getUnderlyingElements() {
        // A read-only view, not a copy, so later changes to this list show through it.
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
        // Capacity must cover the current size: with 5 entries, asking for 3 throws.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList2(arrayList);
    }

    @Override
    public final String get(int i) {
        List list = this.list;
        Object obj = list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof com.google.android.gms.internal.measurement.zzka) {
            com.google.android.gms.internal.measurement.zzka zzka = (com.google.android.gms.internal.measurement.zzka) obj;
            String decoded = zzka.zzm(ProtoCharsets.utf8);
            // The decoded form replaces the zzka only when zzi() is true; otherwise each get
            // decodes it again.
            if (zzka.zzi()) {
                list.set(i, decoded);
            }
            return decoded;
        }
        // Any entry that is neither String nor zzka is taken to be a byte[]; another type throws
        // ClassCastException.
        byte[] bytes = (byte[]) obj;
        String str = new String(bytes, ProtoCharsets.utf8);
        com.google.android.gms.internal.measurement.m0.a.getClass();
        // Cache the decoded string only when the bytes are valid UTF-8
        if (Utf8Validation.isValid(bytes, 0, bytes.length)) {
            list.set(i, str);
        }
        return str;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final LazyStringList asImmutable() {
        // An already read-only list is returned as is; a mutable one gets an
        // UnmodifiableLazyStringList wrapper.
        return this.isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        // The removed entry is decoded for the return value even if it was stored raw.
        Object remove = this.list.remove(i);
        this.modCount++;
        String str;
        if (remove instanceof String) {
            str = (String) remove;
        } else if (remove instanceof com.google.android.gms.internal.measurement.zzka) {
            str = ((com.google.android.gms.internal.measurement.zzka) remove).zzm(ProtoCharsets.utf8);
        } else {
            byte[] bytes = (byte[]) remove;
            str = new String(bytes, ProtoCharsets.utf8);
        }
        return str;
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        // set replaces without touching modCount, since the size does not change.
        Object previous = this.list.set(i, str);
        String str2;
        if (previous instanceof String) {
            str2 = (String) previous;
        } else if (previous instanceof com.google.android.gms.internal.measurement.zzka) {
            str2 = ((com.google.android.gms.internal.measurement.zzka) previous).zzm(ProtoCharsets.utf8);
        } else {
            byte[] bytes = (byte[]) previous;
            str2 = new String(bytes, ProtoCharsets.utf8);
        }
        return str2;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
