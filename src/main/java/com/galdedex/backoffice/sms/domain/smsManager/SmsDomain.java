/*
 * Business-layer SMS provider, adding nothing to SmsDTO.
 */
package com.galdedex.backoffice.sms.domain.smsManager;

import com.galdedex.backoffice.sms.dto.smsManager.SmsDTO;

public class SmsDomain extends SmsDTO {
}
