package kuaishou.perf.activity.hook;

/**
 * Listener types of the window manager hook: the proxied window manager reports each view root
 * it adds.
 */
public final class HookArrayList {

    private HookArrayList() {
    }

    public interface ViewRootListener {
        /**
         * Called with the ViewRootImpl object just added to the window manager.
         */
        void onViewRootAdded(Object viewRootImpl);
    }
}
