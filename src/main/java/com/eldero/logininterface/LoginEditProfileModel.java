/*
 * Holds the profile fields a user edits at login: nickname, gender, birthday, avatar icons, locale
 * and signature, plus a third-party-origin flag. The @Parcel annotation lets
 * LoginEditProfileModel$$Parcelable serialize the public fields directly.
 */
package com.eldero.logininterface;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.model.CDNUrl;

import org.parceler.Parcel;

@Parcel
public class LoginEditProfileModel {

    /**
     * Single-letter gender codes; new models start as GENDER_UNKNOWN.
     */
    public static final String GENDER_MALE = "M";

    public static final String GENDER_FEMALE = "F";

    public static final String GENDER_UNKNOWN = "U";

    public static final String DEFAULT_BIRTHDAY = "2000-01-01";

    @Nullable
    public String nickName = null;

    @Nullable
    public String gender = GENDER_UNKNOWN;

    @Nullable
    public String birthday = DEFAULT_BIRTHDAY;

    @Nullable
    public CDNUrl[] icons = null;

    @Nullable
    public String locale = null;

    @Nullable
    public String signature = null;

    public boolean isFromThird = false;

    public LoginEditProfileModel() {
    }

    /**
     * Null arguments replace the field defaults, so passing a null gender leaves gender null, not
     * "U". isFromThird stays false.
     */
    public LoginEditProfileModel(@Nullable String nickName,
                                 @Nullable String gender,
                                 @Nullable String birthday,
                                 @Nullable CDNUrl[] icons,
                                 @Nullable String locale,
                                 @Nullable String signature) {
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.icons = icons;
        this.locale = locale;
        this.signature = signature;
    }

    /**
     * Copies every field, including isFromThird. The icons array reference is shared, not cloned,
     * so changing an element affects both models.
     */
    public LoginEditProfileModel(LoginEditProfileModel model) {
        this(model.nickName, model.gender, model.birthday, model.icons, model.locale, model
                .signature);
        this.isFromThird = model.isFromThird;
    }
}
