/*
 * Callback for a request's outcome: a parsed JSONObject on success, or a VolleyError, each tagged
 * with the request type.
 */
package com.zaldevan.stk.Interface;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface I_Jeson
{
       void notifySuccess(int requestType, JSONObject response);
       void notifyError(int requestType, VolleyError error);
}
