package com.sellenor.consulta.DirectorioTel;

import com.sellenor.consulta.Agenda.HttpULRConnect;

/**
 * Blocking web service call; must run off the main thread, as DirectorioActivity does from
 * doInBackground.
 */
public class WebRequest {

    /**
     * requestmethod 1 is a GET, the only method there is. Returns the body, or null when the
     * request fails or another method is asked for.
     */
    public String makeWebServiceCall(String url, int requestmethod) {
        // Any other method returns null without a request, the same as a failed GET, so callers
        // cannot tell the two apart.
        if (requestmethod != 1) {
            return null;
        }
        return HttpULRConnect.getData(url);
    }
}
