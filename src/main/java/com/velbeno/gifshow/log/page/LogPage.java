/*
 * Describes the page an event is reported from, as an immutable value. Callers get a builder from
 * newBuilder, set the required page ID and category plus optional sub-pages and params, and call
 * build. newBuilder hands back LogPageImpl's builder, which creates the instances. Getters marked
 * Nullable return null when the value was never set.
 */
package com.velbeno.gifshow.log.page;

import androidx.annotation.Nullable;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * 用于上报页面事件时使用的参数。
 *
 */
public abstract class LogPage {

    /**
     * Starts every builder with status 1. setStatus exists only on the concrete builder, so
     * callers working through this abstract Builder type cannot change it.
     */
    public static Builder newBuilder() {
        return new LogPageImpl.Builder()
                .setStatus(1);
    }

    /**
     * 页面 ID
     */
    public abstract int getPage();

    /**
     * 页面类型
     */
    public abstract int getCategory();

    /**
     * 子页 ID
     */
    @Nullable
    public abstract String getSubPages();

    /**
     * 页面参数
     *
     * <p>默认值为 null
     */
    @Nullable
    public abstract String getParams();

    @Nullable
    public abstract String getExtraName();

    @Nullable
    public abstract Integer getStatus();

    @Nullable
    public abstract ClientEvent.ElementPackage getElementPackage();

    @Nullable
    public abstract ClientContent.ContentPackage getContentPackage();

    @Nullable
    public abstract ClientContentWrapper.ContentWrapper getContentWrapper();

    @Nullable
    public abstract ClientEvent.ExpTagTrans getExpTagTrans();

    /**
     * 离开本页的时候，进入下一页 content package
     */
    @Nullable
    public abstract ClientContent.ContentPackage getContentPackageOnLeave();

    /**
     * 进入页面到触发当前事件的时长
     */
    @Nullable
    public abstract Long getCreateDuration();

    /**
     * build throws IllegalStateException if setPage or setCategory was not called; the other
     * setters may be skipped.
     */
    public abstract static class Builder {

        public abstract Builder setPage(int pageId);

        public abstract Builder setCategory(int category);

        public abstract Builder setSubPages(String subPages);

        public abstract Builder setParams(String params);

        public abstract LogPage build();
    }
}
