package com.velbeno.gifshow.log.policy;

/** How logs are kept and sent: saved, saved as delayed or dropped; uploaded or not. */
public final class LogPolicy {

    public enum Save {
        DEFAULT,
        DELAY,
        DROP
    }

    public enum Upload {
        DEFAULT,
        NONE
    }

    /** Save and upload every log. */
    public static final LogPolicy DEFAULT = new LogPolicy(Save.DEFAULT, Upload.DEFAULT);

    private final Save savePolicy;
    private final Upload uploadPolicy;

    public LogPolicy(Save savePolicy, Upload uploadPolicy) {
        this.savePolicy = savePolicy;
        this.uploadPolicy = uploadPolicy;
    }

    public Save getSavePolicy() {
        return savePolicy;
    }

    public Upload getUploadPolicy() {
        return uploadPolicy;
    }
}
