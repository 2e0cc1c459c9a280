/*
 * Values of LOGGER.TYPE: a real send or a provider test.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

public enum SmsSendTypeEnum {
    SEND, TEST
}
