/*
 * Converts SMS-manager domain objects into DTOs: SMS contracts, SMS configurations, maker-checker
 * records and send-log entries. Each single-object method builds a new DTO and fills it through
 * setters from the domain getters. Each list method walks a raw list, casts every element to one
 * domain type and sends it through the matching single-object method. No state is kept between
 * calls. SMSTransformerDomain performs the reverse mapping for the same types.
 */
package com.galdedex.backoffice.sms.service.transformer.smsManager;

import com.galdedex.backoffice.sms.domain.smsManager.ConfigSmsDomain;
import com.galdedex.backoffice.sms.domain.smsManager.LoggerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.MakerCheckerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.SmsDomain;
import com.galdedex.backoffice.sms.dto.smsManager.ConfigurationSmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;
import com.galdedex.backoffice.sms.service.transformer.base.BaseTransformerDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;

public class SMSTransformerDTO extends BaseTransformerDTO {
    /**
     * Copies each contract field one-to-one, credentials and audit fields included. A null domain
     * throws NullPointerException at the first getter.
     */
    public static SmsDTO transformDTO(SmsDomain domain) {
        SmsDTO dto = new SmsDTO();

        dto.setId(domain.getId());
        dto.setName(domain.getName());
        dto.setDescription(domain.getDescription());
        dto.setUser(domain.getUser());
        dto.setPassword(domain.getPassword());
        dto.setCreationDate(domain.getCreationDate());
        dto.setModificationDate(domain.getModificationDate());
        dto.setCreationUser(domain.getCreationUser());
        dto.setModificationUser(domain.getModificationUser());
        dto.setStatus(domain.getStatus());

        return dto;
    }

    /**
     * The names do not match one-to-one: the domain's smsDescription goes to contractDesc, its
     * description goes to smsDescription, and smsId goes to contractSms.
     * SMSTransformerDomain.transformDomain(ConfigurationSmsDTO) swaps them back, so a round trip
     * keeps every value in its original field.
     */
    public static ConfigurationSmsDTO transformDTO(ConfigSmsDomain domain) {
        ConfigurationSmsDTO dto = new ConfigurationSmsDTO();

        dto.setId(domain.getId());
        dto.setCode(domain.getCode());
        dto.setContractDesc(domain.getSmsDescription());
        dto.setMessage(domain.getMessage());
        dto.setSmsDescription(domain.getDescription());
        dto.setContractSms(domain.getSmsId());
        dto.setCreationDate(domain.getCreationDate());
        dto.setModificationDate(domain.getModificationDate());
        dto.setCreationUser(domain.getCreationUser());
        dto.setModificationUser(domain.getModificationUser());
        dto.setStatus(domain.getStatus());

        return dto;
    }

    /**
     * Straight copy of all seventeen maker-checker fields, including both stateMck and stateMckId
     * and the contract name, user and password, with no changes to any value.
     */
    public static MakerCheckerDTO transformMakerCheckerDTO(MakerCheckerDomain domain) {
        MakerCheckerDTO dto = new MakerCheckerDTO();

        dto.setId(domain.getId());
        dto.setCorrelative(domain.getCorrelative());
        dto.setIdConfigSms(domain.getIdConfigSms());
        dto.setIdContractSms(domain.getIdContractSms());
        dto.setCode(domain.getCode());
        dto.setDescription(domain.getDescription());
        dto.setMessage(domain.getMessage());
        dto.setDateModification(domain.getDateModification());
        dto.setUserModification(domain.getUserModification());
        dto.setStateMck(domain.getStateMck());
        dto.setStateMckId(domain.getStateMckId());
        dto.setContractSmsDesc(domain.getContractSmsDesc());
        dto.setName(domain.getName());
        dto.setUser(domain.getUser());
        dto.setPassword(domain.getPassword());
        dto.setType(domain.getType());
        dto.setTypeChange(domain.getTypeChange());

        return dto;
    }

    /**
     * IteratorUtils.getIterator returns an empty iterator for null, so a null input gives an empty
     * list rather than an exception. Every element must be an SmsDomain, or the cast throws
     * ClassCastException. A null element fails inside transformDTO. Output order follows input
     * order.
     */
    public static List transformSMSListDTO(List domainList) {
        List dtoList = new ArrayList();

        for(Iterator iter = IteratorUtils.getIterator(domainList); iter.hasNext();) {
            SmsDomain domain = (SmsDomain) iter.next();
            dtoList.add(transformDTO(domain));
        }

        return dtoList;
    }

    /**
     * Same loop as transformSMSListDTO. The cast to ConfigSmsDomain makes the compiler pick the
     * configuration overload of transformDTO.
     */
    public static List transformConfigurationSMSListDTO(List domainList) {
        List dtoList = new ArrayList();

        for(Iterator iter = IteratorUtils.getIterator(domainList); iter.hasNext();) {
            ConfigSmsDomain domain = (ConfigSmsDomain) iter.next();
            dtoList.add(transformDTO(domain));
        }

        return dtoList;
    }

    /**
     * Elements must be MakerCheckerDomain. They go through transformMakerCheckerDTO, which has its
     * own name because it is not one of the transformDTO overloads.
     */
    public static List transformMakerCheckerListDTO(List domainList) {
        List dtoList = new ArrayList();

        for(Iterator iter = IteratorUtils.getIterator(domainList); iter.hasNext();) {
            MakerCheckerDomain domain = (MakerCheckerDomain) iter.next();
            dtoList.add(transformMakerCheckerDTO(domain));
        }

        return dtoList;
    }

    /**
     * Copies one send-log entry: code, message, response, type, phone number, send date and trace.
     */
    public static LoggerDTO transformDTO(LoggerDomain domain){
        LoggerDTO dto = new LoggerDTO();

        dto.setId(domain.getId());
        dto.setCode(domain.getCode());
        dto.setMessage(domain.getMessage());
        dto.setResponse(domain.getResponse());
        dto.setType(domain.getType());
        dto.setPhoneNumber(domain.getPhoneNumber());
        dto.setSendDate(domain.getSendDate());
        dto.setTrace(domain.getTrace());

        return dto;
    }

    /**
     * Overload resolution happens at compile time, based on the LoggerDomain cast. A list holding
     * a different domain type throws ClassCastException and does not fall through to another
     * overload.
     */
    public static List transformLoggerListDTO(List domainList){
        List dtoList = new ArrayList();

        for(Iterator iter = IteratorUtils.getIterator(domainList); iter.hasNext();){
            LoggerDomain domain = (LoggerDomain) iter.next();
            dtoList.add(transformDTO(domain));
        }

        return dtoList;
    }

}
