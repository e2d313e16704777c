/*
 * Holds the single image format constant that KpgFormatChecker returns for matching data.
 */
package com.kwai.sdk.libkpg;

import com.facebook.imageformat.ImageFormat;

public final class KpgImageFormat {

    public static final ImageFormat KPG = new ImageFormat("KPG", "kpg");

}
