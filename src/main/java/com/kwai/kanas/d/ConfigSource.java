package com.kwai.kanas.d;

/**
 * 远程配置
 *
 */
public interface ConfigSource {

}
