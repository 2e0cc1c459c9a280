/*
 * Drives the remote SMS service end to end through an embedded OpenEJB container, an in-memory H2
 * database seeded from sms.sql, and a local HTTP gateway. Each test creates its own provider
 * through saveProvider, which files a change and lets decide act as checker. The tests therefore
 * rely on last picking the newest row by ID rather than on fixed ids. All tests share one database
 * and one log, so lookups are narrowed by provider id or by phone number.
 */
package com.galdedex.backoffice.sms.service.ejb;

import com.galdedex.backoffice.sms.dto.base.ContextDTO;
import com.galdedex.backoffice.sms.dto.smsManager.ConfigurationSmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.LoggerQueryDTO;
import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;
import com.galdedex.backoffice.sms.dto.smsManager.SmsResponseTypeEnum;
import com.galdedex.backoffice.sms.dto.smsManager.SmsSendTypeEnum;
import com.galdedex.backoffice.sms.service.iface.ISms;
import com.galdedex.backoffice.sms.service.iface.ISmsHome;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class SmsBeanTest {
    private static ISms sms;
    private static ContextDTO context = new ContextDTO();

    @BeforeClass
    public static void start() throws Exception {
        // Starts the gateway class through its main method by reflection. An
        // InvocationTargetException means main itself threw, and it is ignored.
        try {
            Class.forName("SmsGateway").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        }catch(InvocationTargetException e){
            // the stand-in started by the README's command already listens on 8089
        }
        Properties props = new Properties();
        props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and INIT runs
        // the schema script whenever a connection opens.
        props.put("jdbc/sms.JdbcUrl", "jdbc:h2:mem:sms;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sms.sql'");
        sms = ((ISmsHome) new InitialContext(props).lookup("SmsRemoteHome")).create();
        // Every change is filed under this name, which the provider test reads back as the
        // creation user.
        context.setUsername("maker");
    }

    private static Object last(List list) {
        return list.get(list.size() - 1);
    }

    /**
     * Acts as checker on the newest row of the list. Passing 2 approves; the tests use 3 for a
     * rejection.
     */
    private static void decide(List pending, long state) throws Exception {
        MakerCheckerDTO change = (MakerCheckerDTO) last(pending);
        change.setStateMckId(Long.valueOf(state));
        sms.updateMakerChecker(context, change);
    }

    /**
     * Files the provider and decides it at once. The returned provider is just the highest-ID row,
     * which is the new one only after an approved INSERT.
     */
    private static SmsDTO saveProvider(SmsDTO provider, String name, long state) throws Exception {
        provider.setName(name);
        provider.setDescription(name + " desc");
        provider.setUser("user");
        provider.setPassword("secret");
        sms.saveAgreementSMSProvider(context, provider);
        decide(sms.getAllSmsMakerChecker(context), state);
        return (SmsDTO) last(sms.getAllAgreementSMSProvider(context));
    }

    /**
     * Files and approves an OTP configuration for the provider, then returns the highest-ID
     * configuration.
     */
    private static ConfigurationSmsDTO newConfiguration(Long providerId) throws Exception {
        ConfigurationSmsDTO conf = new ConfigurationSmsDTO();
        conf.setCode("OTP");
        conf.setContractSms(providerId);
        sms.saveConfigurationSMS(context, conf);
        decide(sms.getAllConfigMakerChecker(context), 2);
        return (ConfigurationSmsDTO) last(sms.getAllConfigurationSMS(context));
    }

    @Test
    public void providerChangesWaitForTheChecker() throws Exception {
        SmsDTO provider = saveProvider(new SmsDTO(), "alpha", 2);
        assertEquals("maker", provider.getCreationUser());
        provider.setName("beta");
        sms.saveAgreementSMSProvider(context, provider);
        // The filed update is still pending, so canInsert refuses further changes, and the stored
        // name stays alpha until approval.
        assertEquals(Boolean.FALSE, sms.canInsert(context, "SMS", "1-9", provider.getId()));
        MakerCheckerDTO update = (MakerCheckerDTO) last(sms.getAllSmsMakerChecker(context));
        assertEquals("UPDATE", update.getTypeChange());
        // The join shows the provider's current description, not the one in the pending change.
        assertEquals("alpha desc", update.getContractSmsDesc());
        assertEquals("alpha", sms.getAgreementSMSProvider(context, provider.getId()).getName());
        decide(sms.getAllSmsMakerChecker(context), 2);
        assertEquals(Boolean.TRUE, sms.canInsert(context, "SMS", "1-9", provider.getId()));
        assertEquals("beta", sms.getAgreementSMSProvider(context, provider.getId()).getName());
        List history = sms.getChangesSmsMakerChecker(context, provider.getId());
        assertEquals("INSERT", ((MakerCheckerDTO) history.get(0)).getTypeChange());
        // The INSERT row was linked to the new id on approval, so this UPDATE is numbered 2.
        assertEquals(Long.valueOf(2), ((MakerCheckerDTO) history.get(1)).getCorrelative());
    }

    @Test
    public void configurationChangesWaitForTheChecker() throws Exception {
        SmsDTO provider = saveProvider(new SmsDTO(), "gamma", 2);
        ConfigurationSmsDTO conf = newConfiguration(provider.getId());
        assertEquals("gamma desc", sms.getConfigurationSMS(context, conf.getId()).getContractDesc());
        assertEquals("gamma desc", ((ConfigurationSmsDTO) last(sms.getAllConfigurationSMSFull(context))).getContractDesc());
        conf.setMessage("Code {0}");
        sms.saveConfigurationSMS(context, conf);
        assertEquals(Boolean.FALSE, sms.canInsert(context, "CONFIG", "1-9", conf.getId()));
        decide(sms.getAllConfigMakerChecker(context), 2);
        assertEquals("Code {0}", sms.getConfigurationSMS(context, conf.getId()).getMessage());
        // The history holds the approved INSERT and the approved UPDATE.
        assertEquals(2, sms.getChangesConfigMakerChecker(context, conf.getId()).size());
    }

    @Test
    public void rejectedChangeIsNotApplied() throws Exception {
        SmsDTO provider = saveProvider(new SmsDTO(), "delta", 2);
        // Files 'epsilon' as an update and rejects it with state 3.
        saveProvider(provider, "epsilon", 3);
        // Approving the already rejected row changes nothing, because updateMakerChecker only
        // moves rows that are still pending.
        decide(sms.getChangesSmsMakerChecker(context, provider.getId()), 2);
        assertEquals("delta", sms.getAgreementSMSProvider(context, provider.getId()).getName());
        assertEquals("REJECTED", ((MakerCheckerDTO) last(sms.getChangesSmsMakerChecker(context, provider.getId()))).getStateMck());
    }

    @Test
    public void deletingAProviderInUseThrows() throws Exception {
        SmsDTO provider = saveProvider(new SmsDTO(), "zeta", 2);
        ConfigurationSmsDTO conf = newConfiguration(provider.getId());
        try {
            // The configuration still refers to the provider, and the test expects the database to
            // refuse the delete.
            sms.deleteAgreementSMSProvider(context, provider.getId());
            fail();
        }catch(SQLException e){
        }
        sms.deleteConfigurationSMS(context, conf.getId());
        // A null id files the configuration again, as a pending INSERT that still names the
        // provider.
        conf.setId(null);
        sms.saveConfigurationSMS(context, conf);
        sms.deleteAgreementSMSProvider(context, provider.getId());
        assertNull(sms.getAgreementSMSProvider(context, provider.getId()));
        // Approving now would insert a configuration for a deleted provider. The test expects a
        // RemoteException, with the change still PENDING afterwards.
        try {
            decide(sms.getAllConfigMakerChecker(context), 2);
            fail();
        }catch(RemoteException e){
        }
        assertEquals("PENDING", ((MakerCheckerDTO) last(sms.getAllConfigMakerChecker(context))).getStateMck());
    }

    /**
     * Sets the phone filter on the given query and returns the newest matching log entry, or null.
     */
    private static LoggerDTO lastLog(LoggerQueryDTO query, String phone) throws Exception {
        query.setPhone(phone);
        List log = sms.findLogger(context, query);
        return log.isEmpty() ? null : (LoggerDTO) last(log);
    }

    @Test
    public void sendAndTestAreLoggedOk() throws Exception {
        SmsDTO provider = saveProvider(new SmsDTO(), "eta", 2);
        sms.sendSMS(context, "56911111111", "hello");
        // A TEST send logs no phone number, so the TEST lookup below passes null and leaves the
        // phone filter off.
        sms.testConfigurationSMS(context, provider.getId(), "ping");
        assertEquals("OK", lastLog(new LoggerQueryDTO(), "56911111111").getResponse());
        LoggerQueryDTO tests = new LoggerQueryDTO();
        tests.setSmsSendTypeEnum(SmsSendTypeEnum.TEST);
        assertEquals("OK", lastLog(tests, null).getResponse());
    }

    @Test
    public void refusedSendThrowsAndIsLoggedError() throws Exception {
        saveProvider(new SmsDTO(), "theta", 2);
        try {
            // The test expects the gateway to answer 400 to a number containing letters, and its
            // body to become the exception message.
            sms.sendSMS(context, "5691234abc", "hello");
            fail();
        }catch(Exception e){
            assertTrue(e.getMessage().contains("digits"));
        }
        assertEquals(Integer.valueOf(400), lastLog(new LoggerQueryDTO(), "5691234abc").getCode());
    }

    @Test
    public void findLoggerNarrowsByEachFilter() throws Exception {
        saveProvider(new SmsDTO(), "iota", 2);
        sms.sendSMS(context, "56933333333", "filtered");
        LoggerQueryDTO query = new LoggerQueryDTO();
        // Starts with every filter matching the fresh entry, then changes one filter at a time to
        // show that it alone excludes the row.
        query.setId(lastLog(query, "56933333333").getId());
        query.setStartDate(new Date(System.currentTimeMillis() - 60000));
        query.setSmsResponseTypeEnum(SmsResponseTypeEnum.OK);
        query.setSmsSendTypeEnum(SmsSendTypeEnum.SEND);
        assertNotNull(lastLog(query, "56933333333"));
        assertNull(lastLog(query, "56911111111"));
        // An end date one minute in the past falls before the send time.
        query.setEndDate(query.getStartDate());
        assertNull(lastLog(query, "56933333333"));
        query.setStartDate(new Date(System.currentTimeMillis() + 60000));
        query.setEndDate(null);
        assertNull(lastLog(query, "56933333333"));
        query.setStartDate(null);
        query.setSmsSendTypeEnum(SmsSendTypeEnum.TEST);
        assertNull(lastLog(query, "56933333333"));
        query.setSmsSendTypeEnum(null);
        query.setSmsResponseTypeEnum(SmsResponseTypeEnum.ERROR);
        assertNull(lastLog(query, "56933333333"));
        query.setSmsResponseTypeEnum(null);
        query.setId(Long.valueOf(query.getId().longValue() + 1));
        assertNull(lastLog(query, "56933333333"));
    }
}
