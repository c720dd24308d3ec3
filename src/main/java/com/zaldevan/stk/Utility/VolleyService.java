package com.zaldevan.stk.Utility;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zaldevan.stk.Interface.IResult;

/**
 * Sends GET requests with Volley and hands each answer, or its error, to the IResult with the
 * request id it was sent with.
 */
public class VolleyService {
    private final IResult mResultCallback;
    private final Context mContext;

    public VolleyService(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    public void getDataVolley(final int requestId, String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mResultCallback.notifySuccess(requestId, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mResultCallback.notifyError(requestId, error);
                    }
                });
        Volley.newRequestQueue(mContext).add(request);
    }
}
