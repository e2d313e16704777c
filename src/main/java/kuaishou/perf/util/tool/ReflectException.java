/*
 * Unchecked exception that keeps the failure beneath it as its cause, with or without a message.
 */
package kuaishou.perf.util.tool;

/** A reflective access that failed. */
public class ReflectException extends RuntimeException {

    public ReflectException(Throwable cause) {
        super(cause);
    }

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }
}
