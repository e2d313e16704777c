// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk, old IWeiboShareAPI line), which no registry serves.
package com.sina.weibo.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WebpageObject extends BaseMediaObject {
    public static final Parcelable.Creator<WebpageObject> CREATOR = new Parcelable.Creator<WebpageObject>() {
        @Override
        public WebpageObject createFromParcel(Parcel in) {
            return new WebpageObject(in);
        }

        @Override
        public WebpageObject[] newArray(int size) {
            return new WebpageObject[size];
        }
    };

    public WebpageObject() {
    }

    WebpageObject(Parcel in) {
        super(in);
    }
}
