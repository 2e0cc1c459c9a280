/*
 * One maker-checker change: the full proposed content of a provider or configuration, plus its
 * bookkeeping. fileChange writes it as pending. updateMakerChecker moves it to another state and,
 * on approval, copies the content into SMS or CONFIG_SMS. Read queries fill stateMck and
 * contractSmsDesc from joins.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

import java.io.Serializable;
import java.util.Date;

public class MakerCheckerDTO implements Serializable {
    /**
     * Row id; the checker passes it back to decide this change.
     */
    private Long id;
    /**
     * Position in the item's history, 1 for its first change.
     */
    private Long correlative;
    /**
     * Target configuration id for CONFIG changes; null until an approved INSERT links the new row.
     */
    private Long idConfigSms;
    /**
     * Provider id. It is the target for SMS changes and the configuration's provider for CONFIG
     * changes.
     */
    private Long idContractSms;
    private String code;
    private String description;
    private String message;
    private Date dateModification;
    private String userModification;
    /**
     * State text from STATE_MCK, such as PENDING or REJECTED; filled only by the joined read
     * queries.
     */
    private String stateMck;
    /**
     * 1 means pending and 2 approved; the checker writes the new state here.
     */
    private Long stateMckId;
    private String contractSmsDesc;
    private String name;
    private String user;
    private String password;
    /**
     * 'SMS' or 'CONFIG'; selects the target table and the id column.
     */
    private String type;
    /**
     * 'INSERT' when filed without an item id, otherwise 'UPDATE'.
     */
    private String typeChange;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCorrelative() {
        return correlative;
    }

    public void setCorrelative(Long correlative) {
        this.correlative = correlative;
    }

    public Long getIdConfigSms() {
        return idConfigSms;
    }

    public void setIdConfigSms(Long idConfigSms) {
        this.idConfigSms = idConfigSms;
    }

    public Long getIdContractSms() {
        return idContractSms;
    }

    public void setIdContractSms(Long idContractSms) {
        this.idContractSms = idContractSms;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getDateModification() {
        return dateModification;
    }

    public void setDateModification(Date dateModification) {
        this.dateModification = dateModification;
    }

    public String getUserModification() {
        return userModification;
    }

    public void setUserModification(String userModification) {
        this.userModification = userModification;
    }

    public String getStateMck() {
        return stateMck;
    }

    public void setStateMck(String stateMck) {
        this.stateMck = stateMck;
    }

    public Long getStateMckId() {
        return stateMckId;
    }

    public void setStateMckId(Long stateMckId) {
        this.stateMckId = stateMckId;
    }

    public String getContractSmsDesc() {
        return contractSmsDesc;
    }

    public void setContractSmsDesc(String contractSmsDesc) {
        this.contractSmsDesc = contractSmsDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeChange() {
        return typeChange;
    }

    public void setTypeChange(String typeChange) {
        this.typeChange = typeChange;
    }
}
