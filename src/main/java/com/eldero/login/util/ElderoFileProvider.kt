/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.eldero.login.util

import android.support.v4.content.FileProvider

class ElderoFileProvider : FileProvider() {
}
