/*
 * Collects String and Int entries into one Android Bundle through chained calls, with each put
 * returning the same builder, and hands that Bundle back from build.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle

class BundleBuilder {
    private val bundle: Bundle by lazy { Bundle() }

    /**
     * 向 bundle 中添加 String 键值对
     *
     * @param key key
     * @param value value
     * @return this
     */
    fun putString2(key: String, value: String): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    /**
     * 向 bundle 中添加 Int 键值对
     *
     * @param key key
     * @param value value
     * @return this
     */
    fun putInt2(key: String, value: Int): BundleBuilder {
        bundle.putInt(key, value)
        return this
    }

    /**
     * 完成创建并返回 bundle
     *
     * @return bundle
     */
    fun putString(key: String, value: String): BundleBuilder = putString2(key, value)

    fun putInt(key: String, value: Int): BundleBuilder = putInt2(key, value)

    fun build(): Bundle {
        // Returns the same instance every time, so puts made after build still change a Bundle
        // already handed out.
        return bundle
    }
}
