/*
 * Converter that returns each item unchanged; convertList copies the items into a new ArrayList.
 */
package com.velbeno.gifshow.pagelist.convert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class IdentityConverter implements ConvertedPageList.Converter
{
    /**
     * The single shared instance; the private constructor keeps others from being made.
     */
    static final ConvertedPageList.Converter INSTANCE = new IdentityConverter();

    private IdentityConverter()
    {
    }

    @Override
    public final Object convert( Object item )
    {
        return ConvertedPageList.identity( item );
    }

    @Override
    public final List convertList( List items )
    {
        ArrayList target = new ArrayList();
        // Null or empty input gives a new empty list, never null.
        if ( items != null && !items.isEmpty() )
        {
            Iterator iterator = items.iterator();

            while ( iterator.hasNext() )
            {
                Object item = iterator.next();
                target.add( convert( item ) );
            }
        }

        return target;
    }
}
