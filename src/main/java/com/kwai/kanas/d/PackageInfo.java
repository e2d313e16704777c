/*
 * Immutable description of one logged action: event type, action, optional extra JSON, page URL
 * and duration, version and type codes, count and common params. builder() presets an empty
 * action, version and type codes 1, count 1 and default CommonParams, leaving eventType as the
 * value a caller must supply.
 */
package com.kwai.kanas.d;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.azeroth.utils.StringUtils;

/**
 * PackageInfo, 包裹住打群点事件信息
 */
@AutoValue
public abstract class PackageInfo {

    public static Builder builder() {
        return new AutoValue_PackageInfo.Builder()
                .action("")
                .versionCode(1)
                .typeCode(1)
                .count(1)
                .commonParams(CommonParams.builder().build());
    }

    /**
     * 操作名称
     *
     * @return 操作名称
     */
    public abstract String eventType();

    /**
     * 操作动作
     *
     * @return 操作动作
     */
    public abstract String action();

    /**
     * 附加信息
     *
     * @return 附加信息
     */
    @Nullable
    public abstract String extraJson();

    /**
     * 页面URL
     *
     * @return 页面URL
     */
    @Nullable
    public abstract String pageUrl();

    /**
     * 版本编码
     *
     * @return 版本编码
     */
    public abstract Integer versionCode();

    /**
     * 类型编码
     *
     * @return 类型编码
     */
    public abstract Integer typeCode();

    /**
     * 次数
     *
     * @return 次数
     */
    public abstract int count();

    /**
     * 时长
     *
     * @return 时长
     */
    @Nullable
    public abstract Long duration();

    /**
     * 扩展参数
     *
     * @return 扩展参数
     */
    public abstract CommonParams commonParams();

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Package-private getters let build read action and eventType before the object is built.
         */
        abstract String action();

        public abstract Builder action(String action);

        abstract String eventType();

        public abstract Builder extraJson(@Nullable String extraJson);

        public abstract Builder pageUrl(@Nullable String pageUrl);

        public abstract Builder versionCode(Integer versionCode);

        public abstract Builder typeCode(Integer typeCode);

        public abstract Builder count(int count);

        public abstract Builder duration(@Nullable Long duration);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract Builder eventType(String eventType);

        abstract PackageInfo autoBuild();

        /**
         * Stores the bundle's parsed form as extraJson, replacing any value set earlier.
         */
        public final Builder bundle(@Nullable Bundle bundle) {
            return extraJson(BundleParser.parse(bundle));
        }

        public final PackageInfo build() {
            // An empty action is replaced by the event type, e.g. eventType "click" with no action
            // gives action "click"; this must happen before autoBuild because the result is
            // immutable.
            if (StringUtils.isEmpty(action())) {
                action(eventType());
            }
            PackageInfo packageInfo = autoBuild();
            // count is a primitive int and is boxed here, so its entry cannot be null.
            Preconditions.checkAllNotNull(packageInfo.eventType(), packageInfo.action(), packageInfo.versionCode(),
                    packageInfo.typeCode(), packageInfo.count());
            return packageInfo;
        }
    }
}
