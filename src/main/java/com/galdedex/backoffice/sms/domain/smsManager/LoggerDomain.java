/*
 * Business-layer log entry, adding nothing to LoggerDTO.
 */
package com.galdedex.backoffice.sms.domain.smsManager;

import com.galdedex.backoffice.sms.dto.smsManager.LoggerDTO;

public class LoggerDomain extends LoggerDTO {
}
