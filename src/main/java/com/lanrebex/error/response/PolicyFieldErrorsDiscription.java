/*
 * Describes a single field error: the field it concerns, a code and a human-readable message. It
 * is the element type of the errors list in PolicyFieldErrors.
 */
package com.lanrebex.error.response;

import com.fasterxml.jackson.annotation.JsonRootName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@JsonRootName(value = "errors")
public class PolicyFieldErrorsDiscription {
		

    /**
     * Public fields and Lombok getters expose the same values to Jackson.
     */
    public String fieldName;
    public String code;
    public String message;
}
