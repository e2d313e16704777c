/*
 * Gson reply holding one product, read from the JSON key product into a QPhoto.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;

public class ProductResponse implements Serializable {
    @SerializedName("product")
    public QPhoto qPhoto;
}
