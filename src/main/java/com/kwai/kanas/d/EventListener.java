/*
 * Marker listener with no methods; KanasConfig.defaults() installs an empty one.
 */
package com.kwai.kanas.d;

public interface EventListener {

}
