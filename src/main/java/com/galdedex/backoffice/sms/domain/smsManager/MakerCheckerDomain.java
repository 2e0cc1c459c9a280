/*
 * Business-layer maker-checker change, adding nothing to MakerCheckerDTO.
 */
package com.galdedex.backoffice.sms.domain.smsManager;

import com.galdedex.backoffice.sms.dto.smsManager.MakerCheckerDTO;

public class MakerCheckerDomain extends MakerCheckerDTO {
}
