/*
 * Filter for findLogger. Each non-null field adds one condition and all of them must hold. A null
 * field leaves its column unconstrained, so an empty query returns the whole log.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

import java.io.Serializable;
import java.util.Date;

public class LoggerQueryDTO implements Serializable {
    private Long id;
    /**
     * Inclusive lower bound on the send time; endDate is an inclusive upper bound.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Bound by enum name and compared with the RESPONSE and TYPE strings written by send.
     */
    private SmsResponseTypeEnum smsResponseTypeEnum;
    private SmsSendTypeEnum smsSendTypeEnum;
    /**
     * Exact match on the stored phone number.
     */
    private String phone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public SmsResponseTypeEnum getSmsResponseTypeEnum() {
        return smsResponseTypeEnum;
    }

    public void setSmsResponseTypeEnum(SmsResponseTypeEnum smsResponseTypeEnum) {
        this.smsResponseTypeEnum = smsResponseTypeEnum;
    }

    public SmsSendTypeEnum getSmsSendTypeEnum() {
        return smsSendTypeEnum;
    }

    public void setSmsSendTypeEnum(SmsSendTypeEnum smsSendTypeEnum) {
        this.smsSendTypeEnum = smsSendTypeEnum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
