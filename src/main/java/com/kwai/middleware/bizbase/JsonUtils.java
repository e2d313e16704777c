package com.kwai.middleware.bizbase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * JSON text of request values, as {@link BizClient#toJson} writes it: null gives "{}".
 */
public final class JsonUtils {
  private JsonUtils() {
  }

  @NonNull
  public static <T> String toJson(@Nullable T obj) {
    return BizClient.toJson(obj);
  }
}
