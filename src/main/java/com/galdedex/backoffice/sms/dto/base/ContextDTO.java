/*
 * Identifies the caller of each service operation. Of its fields, the business code reads only the
 * username, which it stores as the maker of every filed change. The tests set nothing else.
 */
package com.galdedex.backoffice.sms.dto.base;

import java.io.Serializable;

public class ContextDTO implements Serializable {
    /**
     * Becomes USERMODIFICATION on each filed change, and later the creation or modification user
     * of the applied row.
     */
    private String username;
    private String applicationName;
    private Long idAccount;
    private String jsession;
    private String rut;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public Long getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(Long idAccount) {
        this.idAccount = idAccount;
    }

    public String getJsession() {
        return jsession;
    }

    public void setJsession(String jsession) {
        this.jsession = jsession;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }
}
