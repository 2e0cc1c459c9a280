/*
 * Converts a ContextDTO into a domain Context by copying its username, application name, account
 * id, jsession and rut. A null DTO yields a new, empty Context rather than null, so callers always
 * receive an object.
 */
package com.galdedex.backoffice.sms.service.transformer.base;

import com.galdedex.backoffice.sms.domain.base.Context;
import com.galdedex.backoffice.sms.dto.base.ContextDTO;

public abstract class BaseTransformerDomain {
    public static Context transformDomain(ContextDTO contextDTO){
        Context context = new Context();
        if(contextDTO!=null){
            context.setUsername(contextDTO.getUsername());
            context.setApplicationName(contextDTO.getApplicationName());
            context.setIdAccount(contextDTO.getIdAccount());
            context.setJsession(contextDTO.getJsession());
            context.setRut(contextDTO.getRut());
        }
        return context;
    }
}
