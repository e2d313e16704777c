package com.velbeno.retrofit.model;

/** The server reply under the name some services declare; same as {@link ApiResponse}. */
public class Response<T> extends ApiResponse<T> {
}
