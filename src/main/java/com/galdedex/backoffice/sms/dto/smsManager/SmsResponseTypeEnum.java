/*
 * Values of LOGGER.RESPONSE; OK only for HTTP 200.
 */
package com.galdedex.backoffice.sms.dto.smsManager;

public enum SmsResponseTypeEnum {
    OK, ERROR
}
