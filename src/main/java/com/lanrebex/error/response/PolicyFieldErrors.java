/*
 * Holds field-level errors as a list of descriptions together with a list of group errors. It is
 * nested inside PolicyErrors under the policyFieldErrors key.
 */
package com.lanrebex.error.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@JsonRootName(value = "policyFieldErrors")
public class PolicyFieldErrors {

	public boolean hasErrors;
	/**
	 * In JSON this list is named errors, not after the Java field.
	 */
	@JsonProperty(value = "errors")
	public List<PolicyFieldErrorsDiscription> policyFieldErrorsDiscription;
	public List<Object> fieldGroupErrors;
}
