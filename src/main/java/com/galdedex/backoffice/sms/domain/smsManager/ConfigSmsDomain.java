/*
 * Holds one CONFIG_SMS row as the bean handlers fill it, matching columns to properties by name.
 * SMSID goes to smsId, and the SMSDESCRIPTION alias of the joined queries goes to smsDescription,
 * which stays null for plain CONFIG_SMS reads. saveConfigurationSMS copies these fields into a
 * maker-checker change.
 */
package com.galdedex.backoffice.sms.domain.smsManager;

import com.galdedex.backoffice.sms.dto.base.BaseDTO;

public class ConfigSmsDomain extends BaseDTO {
    private String code;
    private String smsDescription;
    private String message;
    private String description;
    private Long smsId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsDescription() {
        return smsDescription;
    }

    public void setSmsDescription(String smsDescription) {
        this.smsDescription = smsDescription;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSmsId() {
        return smsId;
    }

    public void setSmsId(Long smsId) {
        this.smsId = smsId;
    }
}
