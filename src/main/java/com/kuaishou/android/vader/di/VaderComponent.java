/*
 * Entry point of the object graph, whose one method returns the logging service.
 */
package com.kuaishou.android.vader.di;

import com.kuaishou.android.vader.service.VaderService;

public interface VaderComponent {
  VaderService getService();
}
