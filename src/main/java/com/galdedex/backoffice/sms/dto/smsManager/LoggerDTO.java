/*
 * One LOGGER row. send writes one for each gateway attempt, and findLogger returns them in ID
 * order.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

import java.io.Serializable;
import java.util.Date;

public class LoggerDTO implements Serializable {
    private Long id;
    /**
     * HTTP status from the gateway; null when no status was received.
     */
    private Integer code;
    private String message;
    /**
     * 'OK' only for status 200, otherwise 'ERROR'.
     */
    private String response;
    /**
     * 'SEND' or 'TEST', the names of SmsSendTypeEnum.
     */
    private String type;
    /**
     * Null for test sends.
     */
    private String phoneNumber;
    private Date sendDate;
    /**
     * The response body, or the text of the I/O exception.
     */
    private String trace;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
