/*
 * Holds one month as an id string and a name. AgendaActivity creates twelve in calendar order, so
 * idm runs from "1" to "12".
 */
package com.sellenor.consulta.Agenda;

public class Meses {
    private String idm;
    private String mesag;

    public String getIdm() {
        return idm;
    }

    public void setIdm(String idm) {
        this.idm = idm;
    }

    public String getMesag() {
        return mesag;
    }

    public void setMesag(String mesag) {
        this.mesag = mesag;
    }
}
