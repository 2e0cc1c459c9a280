/*
 * Exposes the SMS back office operations through a session bean that keeps no fields of its own.
 * Each method converts the caller's ContextDTO, and any request DTO, into domain objects through
 * SMSTransformerDomain. It then calls the shared SMSBusiness instance and converts any result back
 * through SMSTransformerDTO. Calls share no state here and need no particular order. How failures
 * are handled varies by method: most reads print the stack trace and return null, writes wrap the
 * cause in an EJBException, and three methods let the original exception reach the caller.
 */
package com.galdedex.backoffice.sms.service.ejb;

import com.galdedex.backoffice.sms.business.smsManager.SMSBusiness;
import com.galdedex.backoffice.sms.domain.base.Context;
import com.galdedex.backoffice.sms.domain.smsManager.ConfigSmsDomain;
import com.galdedex.backoffice.sms.domain.smsManager.LoggerQueryDomain;
import com.galdedex.backoffice.sms.domain.smsManager.MakerCheckerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.SmsDomain;
import com.galdedex.backoffice.sms.dto.base.ContextDTO;
import com.galdedex.backoffice.sms.dto.smsManager.ConfigurationSmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerQueryDTO;
import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;
import com.galdedex.backoffice.sms.service.transformer.smsManager.SMSTransformerDTO;
import com.galdedex.backoffice.sms.service.transformer.smsManager.SMSTransformerDomain;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SmsBean implements SessionBean {

    /**
     * The container lifecycle callbacks are all empty, and the SessionContext given to
     * setSessionContext is not kept, so no method here can use it.
     */
    public void ejbCreate() throws CreateException {
    }

    public void setSessionContext(SessionContext ctx) throws EJBException {
    }

    public void ejbRemove() throws EJBException {
    }

    public void ejbActivate() throws EJBException {
    }

    public void ejbPassivate() throws EJBException {
    }

    /**
     * Returns the provider agreements as DTOs. If the context conversion or the business call
     * throws, the trace is printed and null is returned, so callers get null instead of an
     * exception on any failure.
     */
    public List getAllAgreementSMSProvider(ContextDTO contextDTO) {
        List smsDTO_L = null;
        try {
            // The context is converted inside the try, so a failure while converting it is handled
            // exactly like a failure in the business call.
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List smsDomain_L = SMSBusiness.getInstance().getAllAgreementSMSProvider(context);
            smsDTO_L = SMSTransformerDTO.transformSMSListDTO(smsDomain_L);
        }catch(Exception e){
            e.printStackTrace();
        }
        return smsDTO_L;
    }

    /**
     * The same fallback as the list read applies, so a null result alone does not tell the caller
     * whether the lookup failed.
     */
    public SmsDTO getAgreementSMSProvider(ContextDTO contextDTO, Long idAgreementProvider) {
        SmsDTO smsDTO = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SmsDomain sms = SMSBusiness.getInstance().getAgreementSMSProvider(context, idAgreementProvider);
            smsDTO = SMSTransformerDTO.transformDTO(sms);
        }catch(Exception e){
            e.printStackTrace();
        }
        return smsDTO;
    }

    /**
     * Unlike the reads, failures here are wrapped in an EJBException, a runtime exception, so the
     * remote interface needs no extra throws clause and the cause travels with it. Under
     * container-managed transactions, this system exception also marks the transaction for
     * rollback.
     */
    public void saveAgreementSMSProvider(ContextDTO contextDTO, SmsDTO sms) {
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SmsDomain smsDomain = SMSTransformerDomain.transformDomain(sms);
            SMSBusiness.getInstance().saveAgreementSMSProvider(context, smsDomain);
        }catch(Exception e){
            throw new EJBException(e);
        }
    }

    /**
     * Declares Exception and rethrows whatever was caught unchanged, so the caller receives the
     * business layer's own exception and no wrapper. The try/catch behaves the same as a plain
     * call.
     */
    public void deleteAgreementSMSProvider(ContextDTO contextDTO, Long agreementProviderId) throws Exception {
        try{
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SMSBusiness.getInstance().deleteAgreementSMSProvider(context,agreementProviderId);
        }catch(Exception e){
            throw e;
        }
    }

    /**
     * Lists every SMS configuration. On any error the trace is printed and null is returned.
     */
    public List getAllConfigurationSMS(ContextDTO contextDTO) {
        List confDTO_L = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List confDomain_L = SMSBusiness.getInstance().getAllConfigurationSMS(context);
            confDTO_L = SMSTransformerDTO.transformConfigurationSMSListDTO(confDomain_L);
        }catch(Exception e){
            e.printStackTrace();
        }
        return confDTO_L;
    }

    /**
     * Looks up one configuration by configId and returns null if any step throws.
     */
    public ConfigurationSmsDTO getConfigurationSMS(ContextDTO contextDTO, Long configId) {
        ConfigurationSmsDTO confDTO = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            ConfigSmsDomain conf = SMSBusiness.getInstance().getConfigurationSMS(context,configId);
            confDTO = SMSTransformerDTO.transformDTO(conf);
        }catch(Exception e){
            e.printStackTrace();
        }
        return confDTO;
    }

    /**
     * Passes the provider id and message text straight to the business layer. As in
     * deleteAgreementSMSProvider, the original exception propagates, so the caller gets the
     * business error itself.
     */
    public void testConfigurationSMS(ContextDTO contextDTO, Long providerId, String textMessage) throws Exception {
        try{
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SMSBusiness.getInstance().testConfigurationSMS(context,providerId,textMessage);
        }catch(Exception e){
            throw e;
        }
    }

    /**
     * Both the context and the configuration are converted before the business call. A failure in
     * any of the three steps becomes an EJBException that carries the cause.
     */
    public void saveConfigurationSMS(ContextDTO contextDTO, ConfigurationSmsDTO conf) {
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            ConfigSmsDomain confDomain = SMSTransformerDomain.transformDomain(conf);
            SMSBusiness.getInstance().saveConfigurationSMS(context,confDomain);
        }catch(Exception e){
            throw new EJBException(e);
        }
    }

    /**
     * Deletes a configuration by id, and failures are wrapped in EJBException just as in the
     * saves.
     */
    public void deleteConfigurationSMS(ContextDTO contextDTO, Long configurationId) {
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SMSBusiness.getInstance().deleteConfigurationSMS(context, configurationId);
        }catch(Exception e){
            throw new EJBException(e);
        }
    }

    /**
     * Uses the same list transformer as getAllConfigurationSMS, so both methods return the same
     * DTO type and only the business query differs.
     */
    public List getAllConfigurationSMSFull(ContextDTO contextDTO) {
        List confDTO_L = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List confDomain_L = SMSBusiness.getInstance().getAllConfigurationSMSFull(context);
            confDTO_L = SMSTransformerDTO.transformConfigurationSMSListDTO(confDomain_L);
        }catch(Exception e){
            e.printStackTrace();
        }
        return confDTO_L;
    }

    /**
     * The message text, named text in ISms, is passed on unchanged with the subject id, and
     * exceptions propagate as thrown.
     */
    public void sendSMS(ContextDTO contextDTO, String subjectId, String mensaje) throws Exception {
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            SMSBusiness.getInstance().sendSMS(context,subjectId,mensaje);
        }catch(Exception e){
            throw e;
        }
    }

    /**
     * Unlike the other list reads, a failure here is wrapped in an EJBException rather than turned
     * into null, so errors reach the caller instead of a null list.
     */
    public List findLogger(ContextDTO contextDTO, LoggerQueryDTO queryDTO) {
        List loggerDTO_L = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            LoggerQueryDomain queryDomain = SMSTransformerDomain.transformDomain(queryDTO);
            List loggerDomain_L = SMSBusiness.getInstance().findLogger(context,queryDomain);
            loggerDTO_L = SMSTransformerDTO.transformLoggerListDTO(loggerDomain_L);
        }catch(Exception e){
            throw new EJBException(e);
        }
        return loggerDTO_L;
    }

    /**
     * This method and the three after it are the maker-checker reads. All four use
     * transformMakerCheckerListDTO and return null after printing the trace on any exception.
     */
    public List getAllConfigMakerChecker(ContextDTO contextDTO) {
        List dto_l = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List domain_l = SMSBusiness.getInstance().getAllConfigMakerChecker(context);
            dto_l = SMSTransformerDTO.transformMakerCheckerListDTO(domain_l);
        }catch(Exception e){
            e.printStackTrace();
        }
        return dto_l;
    }

    public List getAllSmsMakerChecker(ContextDTO contextDTO) {
        List dto_l = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List domain_l = SMSBusiness.getInstance().getAllSmsMakerChecker(context);
            dto_l = SMSTransformerDTO.transformMakerCheckerListDTO(domain_l);
        }catch(Exception e){
            e.printStackTrace();
        }
        return dto_l;
    }

    /**
     * Lists the maker-checker entries for one configuration id.
     */
    public List getChangesConfigMakerChecker(ContextDTO contextDTO, Long configurationId) {
        List dto_l = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List domain_l = SMSBusiness.getInstance().getChangesConfigMakerChecker(context,configurationId);
            dto_l = SMSTransformerDTO.transformMakerCheckerListDTO(domain_l);
        }catch(Exception e){
            e.printStackTrace();
        }
        return dto_l;
    }

    /**
     * Lists the maker-checker entries for one agreement SMS provider id.
     */
    public List getChangesSmsMakerChecker(ContextDTO contextDTO, Long agreementSmsProviderId) {
        List dto_l = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            List domain_l = SMSBusiness.getInstance().getChangesSmsMakerChecker(context,agreementSmsProviderId);
            dto_l = SMSTransformerDTO.transformMakerCheckerListDTO(domain_l);
        }catch(Exception e){
            e.printStackTrace();
        }
        return dto_l;
    }

    /**
     * Converts the MakerCheckerDTO to its domain form before the business update, and any failure
     * surfaces as an EJBException.
     */
    public void updateMakerChecker(ContextDTO contextDTO, MakerCheckerDTO makerDTO) {
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            MakerCheckerDomain makerDomain = SMSTransformerDomain.transformDomain(makerDTO);
            SMSBusiness.getInstance().updateMakerChecker(context,makerDomain);
        }catch(Exception e){
            throw new EJBException(e);
        }
    }

    /**
     * Returns the business layer's answer for the combo value, rut and configuration id. If any
     * step throws, for example the context conversion, the trace is printed and the result is
     * Boolean.FALSE.
     */
    public Boolean canInsert(ContextDTO contextDTO, String comboValue, String rut, Long idConfig) {
        Boolean insert = null;
        try {
            Context context = SMSTransformerDomain.transformDomain(contextDTO);
            insert = SMSBusiness.getInstance().canInsert(context,comboValue,rut,idConfig);
        }catch(Exception e){
            e.printStackTrace();
            // Setting false instead of leaving null means a failed check reads as "not allowed",
            // and callers that unbox the result get no NullPointerException from this path.
            insert = false;
        }
        return insert;
    }
}
