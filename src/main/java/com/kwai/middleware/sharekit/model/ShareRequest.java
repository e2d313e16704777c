/*
 * Abstract share request holding a share type, two flags and the message to send. builder()
 * returns an AutoValue_ShareRequest builder with both flags already set, so build() still needs
 * setShareType and setMessage; leaving out setShareType makes build throw IllegalStateException
 * naming shareType.
 */
package com.kwai.middleware.sharekit.model;

public abstract class ShareRequest {

    /**
     * Get the instance of builder to build instance of ShareRequest.
     *
     * @return the builder to build instance of ShareRequest.
     */
    public static Builder builder() {
        return new AutoValue_ShareRequest.Builder()
                .setThroughSystemShare(false)
                .setOnlyClientShare(false);
    }

    public abstract int getShareType();

    public abstract boolean isThroughSystemShare();

    public abstract boolean isOnlyClientShare();

    public abstract ShareMessage getMessage();

    public abstract static class Builder {

        /**
         * Returns an instance of ShareRequest.
         */
        public final ShareRequest build() {
            return buildInternal();
        }

        public abstract Builder setShareType(int shareType);


        public abstract Builder setMessage(ShareMessage message);

        public abstract Builder setThroughSystemShare(boolean throughSystemShare);

        public abstract Builder setOnlyClientShare(boolean onlyClientShare);

        abstract ShareRequest buildInternal();

    }
}
