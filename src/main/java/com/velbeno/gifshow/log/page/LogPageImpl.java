/*
 * Immutable value implementation of LogPage; the constructor is private, so the nested Builder
 * creates the instances. The builder collects fields in nullable boxes. build checks that page and
 * category were set and passes everything to the constructor. The getters return the stored
 * references. equals, hashCode and toString cover all twelve fields, so two pages built from equal
 * values compare equal and hash alike.
 */
package com.velbeno.gifshow.log.page;

import androidx.annotation.Nullable;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

final class LogPageImpl extends LogPage {
    private final int page;
    private final int category;
    private final String subPages;
    private final String params;
    private final String extraName;
    private final Integer status;
    private final ClientEvent.ElementPackage elementPackage;
    private final ClientContent.ContentPackage contentPackage;
    private final ClientContentWrapper.ContentWrapper contentWrapper;
    private final ClientEvent.ExpTagTrans expTagTrans;
    private final ClientContent.ContentPackage contentPackageOnLeave;
    private final Long createDuration;
    /**
     * Stores each argument as given, without copying the protobuf messages, so later changes to a
     * passed-in message show through the getters and affect equals and hashCode.
     */
    private LogPageImpl(int page, int category, @Nullable String subPages, @Nullable String params, @Nullable String extraName, @Nullable Integer status, @Nullable ClientEvent.ElementPackage elementPackage, @Nullable ClientContent.ContentPackage contentPackage, @Nullable ClientContentWrapper.ContentWrapper contentWrapper, @Nullable ClientEvent.ExpTagTrans expTagTrans, @Nullable ClientContent.ContentPackage contentPackageOnLeave, @Nullable Long createDuration) {
        this.page = page;
        this.category = category;
        this.subPages = subPages;
        this.params = params;
        this.extraName = extraName;
        this.status = status;
        this.elementPackage = elementPackage;
        this.contentPackage = contentPackage;
        this.contentWrapper = contentWrapper;
        this.expTagTrans = expTagTrans;
        this.contentPackageOnLeave = contentPackageOnLeave;
        this.createDuration = createDuration;
    }

    @Override
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int getCategory() {
        return this.category;
    }

    @Nullable
    @Override
    public final String getSubPages() {
        return this.subPages;
    }

    @Nullable
    @Override
    public final String getParams() {
        return this.params;
    }

    @Nullable
    @Override
    public final String getExtraName() {
        return this.extraName;
    }

    @Nullable
    @Override
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    @Override
    public final ClientEvent.ElementPackage getElementPackage() {
        return this.elementPackage;
    }

    @Nullable
    @Override
    public final ClientContent.ContentPackage getContentPackage() {
        return this.contentPackage;
    }

    @Nullable
    @Override
    public final ClientContentWrapper.ContentWrapper getContentWrapper() {
        return this.contentWrapper;
    }

    @Nullable
    @Override
    public final ClientEvent.ExpTagTrans getExpTagTrans() {
        return this.expTagTrans;
    }

    @Nullable
    @Override
    public final ClientContent.ContentPackage getContentPackageOnLeave() {
        return this.contentPackageOnLeave;
    }

    @Nullable
    @Override
    public final Long getCreateDuration() {
        return this.createDuration;
    }

    /**
     * Prints every field, with null shown as the text null; protobuf fields appear through their
     * own toString.
     */
    @Override
    public final String toString() {
        return "LogPage{" + "page=" + this.page + ", category=" + this.category + ", subPages=" + this.subPages + ", params=" + this.params + ", extraName=" + this.extraName + ", status=" + this.status + ", elementPackage=" + this.elementPackage + ", contentPackage=" + this.contentPackage + ", contentWrapper=" + this.contentWrapper + ", expTagTrans=" + this.expTagTrans + ", contentPackageOnLeave=" + this.contentPackageOnLeave + ", createDuration=" + this.createDuration + "}";
    }

    /**
     * Compares against any LogPage through its getters, not only LogPageImpl, so the result also
     * depends on the other object's getters. The int fields use ==, the rest use null-safe equals,
     * where null matches only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogPage) {
            LogPage that = (LogPage) o;
            // One short-circuit chain: the first field that differs ends the comparison with
            // false.
            return this.page == that.getPage() && this.category == that.getCategory() && (this.subPages == null ? that.getSubPages() == null : this.subPages.equals(that.getSubPages())) && (this.params == null ? that.getParams() == null : this.params.equals(that.getParams())) && (this.extraName == null ? that.getExtraName() == null : this.extraName.equals(that.getExtraName())) && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus())) && (this.elementPackage == null ? that.getElementPackage() == null : this.elementPackage.equals(that.getElementPackage())) && (this.contentPackage == null ? that.getContentPackage() == null : this.contentPackage.equals(that.getContentPackage())) && (this.contentWrapper == null ? that.getContentWrapper() == null : this.contentWrapper.equals(that.getContentWrapper())) && (this.expTagTrans == null ? that.getExpTagTrans() == null : this.expTagTrans.equals(that.getExpTagTrans())) && (this.contentPackageOnLeave == null ? that.getContentPackageOnLeave() == null : this.contentPackageOnLeave.equals(that.getContentPackageOnLeave())) && (this.createDuration == null ? that.getCreateDuration() == null : this.createDuration.equals(that.getCreateDuration()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals: start at 1, multiply by 1000003, then XOR in
     * the next field's hash, with null counting as 0. For example, with page 2, 1 * 1000003 =
     * 1000003 and XOR 2 gives 1000001. The next multiply overflows int and wraps, which the
     * arithmetic allows.
     */
    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.page;
        h$ *= 1000003;
        h$ ^= this.category;
        h$ *= 1000003;
        h$ ^= this.subPages == null ? 0 : this.subPages.hashCode();
        h$ *= 1000003;
        h$ ^= this.params == null ? 0 : this.params.hashCode();
        h$ *= 1000003;
        h$ ^= this.extraName == null ? 0 : this.extraName.hashCode();
        h$ *= 1000003;
        h$ ^= this.status == null ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= this.elementPackage == null ? 0 : this.elementPackage.hashCode();
        h$ *= 1000003;
        h$ ^= this.contentPackage == null ? 0 : this.contentPackage.hashCode();
        h$ *= 1000003;
        h$ ^= this.contentWrapper == null ? 0 : this.contentWrapper.hashCode();
        h$ *= 1000003;
        h$ ^= this.expTagTrans == null ? 0 : this.expTagTrans.hashCode();
        h$ *= 1000003;
        h$ ^= this.contentPackageOnLeave == null ? 0 : this.contentPackageOnLeave.hashCode();
        h$ *= 1000003;
        h$ ^= this.createDuration == null ? 0 : this.createDuration.hashCode();
        return h$;
    }

    /**
     * Holds values until build. page and category are boxed so that null means never set; the
     * remaining fields are passed on as they are, null included.
     */
    static final class Builder extends LogPage.Builder {
        private Integer page;
        private Integer category;
        private String subPages;
        private String params;
        private String extraName;
        private Integer status;
        private ClientEvent.ElementPackage elementPackage;
        private ClientContent.ContentPackage contentPackage;
        private ClientContentWrapper.ContentWrapper contentWrapper;
        private ClientEvent.ExpTagTrans expTagTrans;
        private ClientContent.ContentPackage contentPackageOnLeave;
        private Long createDuration;

        Builder() {
        }

        @Override
        public final LogPage.Builder setPage(int page) {
            this.page = page;
            return this;
        }

        @Override
        public final LogPage.Builder setCategory(int category) {
            this.category = category;
            return this;
        }

        @Override
        public final LogPage.Builder setSubPages(@Nullable String subPages) {
            this.subPages = subPages;
            return this;
        }

        @Override
        public final LogPage.Builder setParams(@Nullable String params) {
            this.params = params;
            return this;
        }

        /**
         * Not declared on LogPage.Builder, so it can only be reached through this concrete type,
         * as newBuilder does. null is accepted and stored as is.
         */
        public final LogPage.Builder setStatus(@Nullable Integer status) {
            this.status = status;
            return this;
        }

        /**
         * Collects the names of every unset required field before throwing, so one exception lists
         * them all. For example, with neither set the message is "Missing required properties:
         * page category".
         */
        @Override
        public final LogPage build() {
            String missing = "";
            if (this.page == null) {
                missing += " page";
            }
            if (this.category == null) {
                missing += " category";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // page and category unbox to int here. The check above guarantees neither is null; a
            // null would otherwise throw NullPointerException.
            return new LogPageImpl(this.page, this.category, this.subPages, this.params, this.extraName, this.status, this.elementPackage, this.contentPackage, this.contentWrapper, this.expTagTrans, this.contentPackageOnLeave, this.createDuration);
        }
    }
}
