/*
 * Wraps another PageList and shows its items as a different model type. Paging calls, state
 * queries and listener registration go straight to source. Only getItems, remove and addAll pass
 * through converters: fromSource turns source items into MODEL, and toSource turns them back.
 * Without the needed converter, getItems returns null, remove returns false and addAll does
 * nothing.
 */
package com.velbeno.gifshow.pagelist.convert;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListener;

import java.util.List;

public final class ConvertedPageList<PAGE, MODEL> implements PageList<PAGE, MODEL>
{
    /**
     * Shared converter that returns every item unchanged.
     */
    private static final Converter IDENTITY_CONVERTER = IdentityConverter.INSTANCE;

    private PageList<PAGE, ?> source;
    private Converter<?, MODEL> fromSource;
    private Converter<MODEL, ?> toSource;

    public ConvertedPageList( PageList<PAGE, ?> source, Converter<?, MODEL> fromSource, Converter<MODEL, ?> toSource )
    {
        this.source = source;
        this.fromSource = fromSource;
        this.toSource = toSource;
    }

    /**
     * Pass-through used by IdentityConverter.convert.
     */
    static final Object identity( Object obj )
    {
        return obj;
    }

    @Override
    public final boolean hasMore()
    {
        return this.source.hasMore();
    }

    @Override
    public final void refresh()
    {
        this.source.refresh();
    }

    @Override
    public final void invalidate()
    {
        this.source.invalidate();
    }

    @Override
    public final boolean isEmpty()
    {
        return this.source.isEmpty();
    }

    @Override
    public final void load()
    {
        this.source.load();
    }

    @Override
    public final void clear()
    {
        this.source.clear();
    }

    @Override
    public final PAGE getLastPage()
    {
        return this.source.getLastPage();
    }

    @Override
    public final void addListener( PageListener listener )
    {
        this.source.addListener( listener );
    }

    @Override
    public final void removeListener( PageListener listener )
    {
        this.source.removeListener( listener );
    }

    @Override
    public final List<MODEL> getItems()
    {
        // The casts only satisfy the compiler. Whoever builds the wrapper must make fromSource
        // accept the element type that source really holds.
        return this.fromSource != null ? ( (Converter<Object, MODEL>) this.fromSource ).convertList( ( (PageList<PAGE, Object>) this.source ).getItems() ) : null;
    }

    @Override
    public final boolean remove( MODEL item )
    {
        // The item is converted back to the source type and removed there by equality, so toSource
        // must produce an element equal to the stored one.
        return this.toSource != null ? ( (PageList<PAGE, Object>) this.source ).remove( toSource.convert( item ) ) : false;
    }

    @Override
    public final void addAll( List<MODEL> items )
    {
        if ( this.toSource != null )
        {
            ( (PageList<PAGE, Object>) this.source ).addAll( ( (Converter<MODEL, Object>) this.toSource ).convertList( items ) );
        }

    }


    public interface Converter<T, M>
    {
        M convert( T item );

        List<M> convertList( List<T> items );
    }
}
