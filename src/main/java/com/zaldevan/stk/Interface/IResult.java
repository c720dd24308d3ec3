/*
 * Callback for a request's outcome: the raw String response, or a VolleyError, tagged with the
 * request type.
 */
package com.zaldevan.stk.Interface;

import com.android.volley.VolleyError;

public interface IResult {
    public void notifySuccess(int requestType,String response);
    public void notifyError(int requestType,VolleyError error);
}
