/*
 * Converts SMS-manager DTOs back into domain objects for contracts, configurations, maker-checker
 * records and log queries. Each method builds a new domain object and fills it through setters
 * from the DTO getters, so every call is independent. It mirrors SMSTransformerDTO, except that it
 * has no list methods and handles a log query DTO instead of a log entry.
 */
package com.galdedex.backoffice.sms.service.transformer.smsManager;

import com.galdedex.backoffice.sms.domain.smsManager.ConfigSmsDomain;
import com.galdedex.backoffice.sms.domain.smsManager.LoggerQueryDomain;
import com.galdedex.backoffice.sms.domain.smsManager.MakerCheckerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.SmsDomain;
import com.galdedex.backoffice.sms.dto.smsManager.ConfigurationSmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerQueryDTO;
import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;
import com.galdedex.backoffice.sms.service.transformer.base.BaseTransformerDomain;

public class SMSTransformerDomain extends BaseTransformerDomain {
    /**
     * Mirror of the SmsDomain-to-DTO copy, field for field. A null dto throws
     * NullPointerException.
     */
    public static SmsDomain transformDomain(SmsDTO dto){
        SmsDomain domain = new SmsDomain();

        domain.setId(dto.getId());
        domain.setName(dto.getName());
        domain.setDescription(dto.getDescription());
        domain.setUser(dto.getUser());
        domain.setPassword(dto.getPassword());
        domain.setCreationDate(dto.getCreationDate());
        domain.setModificationDate(dto.getModificationDate());
        domain.setCreationUser(dto.getCreationUser());
        domain.setModificationUser(dto.getModificationUser());
        domain.setStatus(dto.getStatus());

        return domain;
    }

    /**
     * Reverses the crossed names from the DTO side: contractSms becomes smsId, contractDesc
     * becomes smsDescription, and smsDescription becomes description. For example, a
     * ConfigSmsDomain with description "A" and smsDescription "B" becomes a DTO with
     * smsDescription "A" and contractDesc "B", and comes back with the same values.
     */
    public static ConfigSmsDomain transformDomain(ConfigurationSmsDTO dto){
        ConfigSmsDomain domain = new ConfigSmsDomain();

        domain.setId(dto.getId());
        domain.setCode(dto.getCode());
        domain.setSmsId(dto.getContractSms());
        domain.setSmsDescription(dto.getContractDesc());
        domain.setMessage(dto.getMessage());
        domain.setDescription(dto.getSmsDescription());
        domain.setCreationDate(dto.getCreationDate());
        domain.setModificationDate(dto.getModificationDate());
        domain.setCreationUser(dto.getCreationUser());
        domain.setModificationUser(dto.getModificationUser());
        domain.setStatus(dto.getStatus());

        return domain;
    }

    /**
     * Copies every maker-checker field straight across, matching transformMakerCheckerDTO exactly,
     * so a record converted both ways keeps all seventeen values.
     */
    public static MakerCheckerDomain transformDomain(MakerCheckerDTO dto){
        MakerCheckerDomain domain = new MakerCheckerDomain();

        domain.setId(dto.getId());
        domain.setCorrelative(dto.getCorrelative());
        domain.setIdConfigSms(dto.getIdConfigSms());
        domain.setIdContractSms(dto.getIdContractSms());
        domain.setCode(dto.getCode());
        domain.setDescription(dto.getDescription());
        domain.setMessage(dto.getMessage());
        domain.setDateModification(dto.getDateModification());
        domain.setUserModification(dto.getUserModification());
        domain.setStateMck(dto.getStateMck());
        domain.setStateMckId(dto.getStateMckId());
        domain.setContractSmsDesc(dto.getContractSmsDesc());
        domain.setName(dto.getName());
        domain.setUser(dto.getUser());
        domain.setPassword(dto.getPassword());
        domain.setType(dto.getType());
        domain.setTypeChange(dto.getTypeChange());

        return domain;
    }

    /**
     * Only the search filters are carried over: id, the start and end dates, the response-type and
     * send-type enums, and the phone. No field is checked here, so null or reversed dates pass
     * through unchanged.
     */
    public static LoggerQueryDomain transformDomain(LoggerQueryDTO dto){
        LoggerQueryDomain domain = new LoggerQueryDomain();

        domain.setId(dto.getId());
        domain.setStartDate(dto.getStartDate());
        domain.setEndDate(dto.getEndDate());
        domain.setSmsResponseTypeEnum(dto.getSmsResponseTypeEnum());
        domain.setSmsSendTypeEnum(dto.getSmsSendTypeEnum());
        domain.setPhone(dto.getPhone());

        return domain;
    }

}
