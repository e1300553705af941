/*
 * Sends the app's package name to a verification endpoint and may pick up a redirect URL from the
 * reply. verifyApp returns at once, because the POST is queued on OkHttp and its result arrives
 * later on a callback thread. A non-empty redirectUrl in a successful reply is handed to
 * ApiClientFactory.setRedirectUrl. Every failure is only logged, so callers never learn the
 * outcome.
 */
package com.qualedor.datahelper.backend.verify;

import com.base.context.ContextHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.qualedor.datahelper.ResourceIds.StringIds;
import com.qualedor.datahelper.backend.verify.model.VerifyRequest;
import com.qualedor.datahelper.backend.verify.model.VerifyResponse;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.PermissionUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AppVerifier {
    private static final String TAG = AppVerifier.class.getSimpleName();

    public static void verifyApp(){
        // Without both permissions the method does nothing and sends no request.
        if (PermissionUtil.hasInternetPermission() && PermissionUtil.hasNetworkStatePermission()) {
            try {
                final Gson gson = new Gson();
                // The body has the form {"packageName": "<name>"}, using the field name from
                // VerifyRequest.
                String verifyApp = gson.toJson(new VerifyRequest(ContextHelper.getPackageName()));
                OkHttpClient client = ApiClientFactory.getHttpClient();
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, verifyApp);
                Request request = new Request.Builder()
                        .url(ContextHelper.getString(StringIds.verify_app_url))
                        .post(body)
                        .addHeader("content-type", "application/json; charset=utf-8")
                        .build();

                // Going through FirebasePerfOkHttpClient lets Firebase Performance time the call;
                // the Callback still receives the normal OkHttp results.
                FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        DebugLogger.logException(e);
                    }

                    @Override
                    public void onResponse(Call call, Response responseMessage) {
                        try {
                            // For non-2xx replies, both the status message and the raw body are
                            // logged, and nothing is parsed.
                            if(!responseMessage.isSuccessful()) {
                                DebugLogger.logDebug(TAG, "Failure!");
                                DebugLogger.logErrorWithTag(TAG, responseMessage.message());
                                String responseString = responseMessage.body().string();
                                DebugLogger.logErrorWithTag(TAG, responseString);
                            } else {
                                String responseString = responseMessage.body().string();
                                // A null or malformed body throws, or leaves verifyResponse null;
                                // either way the error falls into the catch below and is only
                                // logged.
                                VerifyResponse verifyResponse = gson.fromJson(responseString, VerifyResponse.class);
                                String redirectUrl = verifyResponse.redirectUrl;
                                DebugLogger.logDebug(TAG, "Success!");
                                DebugLogger.logDebug(TAG, redirectUrl);
                                // A null or empty redirectUrl leaves whatever URL ApiClientFactory
                                // already holds unchanged.
                                if (redirectUrl != null && !redirectUrl.equals("")) {
                                    ApiClientFactory.setRedirectUrl(redirectUrl);
                                }
                            }
                        } catch (Exception e){
                            DebugLogger.logException(e);
                        }
                    }
                });
            } catch (Exception ignored) { }
        }
    }
}
