/*
 * Reply body for app verification, read by Gson; redirectUrl is null when absent.
 */
package com.qualedor.datahelper.backend.verify.model;

import com.google.gson.annotations.SerializedName;

public class VerifyResponse {
    @SerializedName("redirectUrl")
    public String redirectUrl;
}
