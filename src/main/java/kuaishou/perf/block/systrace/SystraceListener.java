/*
 * Callbacks for trace section begins and ends by tag, plus a notice that the hook was installed.
 */
package kuaishou.perf.block.systrace;

public interface SystraceListener {

    void onEnd(long tag);

    void onBegin(long tag, String sectionName);

    void onHookSuccess();
}
