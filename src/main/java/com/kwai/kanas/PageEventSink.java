/*
 * Receives page show events for a PageRecord, together with action, URL type and optional extra
 * values.
 */
package com.kwai.kanas;

import com.kwai.kanas.page.PageRecord;

/**
 * 页面事件下沉接口。
 */
public interface PageEventSink {

    void addPageShowEvent(PageRecord pageInfo, int action, int urlType,
            Integer action2, Integer status, Long value, boolean isInterrupt, boolean isAttach);

}
