/*
 * Holds the loaded items and a ListenerDispatcher that subclasses share. Every change to the items
 * notifies listeners through notifyLoading: true after clear, false after add, addAll or a
 * successful remove. getItems hands out a copy, so callers never change the list itself. When the
 * last listener is removed, the onEmpty hook runs so subclasses can stop pending work.
 */
package com.velbeno.gifshow.page;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageList<PAGE, MODEL>
    implements PageList<PAGE, MODEL>
{

    protected final List<MODEL> items = new ArrayList<>();

    protected final ListenerDispatcher dispatcher = new ListenerDispatcher();

    public BasePageList()
    {
    }

    @Override
    public final void addListener( @NonNull PageListener listener )
    {
        this.dispatcher.addListener( listener );
    }

    @Override
    public final void removeListener( PageListener listener )
    {
        this.dispatcher.removeListener( listener );
        // Checked after every removal, so onEmpty can run more than once, even for a listener that
        // was never registered.
        if ( this.dispatcher.listeners.isEmpty() )
        {
            this.onEmpty();
        }

    }

    @Override
    public final void clear()
    {
        this.items.clear();
        this.dispatcher.notifyLoading( true );
    }

    @Override
    public final boolean isEmpty()
    {
        return this.items.isEmpty();
    }

    @Override
    public final List<MODEL> getItems()
    {
        // The copy is sized to the current count, and later changes to items do not reach the
        // caller.
        ArrayList<MODEL> snapshot = new ArrayList( this.items.size() );
        snapshot.addAll( this.items );
        return snapshot;
    }

    public final void add( MODEL item )
    {
        this.items.add( item );
        this.dispatcher.notifyLoading( false );
    }

    @Override
    public final boolean remove( MODEL item )
    {
        boolean removed = this.items.remove( item );
        if ( removed )
        {
            // Listeners hear nothing when the item was not in the list.
            this.dispatcher.notifyLoading( false );
        }

        return removed;
    }

    @Override
    public final void addAll( List<MODEL> items )
    {
        this.items.addAll( items );
        this.dispatcher.notifyLoading( false );
    }

    /**
     * Called when the last listener has been removed
     */
    public void onEmpty()
    {
    }
}
