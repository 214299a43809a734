package com.sellenor.consulta;

/**
 * Pairs an activity category id with its name. AgendaActivity uses id as the "id" extra and name
 * as the spinner label.
 */
public class Users {
    /**
     * Both fields stay null until their setters are called; nothing else fills them.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
