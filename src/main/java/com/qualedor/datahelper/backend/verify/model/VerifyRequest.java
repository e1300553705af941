/*
 * Request body for app verification, serialized by Gson as {"packageName": ...}.
 */
package com.qualedor.datahelper.backend.verify.model;

import com.google.gson.annotations.SerializedName;

public class VerifyRequest {
    @SerializedName("packageName")
    public String packageName;

    public VerifyRequest(String packageName) {
        this.packageName = packageName;
    }
}
