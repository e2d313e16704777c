package com.smile.gifshow.annotation.provider;

/**
 * Supplies an object on each call to get, for a registry that builds its entries on demand.
 */
public interface ObjectProvider {
  Object get();
}
