/*
 * Event of type 1 for one stage of frame work, whose text form is the stage name joined by ":" to
 * the formatted stack trace. Stage codes 0 to 6 map, in order, to input, animation, inflate,
 * measure, layout, draw and commit.
 */
package kuaishou.perf.block.systrace.record.event;

import kuaishou.perf.util.tool.StackTraceUtils;

public final class FrameEvent extends BaseEvent {

    public FrameEvent() {
        super(1);
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public final String toString() {
        String stage;
        // Codes outside 0 to 6 fall through to "unknown". For example, stage 4 with a stack gives
        // "layout:" followed by the formatted frames.
        switch (this.stage) {
            case 0: {
                stage = "input";
                break;
            }

            case 1: {
                stage = "animation";
                break;
            }

            case 2: {
                stage = "inflate";
                break;
            }

            case 3: {
                stage = "measure";
                break;
            }

            case 4: {
                stage = "layout";
                break;
            }

            case 5: {
                stage = "draw";
                break;
            }

            case 6: {
                stage = "commit";
                break;
            }

            default: {
                stage = "unknown";
                break;
            }
        }

        return stage + ":" + StackTraceUtils.formatStackTrace(stackTrace);
    }
}
