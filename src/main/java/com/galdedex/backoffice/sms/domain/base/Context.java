/*
 * Business-layer session context, adding nothing to ContextDTO.
 */
package com.galdedex.backoffice.sms.domain.base;

import com.galdedex.backoffice.sms.dto.base.ContextDTO;

public class Context extends ContextDTO {
}
