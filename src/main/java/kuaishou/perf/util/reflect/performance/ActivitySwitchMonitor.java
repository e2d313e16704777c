/*
 * Exposes reflective handles for a class that RefClass.load resolves from a name string; the
 * static constructor and method fields carry @MethodParams annotations giving their parameter
 * types: Context for the constructor, Activity and String for the method.
 */
package kuaishou.perf.util.reflect.performance;

import android.app.Activity;
import android.content.Context;

import kuaishou.perf.util.reflect.MethodParams;
import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefConstructor;
import kuaishou.perf.util.reflect.RefMethod;

public class ActivitySwitchMonitor {
  public static final Class<?> TYPE = RefClass.load(ActivitySwitchMonitor.class, "kuaishou.perf.activity.ActivitySwitchMonitor");
  
  @MethodParams(Context.class)
  public static RefConstructor mCtor;
  
  @MethodParams({Activity.class, String.class})
  public static RefMethod onCustomEvent;
}
