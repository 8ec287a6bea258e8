/*
 * Holds one string that Gson reads from the JSON key string or from any of the four alternate
 * keys.
 */
package com.quanora.dragonservicecenter.bean;

import com.google.gson.annotations.SerializedName;

public class SimpleString {
    @SerializedName(alternate = {"checkMessage", "studentId", "captcha", "fileUrl"}, value = "string")
    public String string;
}
