/*
 * Common id and audit fields shared by provider and configuration rows. When a change is approved,
 * the business code sets the creation user and date on an insert, or the modification user and
 * date on an update, taking the user from the change's maker.
 */
package com.galdedex.backoffice.sms.dto.base;

import java.io.Serializable;
import java.util.Date;

public class BaseDTO implements Serializable {
    private Long id;
    private Date creationDate;
    private Date modificationDate;
    private String creationUser;
    private String modificationUser;
    /**
     * Set to 'A' for rows created by an approved change; sendSMS only uses providers with this
     * status.
     */
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getCreationUser() {
        return creationUser;
    }

    public void setCreationUser(String creationUser) {
        this.creationUser = creationUser;
    }

    public String getModificationUser() {
        return modificationUser;
    }

    public void setModificationUser(String modificationUser) {
        this.modificationUser = modificationUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
