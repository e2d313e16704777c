/*
 * IOException that keeps its own cause, reason text and reason code. The cause is stored in a
 * field and also handed to Throwable.initCause by reflection, and the printStackTrace overloads
 * look up getStackTrace reflectively, printing the cause themselves only when that lookup fails.
 */
package com.kwai.quic.httpparse;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

public class HttpException extends IOException {
    private final Throwable cause;
    private String reason;
    /**
     * Stays 200 unless setReasonCode changes it.
     */
    private int reasonCode = 200;

    public HttpException() {
        this.cause = null;
    }

    public HttpException(String message) {
        super(message);
        this.cause = null;
    }

    public HttpException(String message, Throwable cause) {
        super(message);
        this.cause = cause;

        try
        {
            // Any failure of this reflective call is swallowed; the cause field still holds the
            // value for getCause.
            Method method = Throwable.class.getMethod("initCause", Throwable.class);
            method.invoke(this, cause);
        }
        catch (Exception e)
        {
            // ignore failure
        }
    }

    /**
     * Returns the field rather than Throwable's own cause, so it is null for the constructors that
     * take no cause.
     */
    public Throwable getCause()
    {
        return cause;
    }

    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    public void printStackTrace(PrintStream ps)
    {
        try
        {
            // When getStackTrace exists, the superclass output already includes the cause chain
            // through getCause; otherwise the catch prints the cause after a "Caused by: " label.
            getClass().getMethod("getStackTrace", new Class[0]);

            super.printStackTrace(ps);
        }
        catch (Exception e)
        {
            super.printStackTrace(ps);

            if (cause != null)
            {
                ps.print("Caused by: ");
                cause.printStackTrace(ps);
            }
        }
    }

    @Override
    public void printStackTrace(PrintWriter pw) {
        try
        {
            getClass().getMethod("getStackTrace", new Class[0]);
            super.printStackTrace(pw);
        } catch (Exception e) {
            super.printStackTrace(pw);

            if (cause != null)
            {
                pw.print("Caused by: ");
                cause.printStackTrace(pw);
            }
        }
    }

    /**
     * Sets the reason.
     * @param reason the reason
     */
    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }

    /**
     * Stores the reason code for this exception.
     *
     * @param rc The reason code.
     */
    @SuppressWarnings("unused")
    public void setReasonCode(int rc) {
        reasonCode = rc;
    }

    /**
     * Returns the reason code; defaults to 200.
     *
     * @return int The reason code.
     */
    public int getReasonCode() {
        return reasonCode;
    }
}
