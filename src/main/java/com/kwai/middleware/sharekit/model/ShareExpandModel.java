package com.kwai.middleware.sharekit.model;

/**
 * ShareMessage 扩展字段
 **/
public interface ShareExpandModel {

}
