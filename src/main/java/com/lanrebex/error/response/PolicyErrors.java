/*
 * Represents a JSON error block with an overall hasErrors flag, nested field-level errors and a
 * list of exposure validation errors. Lombok generates a builder, constructors and getters for it.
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
public class PolicyErrors {
	
	/**
	 * Whether this error block reports any errors at all.
	 */
	public boolean hasErrors;
	@JsonProperty(value = "policyFieldErrors")
	public PolicyFieldErrors policyFieldErrors;
	/**
	 * Items are typed as Object, so Jackson maps them to generic structures such as maps and
	 * lists.
	 */
	public List<Object> exposureValidationErrors;

}
