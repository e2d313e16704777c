package com.velbeno.gifshow.page;

/**
 * Page Event Callbacks
 */
public interface PageListener
{
    /**
     * Local items changed, {@code refresh} is true after clearing
     */
    void onLoading( boolean refresh );

    /**
     * Loading error
     */
    void onError( boolean refresh, Throwable error );

    /**
     * A page request is about to start
     */
    void onDataChanged( boolean refresh, boolean fromCache );

    /**
     * A page has been loaded
     */
    void onLoadingChanged( boolean refresh, boolean fromCache );
}
