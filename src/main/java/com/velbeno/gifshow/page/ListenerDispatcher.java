/*
 * Sends page events to the registered PageListener instances in the order they were added. The
 * list is copy-on-write, so a listener may add or remove listeners inside a callback without
 * breaking the loop. Each loop sees the list as it stood when the notify call began. Only
 * notifyLoading checks the paused flag; the other notify methods always deliver.
 */
package com.velbeno.gifshow.page;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A simple class manage {@link PageListener} registration and callbacks
 */
public final class ListenerDispatcher implements ListenerRegistry
{
    /**
     * Package-visible so that BasePageList can test whether it is empty and RetrofitPageList can
     * clear it directly.
     */
    final List<PageListener> listeners = new CopyOnWriteArrayList<>();

    private boolean paused;

    @Override
    public final void addListener( PageListener listener )
    {
        // Duplicates are ignored, so each listener is called at most once per event.
        if ( !this.listeners.contains( listener ) )
        {
            this.listeners.add( listener );
        }
    }

    @Override
    public final void removeListener( PageListener listener )
    {
        this.listeners.remove( listener );
    }

    public final void notifyLoadingChanged( boolean refresh, boolean fromCache )
    {
        Iterator iterator = this.listeners.iterator();

        while ( iterator.hasNext() )
        {
            PageListener listener = (PageListener) iterator.next();
            listener.onLoadingChanged( refresh, fromCache );
        }

    }

    public final void notifyDataChanged( boolean refresh, boolean fromCache )
    {
        Iterator iterator = this.listeners.iterator();

        while ( iterator.hasNext() )
        {
            PageListener listener = (PageListener) iterator.next();
            listener.onDataChanged( refresh, fromCache );
        }

    }

    /**
     * Called by BasePageList after every change to its items, with true only after clear.
     */
    public final void notifyLoading( boolean refresh )
    {
        if ( !this.paused )
        {
            Iterator iterator = this.listeners.iterator();

            while ( iterator.hasNext() )
            {
                PageListener listener = (PageListener) iterator.next();
                listener.onLoading( refresh );
            }
        }

    }

    public final void notifyError( boolean refresh, Throwable error )
    {
        Iterator iterator = this.listeners.iterator();

        while ( iterator.hasNext() )
        {
            PageListener listener = (PageListener) iterator.next();
            listener.onError( refresh, error );
        }

    }
}
