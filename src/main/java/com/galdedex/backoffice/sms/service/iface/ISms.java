/*
 * Remote view of the SMS session bean: clients obtain it from ISmsHome.create(), and each call
 * reaches the SmsBean method with the same name and parameters. Every method declares
 * RemoteException for transport failures. deleteAgreementSMSProvider, testConfigurationSMS and
 * sendSMS also declare Exception, because the bean rethrows their business exceptions unchanged.
 */
package com.galdedex.backoffice.sms.service.iface;

import com.galdedex.backoffice.sms.dto.base.ContextDTO;
import com.galdedex.backoffice.sms.dto.smsManager.ConfigurationSmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerQueryDTO;
import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

public interface ISms extends EJBObject {
    /**
     * The lists hold DTOs built by the bean's transformers and may be null, since the bean returns
     * null when most reads fail.
     */
    public List getAllAgreementSMSProvider(ContextDTO contextDTO) throws RemoteException;
    public SmsDTO getAgreementSMSProvider(ContextDTO contextDTO, Long idAgreementProvider) throws RemoteException;
    public void saveAgreementSMSProvider(ContextDTO contextDTO, SmsDTO sms) throws RemoteException;
    /**
     * Callers must handle Exception here as well as RemoteException, because business errors
     * arrive unwrapped.
     */
    public void deleteAgreementSMSProvider(ContextDTO contextDTO, Long agreementProviderId) throws RemoteException, Exception;
    //configuration
    public List getAllConfigurationSMS(ContextDTO contextDTO) throws RemoteException;
    public ConfigurationSmsDTO getConfigurationSMS(ContextDTO contextDTO, Long configId) throws RemoteException;
    public void testConfigurationSMS(ContextDTO contextDTO, Long providerId, String textMessage) throws RemoteException, Exception;
    /**
     * Under the EJB rules for remote clients, the bean's EJBException from saves and deletes
     * reaches the client as a RemoteException.
     */
    public void saveConfigurationSMS(ContextDTO contextDTO, ConfigurationSmsDTO conf) throws RemoteException;
    public void deleteConfigurationSMS(ContextDTO contextDTO, Long configurationId) throws RemoteException;
    public List getAllConfigurationSMSFull(ContextDTO contextDTO) throws RemoteException;
    //send sms
    public List findLogger(ContextDTO contextDTO, LoggerQueryDTO queryDTO) throws RemoteException;
    public void sendSMS(ContextDTO contextDTO, String subjectId, String text) throws RemoteException, Exception;
    //maker-checker
    public List getAllConfigMakerChecker(ContextDTO contextDTO) throws RemoteException;
    public List getAllSmsMakerChecker(ContextDTO contextDTO) throws RemoteException;
    public List getChangesConfigMakerChecker(ContextDTO contextDTO, Long configurationId) throws RemoteException;
    public List getChangesSmsMakerChecker(ContextDTO contextDTO, Long agreementSmsProviderId) throws RemoteException;
    public void updateMakerChecker(ContextDTO contextDTO, MakerCheckerDTO makerDTO) throws RemoteException;
    //can insert
    public Boolean canInsert(ContextDTO contextDTO, String comboValue, String rut, Long idConfig) throws RemoteException;
}
