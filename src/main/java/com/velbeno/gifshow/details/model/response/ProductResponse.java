/*
 * Gson response body that maps the JSON field "product" onto a QPhoto.
 */
package com.velbeno.gifshow.details.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;

public class ProductResponse implements Serializable {

    @SerializedName("product")
    public QPhoto qPhoto;
}
