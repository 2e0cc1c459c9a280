/*
 * Configuration as the remote service exposes it. The tests set contractSms to a provider id and
 * expect contractDesc to carry that provider's description. These are the roles that smsId and
 * smsDescription play in ConfigSmsDomain. The business code does not refer to this type directly.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

import com.galdedex.backoffice.sms.dto.base.BaseDTO;

public class ConfigurationSmsDTO extends BaseDTO {
    private String code;
    private String contractDesc;
    private String message;
    private String smsDescription;
    private Long contractSms;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContractDesc() {
        return contractDesc;
    }

    public void setContractDesc(String contractDesc) {
        this.contractDesc = contractDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSmsDescription() {
        return smsDescription;
    }

    public void setSmsDescription(String smsDescription) {
        this.smsDescription = smsDescription;
    }

    public Long getContractSms() {
        return contractSms;
    }

    public void setContractSms(Long contractSms) {
        this.contractSms = contractSms;
    }
}
