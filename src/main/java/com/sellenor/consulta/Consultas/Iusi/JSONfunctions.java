package com.sellenor.consulta.Consultas.Iusi;

import com.sellenor.consulta.Agenda.HttpULRConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads a JSON object. Must be called off the main thread, as SegundoAgendaActi does from
 * doInBackground.
 */
public class JSONfunctions {

    /**
     * Returns the object that the URL answers, or an empty object when the request fails or the
     * answer is not a JSON object; never null.
     */
    public static JSONObject getJSONfromURL(String url) {
        String json = HttpULRConnect.getData(url);
        // A null body and a parse error both end in the empty object below, so callers need no
        // null check.
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
