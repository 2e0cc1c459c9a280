/*
 * Abstract, empty base class for the DTO transformers, with no members.
 */
package com.galdedex.backoffice.sms.service.transformer.base;

public abstract class BaseTransformerDTO {
}
