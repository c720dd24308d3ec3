package com.zaldevan.stk.Interface;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback for a request returning a JSONObject, tagged by requestType.
 */
public interface I_Jeson
{
       void notifySucces(int requestType, JSONObject response);
       void notifyErro(int requestType, VolleyError error);
}
