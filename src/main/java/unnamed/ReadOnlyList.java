/*
 * List wrapper that takes a list, keeps an unmodifiable view of it, and forwards every List method
 * to that view. Reads therefore reflect later changes made through the original list, and each
 * mutating call throws UnsupportedOperationException instead of changing anything. It declares
 * RandomAccess whatever list it wraps.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    /**
     * Built by Collections.unmodifiableList, which throws NullPointerException for a null
     * argument.
     */
    public final List<E> delegate;

    public ReadOnlyList(List<E> list) {
        this.delegate = Collections.unmodifiableList(list);
    }

    /**
     * Throws UnsupportedOperationException from the view; the same holds for addAll, clear,
     * remove, removeAll, retainAll, set and the indexed add and remove below.
     */
    @Override // java.util.List
    public final boolean add(E e) {
        return this.delegate.add(e);
    }

    @Override // java.util.List
    public final boolean addAll(Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override // java.util.List
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.List
    public final boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    /**
     * Element-by-element comparison through the view, so this equals any List holding equal
     * elements in the same order, such as an ArrayList of the same strings.
     */
    public final boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override // java.util.List
    public final E get(int i) {
        return this.delegate.get(i);
    }

    /**
     * Delegated as well, so the hash matches that of an equal plain list, keeping equals and
     * hashCode consistent.
     */
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator<E> iterator() {
        // The returned iterator comes from the view, so its remove also throws.
        return this.delegate.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator<E> listIterator() {
        // List iterators from the view reject add, remove and set the same way.
        return this.delegate.listIterator();
    }

    @Override // java.util.List
    public final boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.List
    public final boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override // java.util.List
    public final boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override // java.util.List
    public final E set(int i, E e) {
        return this.delegate.set(i, e);
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.List
    public final List<E> subList(int i, int i2) {
        // The sub-list is likewise unmodifiable and follows the original list; bounds outside
        // 0..size throw IndexOutOfBoundsException.
        return this.delegate.subList(i, i2);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override // java.util.List
    public final void add(int i, E e) {
        this.delegate.add(i, e);
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection<? extends E> collection) {
        return this.delegate.addAll(i, collection);
    }

    @Override // java.util.List
    public final ListIterator<E> listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override // java.util.List
    public final E remove(int i) {
        return this.delegate.remove(i);
    }

    @Override // java.util.List, java.util.Collection
    public final <T> T[] toArray(T[] tArr) {
        return (T[]) this.delegate.toArray(tArr);
    }
}
