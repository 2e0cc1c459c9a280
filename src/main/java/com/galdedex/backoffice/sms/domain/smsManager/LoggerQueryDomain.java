/*
 * Business-layer log filter, adding nothing to LoggerQueryDTO.
 */
package com.galdedex.backoffice.sms.domain.smsManager;

import com.galdedex.backoffice.sms.dto.smsManager.LoggerQueryDTO;

public class LoggerQueryDomain extends LoggerQueryDTO {
}
