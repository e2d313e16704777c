package com.velbeno.gifshow.tube2.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {
    /** Formats time, given in unit, with pattern; a time of zero or less (none set) gives "". */
    @JvmStatic
    fun formatTime(time: Long, unit: TimeUnit, pattern: String): String {
        if (time <= 0) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(unit.toMillis(time)))
    }
}
