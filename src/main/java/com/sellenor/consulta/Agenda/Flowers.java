/*
 * Plain holder for one agenda entry's eight texts, written by Fetch and read by FlowerAdapter.
 * Each value is ready for display with its label included, for example "HORA: " followed by the
 * server's HORARIO.
 */
package com.sellenor.consulta.Agenda;

public class Flowers {
    /**
     * Fetch ends this value with "\n", as it does OBSERVACIONES. Every field stays null until its
     * setter is called.
     */
    private String NOMBRE_ACTIVIDAD;
    private String DESCRIPCION;
    private String DESC_ACT;
    private String HORARIO;
    private String ADMISION;
    private String FECHA_INICIO;
    private String NOMBRE_SEDE;
    private String OBSERVACIONES;

    public String getNOMBRE_ACTIVIDAD() {
        return NOMBRE_ACTIVIDAD;
    }

    public void setNOMBRE_ACTIVIDAD(String NOMBRE_ACTIVIDAD) {
        this.NOMBRE_ACTIVIDAD = NOMBRE_ACTIVIDAD;
    }

    public String getDESCRIPCION() {
        return DESCRIPCION;
    }

    public void setDESCRIPCION(String DESCRIPCION) {
        this.DESCRIPCION = DESCRIPCION;
    }

    public String getDESC_ACT() {return DESC_ACT;}

    public void setDESC_ACT(String DESC_ACT) {this.DESC_ACT = DESC_ACT;}

    public String getHORARIO() {
        return HORARIO;
    }

    public void setHORARIO(String HORARIO) {
        this.HORARIO = HORARIO;
    }

    public String getADMISION() {
        return ADMISION;
    }

    public void setADMISION(String ADMISION) {
        this.ADMISION = ADMISION;
    }

    public String getFECHA_INICIO() {
        return FECHA_INICIO;
    }

    public void setFECHA_INICIO(String FECHA_INICIO) {
        this.FECHA_INICIO = FECHA_INICIO;
    }

    public String getNOMBRE_SEDE() {
        return NOMBRE_SEDE;
    }

    public void setNOMBRE_SEDE(String NOMBRE_SEDE) {
        this.NOMBRE_SEDE = NOMBRE_SEDE;
    }

    public String getOBSERVACIONES() {
        return OBSERVACIONES;
    }

    public void setOBSERVACIONES(String OBSERVACIONES) {
        this.OBSERVACIONES = OBSERVACIONES;
    }
}
