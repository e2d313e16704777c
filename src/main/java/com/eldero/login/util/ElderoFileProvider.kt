/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.eldero.login.util

import androidx.core.content.FileProvider

class ElderoFileProvider : FileProvider() {
}
