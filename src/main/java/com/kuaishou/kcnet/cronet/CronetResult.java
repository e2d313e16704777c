/*
 * Mutable holder that ResponseCallback fills from one terminal Cronet callback and CronetBridge
 * reads after the latch; errorCode stays -1 until such a callback runs, and is 0 only on success.
 */
package com.kuaishou.kcnet.cronet;

import java.util.List;
import java.util.Map;

import org.chromium.net.RequestFinishedInfo;

public final class CronetResult {
    // 是否异常
    public int errorCode = -1;
    // 响应时间
    public long responseTime = 0L;
    // 响应码
    public int statusCode;
    // 报文头
    public List<Map.Entry<String, String>> headers;
    // 协商协议
    public String negotiatedProtocol;
    // 状态文本
    public String statusText;
    // 报文体
    public byte[] body;
    // 指标
    public RequestFinishedInfo.Metrics metrics;
}
