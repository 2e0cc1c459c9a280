/*
 * Runs an SMS back office with a maker-checker workflow, over a database found through JNDI and an
 * HTTP gateway. Saving a provider (SMS table) or a configuration (CONFIG_SMS) never writes those
 * tables itself. fileChange records a PENDING row in MAKER_CHECKER, and only updateMakerChecker,
 * on approval, copies that stored row into the target table. Deletes run at once. sendSMS and
 * testConfigurationSMS post a form to the gateway through send, which logs every attempt to LOGGER
 * before reporting a failure. findLogger reads that log back with optional filters.
 */
package com.galdedex.backoffice.sms.business.smsManager;

import com.galdedex.backoffice.sms.domain.base.Context;
import com.galdedex.backoffice.sms.domain.smsManager.ConfigSmsDomain;
import com.galdedex.backoffice.sms.domain.smsManager.LoggerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.LoggerQueryDomain;
import com.galdedex.backoffice.sms.domain.smsManager.MakerCheckerDomain;
import com.galdedex.backoffice.sms.domain.smsManager.SmsDomain;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

public class SMSBusiness {
    /**
     * State ids in STATE_MCK. New changes are filed as PENDING, and only a move to APPROVED
     * applies a change; any other state id just closes it.
     */
    private static final Long PENDING = Long.valueOf(1);
    private static final Long APPROVED = Long.valueOf(2);
    /**
     * The left join keeps configurations whose provider row is missing. The SMSDESCRIPTION alias
     * fills the smsDescription property, because the bean handler matches column labels to
     * property names ignoring case.
     */
    private static final String CONFIG_FULL = "SELECT c.*, s.DESCRIPTION AS SMSDESCRIPTION FROM CONFIG_SMS c"
            + " LEFT JOIN SMS s ON s.ID = c.SMSID";
    /**
     * Ends in 'AND ' so findMakerChecker can append one column filter. IDCONTRACTSMS holds a
     * provider id for both change types, so CONTRACTSMSDESC is always the provider's current
     * description.
     */
    private static final String MAKER_CHECKER = "SELECT m.*, st.STATEMCK, s.DESCRIPTION AS CONTRACTSMSDESC"
            + " FROM MAKER_CHECKER m JOIN STATE_MCK st ON st.ID = m.STATEMCKID"
            + " LEFT JOIN SMS s ON s.ID = m.IDCONTRACTSMS WHERE m.TYPE = ? AND ";

    /**
     * Created eagerly and shared by all callers; no field changes after the class loads.
     */
    private static SMSBusiness instance = new SMSBusiness();

    public static SMSBusiness getInstance() {
        return instance;
    }

    /**
     * Looks up the data source on every call, so each operation builds a fresh runner that draws
     * connections from it.
     */
    private QueryRunner getRunner() throws Exception {
        return new QueryRunner((DataSource) new InitialContext().lookup("java:comp/env/jdbc/sms"));
    }

    public List getAllAgreementSMSProvider(Context context) throws Exception {
        return getRunner().query("SELECT * FROM SMS ORDER BY ID", new BeanListHandler<SmsDomain>(SmsDomain.class));
    }

    public SmsDomain getAgreementSMSProvider(Context context, Long idAgreementProvider) throws Exception {
        return getRunner().query("SELECT * FROM SMS WHERE ID = ?", new BeanHandler<SmsDomain>(SmsDomain.class),
                idAgreementProvider);
    }

    /**
     * Queues the provider as a pending change instead of writing SMS. A null id files an INSERT;
     * any other id files an UPDATE of that provider.
     */
    public void saveAgreementSMSProvider(Context context, SmsDomain sms) throws Exception {
        MakerCheckerDomain mck = new MakerCheckerDomain();
        mck.setType("SMS");
        mck.setIdContractSms(sms.getId());
        mck.setName(sms.getName());
        mck.setDescription(sms.getDescription());
        mck.setUser(sms.getUser());
        mck.setPassword(sms.getPassword());
        fileChange(context, mck, sms.getId());
    }

    /**
     * Deletes immediately, without a maker-checker step.
     */
    public void deleteAgreementSMSProvider(Context context, Long agreementProviderId) throws Exception {
        getRunner().update("DELETE FROM SMS WHERE ID = ?", agreementProviderId);
    }

    public List getAllConfigurationSMS(Context context) throws Exception {
        return getRunner().query("SELECT * FROM CONFIG_SMS ORDER BY ID",
                new BeanListHandler<ConfigSmsDomain>(ConfigSmsDomain.class));
    }

    public List getAllConfigurationSMSFull(Context context) throws Exception {
        return getRunner().query(CONFIG_FULL + " ORDER BY c.ID", new BeanListHandler<ConfigSmsDomain>(ConfigSmsDomain.class));
    }

    public ConfigSmsDomain getConfigurationSMS(Context context, Long configId) throws Exception {
        return getRunner().query(CONFIG_FULL + " WHERE c.ID = ?", new BeanHandler<ConfigSmsDomain>(ConfigSmsDomain.class),
                configId);
    }

    /**
     * Copies the configuration into a CONFIG change. The provider id goes into idContractSms,
     * which updateMakerChecker later writes to SMSID.
     */
    public void saveConfigurationSMS(Context context, ConfigSmsDomain conf) throws Exception {
        MakerCheckerDomain mck = new MakerCheckerDomain();
        mck.setType("CONFIG");
        mck.setIdConfigSms(conf.getId());
        mck.setCode(conf.getCode());
        mck.setDescription(conf.getDescription());
        mck.setMessage(conf.getMessage());
        mck.setIdContractSms(conf.getSmsId());
        fileChange(context, mck, conf.getId());
    }

    public void deleteConfigurationSMS(Context context, Long configurationId) throws Exception {
        getRunner().update("DELETE FROM CONFIG_SMS WHERE ID = ?", configurationId);
    }

    /**
     * Maps a change type to the MAKER_CHECKER column that holds the item id. 'SMS' uses
     * IDCONTRACTSMS; any other value, null included, uses IDCONFIGSMS.
     */
    private String itemColumn(String type) {
        return "SMS".equals(type) ? "IDCONTRACTSMS" : "IDCONFIGSMS";
    }

    /**
     * Records a change that waits for a checker. The correlative numbers one item's changes
     * starting from 1.
     */
    private void fileChange(Context context, MakerCheckerDomain mck, Long itemId) throws Exception {
        QueryRunner runner = getRunner();
        // Gets the next number for the item. If item 5 already has correlatives 1 and 2, this
        // yields 3. For a new item itemId is null, '= NULL' matches no row, and COALESCE turns the
        // empty MAX into 0, giving 1.
        Long correlative = runner.query("SELECT COALESCE(MAX(CORRELATIVE), 0) + 1 FROM MAKER_CHECKER WHERE TYPE = ? AND "
                + itemColumn(mck.getType()) + " = ?", new ScalarHandler<Long>(), mck.getType(), itemId);
        // TYPECHANGE depends on itemId alone. The context's username becomes USERMODIFICATION, and
        // later the creation or modification user of the applied row.
        runner.update("INSERT INTO MAKER_CHECKER (CORRELATIVE, TYPE, TYPECHANGE, IDCONFIGSMS, IDCONTRACTSMS, CODE, NAME,"
                + " DESCRIPTION, MESSAGE, \"USER\", PASSWORD, DATEMODIFICATION, USERMODIFICATION, STATEMCKID)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP, ?, ?)",
                correlative, mck.getType(), itemId == null ? "INSERT" : "UPDATE", mck.getIdConfigSms(),
                mck.getIdContractSms(), mck.getCode(), mck.getName(), mck.getDescription(), mck.getMessage(),
                mck.getUser(), mck.getPassword(), context.getUsername(), PENDING);
    }

    /**
     * Records the checker's decision and, on approval, applies the stored change.
     */
    public void updateMakerChecker(Context context, MakerCheckerDomain mck) throws Exception {
        QueryRunner runner = getRunner();
        // Moves the row only while it is still PENDING, so each change is decided at most once. An
        // unknown id or an already decided row updates 0 rows, and the method returns without
        // applying anything.
        int updated = runner.update("UPDATE MAKER_CHECKER SET STATEMCKID = ? WHERE ID = ? AND STATEMCKID = ?",
                mck.getStateMckId(), mck.getId(), PENDING);
        if(updated == 0 || !APPROVED.equals(mck.getStateMckId())){
            return;
        }
        // Rereads the stored change, so the applied values are the ones the maker filed, not the
        // fields of the caller's object.
        MakerCheckerDomain change = runner.query("SELECT * FROM MAKER_CHECKER WHERE ID = ?",
                new BeanHandler<MakerCheckerDomain>(MakerCheckerDomain.class), mck.getId());
        boolean sms = "SMS".equals(change.getType());
        if("INSERT".equals(change.getTypeChange())){
            Long id;
            if(sms){
                // insert returns the generated key through the scalar handler. STATUS 'A' is the
                // value sendSMS selects as active.
                id = runner.insert("INSERT INTO SMS (NAME, DESCRIPTION, \"USER\", PASSWORD, STATUS, CREATIONUSER, CREATIONDATE)"
                        + " VALUES (?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)", new ScalarHandler<Long>(), change.getName(),
                        change.getDescription(), change.getUser(), change.getPassword(), "A", change.getUserModification());
            }else{
                id = runner.insert("INSERT INTO CONFIG_SMS (CODE, DESCRIPTION, MESSAGE, SMSID, STATUS, CREATIONUSER, CREATIONDATE)"
                        + " VALUES (?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)", new ScalarHandler<Long>(), change.getCode(),
                        change.getDescription(), change.getMessage(), change.getIdContractSms(), "A",
                        change.getUserModification());
            }
            // Links the INSERT change to the new row. getChanges*MakerChecker then lists it first
            // in the item's history, and the next fileChange for that item gets correlative 2.
            runner.update("UPDATE MAKER_CHECKER SET " + itemColumn(change.getType()) + " = ? WHERE ID = ?", id, change.getId());
        }else if(sms){
            // UPDATE changes target the item id recorded when they were filed. CREATIONUSER,
            // CREATIONDATE and STATUS are left as they are.
            runner.update("UPDATE SMS SET NAME = ?, DESCRIPTION = ?, \"USER\" = ?, PASSWORD = ?, MODIFICATIONUSER = ?,"
                    + " MODIFICATIONDATE = LOCALTIMESTAMP WHERE ID = ?", change.getName(), change.getDescription(),
                    change.getUser(), change.getPassword(), change.getUserModification(), change.getIdContractSms());
        }else{
            runner.update("UPDATE CONFIG_SMS SET CODE = ?, DESCRIPTION = ?, MESSAGE = ?, SMSID = ?, MODIFICATIONUSER = ?,"
                    + " MODIFICATIONDATE = LOCALTIMESTAMP WHERE ID = ?", change.getCode(), change.getDescription(),
                    change.getMessage(), change.getIdContractSms(), change.getUserModification(), change.getIdConfigSms());
        }
    }

    /**
     * Binds type and value as parameters. The filter and order are fixed column names passed by
     * the four public wrappers.
     */
    private List findMakerChecker(String type, String filter, Long value, String order) throws Exception {
        return getRunner().query(MAKER_CHECKER + filter + " = ? ORDER BY " + order,
                new BeanListHandler<MakerCheckerDomain>(MakerCheckerDomain.class), type, value);
    }

    /**
     * Lists pending changes, oldest first by ID.
     */
    public List getAllConfigMakerChecker(Context context) throws Exception {
        return findMakerChecker("CONFIG", "m.STATEMCKID", PENDING, "m.ID");
    }

    public List getAllSmsMakerChecker(Context context) throws Exception {
        return findMakerChecker("SMS", "m.STATEMCKID", PENDING, "m.ID");
    }

    /**
     * Lists one item's full history in filing order, whatever state each row is in.
     */
    public List getChangesConfigMakerChecker(Context context, Long configurationId) throws Exception {
        return findMakerChecker("CONFIG", "m.IDCONFIGSMS", configurationId, "m.CORRELATIVE");
    }

    public List getChangesSmsMakerChecker(Context context, Long agreementSmsProviderId) throws Exception {
        return findMakerChecker("SMS", "m.IDCONTRACTSMS", agreementSmsProviderId, "m.CORRELATIVE");
    }

    /**
     * Returns true when the item has no pending change. comboValue selects both TYPE and the id
     * column. With a null idConfig no row matches, so the answer is true.
     */
    public Boolean canInsert(Context context, String comboValue, String rut, Long idConfig) throws Exception {
        Long pending = getRunner().query("SELECT COUNT(*) FROM MAKER_CHECKER WHERE TYPE = ? AND " + itemColumn(comboValue)
                + " = ? AND STATEMCKID = ?", new ScalarHandler<Long>(), comboValue, idConfig, PENDING);
        return Boolean.valueOf(pending.longValue() == 0);
    }

    /**
     * Sends through the active provider with the lowest ID, using subjectId as the phone number.
     * When no provider is active it throws before anything is logged.
     */
    public void sendSMS(Context context, String subjectId, String text) throws Exception {
        List providers = getRunner().query("SELECT * FROM SMS WHERE STATUS = ? ORDER BY ID",
                new BeanListHandler<SmsDomain>(SmsDomain.class), "A");
        if(providers.isEmpty()){
            throw new Exception("No active SMS provider");
        }
        send((SmsDomain) providers.get(0), subjectId, text, "SEND");
    }

    /**
     * Sends with no phone and with the test flag set. An id with no provider row makes the bean
     * handler return null, and send then fails on it with a NullPointerException.
     */
    public void testConfigurationSMS(Context context, Long providerId, String textMessage) throws Exception {
        send(getAgreementSMSProvider(context, providerId), null, textMessage, "TEST");
    }

    /**
     * Form-encodes as UTF-8. Null becomes an empty value and spaces become '+'.
     */
    private String encode(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private void send(SmsDomain provider, String phone, String text, String type) throws Exception {
        // The test flag is 'true' only for type TEST. The credentials come from the provider row.
        String form = "user=" + encode(provider.getUser()) + "&password=" + encode(provider.getPassword()) + "&phone="
                + encode(phone) + "&message=" + encode(text) + "&test=" + "TEST".equals(type);
        // Looked up on each call, so the gateway address comes from deployment configuration.
        String url = (String) new InitialContext().lookup("java:comp/env/sms/gatewayUrl");
        Integer code = null;
        String trace;
        try {
            // setDoOutput makes the connection send the form as a POST body.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // getResponseCode completes the exchange. A 200 body is read from the input stream;
            // any other status is read from the error stream.
            code = Integer.valueOf(connection.getResponseCode());
            // The \A delimiter makes the whole body a single token, and an empty body gives an
            // empty trace.
            Scanner answer = new Scanner(code.intValue() == HttpURLConnection.HTTP_OK ? connection.getInputStream()
                    : connection.getErrorStream(), "UTF-8").useDelimiter("\\A");
            trace = answer.hasNext() ? answer.next() : "";
            answer.close();
        }catch(IOException e){
            trace = e.toString();
        }
        // Only status 200 counts as OK. A null code or, for example, a 400 is ERROR.
        String response = code != null && code.intValue() == HttpURLConnection.HTTP_OK ? "OK" : "ERROR";
        // Logs every attempt before deciding whether to throw, so failures are recorded too. A
        // missing status is stored as a null CODE.
        getRunner().update("INSERT INTO LOGGER (CODE, MESSAGE, RESPONSE, TYPE, PHONENUMBER, SENDDATE, TRACE)"
                + " VALUES (?, ?, ?, ?, ?, LOCALTIMESTAMP, ?)", code, text, response, type, phone, trace);
        // The caller gets the gateway's body, or the I/O error text, as the exception message.
        if(!"OK".equals(response)){
            throw new Exception(trace);
        }
    }

    /**
     * Appends a condition and its parameter together, so placeholders and values stay in step;
     * null means no filter. Enums are bound by name, which matches the 'OK'/'ERROR' and
     * 'SEND'/'TEST' strings that send writes.
     */
    private void addFilter(StringBuffer sql, List params, String condition, Object value) {
        if(value != null){
            sql.append(condition);
            params.add(value instanceof Enum ? value.toString() : value);
        }
    }

    public List findLogger(Context context, LoggerQueryDomain query) throws Exception {
        // '1 = 1' lets every filter start with AND, whichever filters are present. The date bounds
        // are inclusive, and all filters combine with AND.
        StringBuffer sql = new StringBuffer("SELECT * FROM LOGGER WHERE 1 = 1");
        List params = new ArrayList();
        addFilter(sql, params, " AND ID = ?", query.getId());
        addFilter(sql, params, " AND SENDDATE >= ?", query.getStartDate());
        addFilter(sql, params, " AND SENDDATE <= ?", query.getEndDate());
        addFilter(sql, params, " AND RESPONSE = ?", query.getSmsResponseTypeEnum());
        addFilter(sql, params, " AND TYPE = ?", query.getSmsSendTypeEnum());
        addFilter(sql, params, " AND PHONENUMBER = ?", query.getPhone());
        // Returns the oldest entry first. With no filter set, every log row is returned.
        return getRunner().query(sql + " ORDER BY ID", new BeanListHandler<LoggerDomain>(LoggerDomain.class),
                params.toArray());
    }
}
