/*
 * Presents an AsyncListDiffer's current list as a List by forwarding every call to getCurrentList
 * at call time, so the proxy follows list swaps without being rebuilt. getCurrentList yields
 * either Collections.emptyList or an unmodifiable view, so the mutating methods cannot change the
 * differ's list. On the unmodifiable view they throw UnsupportedOperationException. The differ's
 * own fields are never touched, and diffs and notifications come only from its submit methods.
 */
package com.velbeno.gifshow.recycler.diff;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public final class ReadOnlyListProxy<T> implements List<T> {
    /**
     * Only getCurrentList is called on it, never currentList, so every read goes through the
     * read-only view.
     */
    private final AsyncListDiffer<T> holder;

    public ReadOnlyListProxy(AsyncListDiffer<T> asyncListDiffer) {
        this.holder = asyncListDiffer;
    }

    @Override
    public final int size() {
        return this.holder.getCurrentList().size();
    }

    @Override
    public final boolean isEmpty() {
        return this.holder.getCurrentList().isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.holder.getCurrentList().contains(obj);
    }

    @Override
    @NonNull
    public final Iterator<T> iterator() {
        // The iterator is bound to the list that is current at this call; if the differ swaps
        // lists mid-iteration, the iterator keeps walking the old one.
        return this.holder.getCurrentList().iterator();
    }

    @Override
    public final void forEach(Consumer<? super T> consumer) {
        this.holder.getCurrentList().forEach(consumer);
    }

    @Override
    @NonNull
    public final Object[] toArray() {
        return this.holder.getCurrentList().toArray();
    }

    @Override
    @NonNull
    public final <A> A[] toArray(@NonNull A[] aArr) {
        return this.holder.getCurrentList().toArray(aArr);
    }

    @Override
    public final boolean add(T t) {
        // The add, remove, set, clear, sort and replaceAll forwards below go to the same read-only
        // list, so none of them reaches the differ's underlying list or its adapter.
        return this.holder.getCurrentList().add(t);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.holder.getCurrentList().remove(obj);
    }

    @Override
    public final boolean containsAll(@NonNull Collection<?> collection) {
        return this.holder.getCurrentList().containsAll(collection);
    }

    @Override
    public final boolean addAll(@NonNull Collection<? extends T> collection) {
        return this.holder.getCurrentList().addAll(collection);
    }

    @Override
    public final boolean addAll(int i, @NonNull Collection<? extends T> collection) {
        return this.holder.getCurrentList().addAll(i, collection);
    }

    @Override
    public final boolean removeAll(@NonNull Collection<?> collection) {
        return this.holder.getCurrentList().removeAll(collection);
    }

    @Override
    public final boolean retainAll(@NonNull Collection<?> collection) {
        return this.holder.getCurrentList().retainAll(collection);
    }

    @Override
    public final void replaceAll(UnaryOperator<T> unaryOperator) {
        this.holder.getCurrentList().replaceAll(unaryOperator);
    }

    @Override
    public final void sort(Comparator<? super T> comparator) {
        this.holder.getCurrentList().sort(comparator);
    }

    @Override
    public final void clear() {
        this.holder.getCurrentList().clear();
    }

    @Override
    public final T get(int i) {
        // Each call reads the current list again, so a size taken before a diff is applied may not
        // match an index used after it. Pair size and get within one main-thread run, where no
        // swap can happen in between.
        return this.holder.getCurrentList().get(i);
    }

    @Override
    public final T set(int i, T t) {
        return this.holder.getCurrentList().set(i, t);
    }

    @Override
    public final void add(int i, T t) {
        this.holder.getCurrentList().add(i, t);
    }

    @Override
    public final T remove(int i) {
        return this.holder.getCurrentList().remove(i);
    }

    @Override
    public final int indexOf(Object obj) {
        return this.holder.getCurrentList().indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return this.holder.getCurrentList().lastIndexOf(obj);
    }

    @Override
    @NonNull
    public final ListIterator<T> listIterator() {
        return this.holder.getCurrentList().listIterator();
    }

    @Override
    @NonNull
    public final ListIterator<T> listIterator(int i) {
        return this.holder.getCurrentList().listIterator(i);
    }

    @Override
    @NonNull
    public final List<T> subList(int fromIndex, int toIndex) {
        // The sublist is a view over the list current at this call, not over the proxy, so it does
        // not follow later swaps.
        return this.holder.getCurrentList().subList(fromIndex, toIndex);
    }

    @Override
    public final Spliterator<T> spliterator() {
        return this.holder.getCurrentList().spliterator();
    }
}
