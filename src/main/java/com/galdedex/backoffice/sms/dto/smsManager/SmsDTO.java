/*
 * One provider row of the SMS table, meaning an account at the gateway. send posts the user and
 * password as form fields with each message. The description appears in configuration and change
 * listings through joins.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

import com.galdedex.backoffice.sms.dto.base.BaseDTO;

public class SmsDTO extends BaseDTO {
    private String name;
    private String description;
    private String user;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
