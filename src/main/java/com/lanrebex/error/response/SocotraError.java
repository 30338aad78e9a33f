/*
 * Models an error response body from a remote API: HTTP and API error codes, a reference id, the
 * request method and URI, a message and optional policy field errors. All codes are kept as
 * strings, so numeric codes are carried as text.
 */
package com.lanrebex.error.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class SocotraError {

	public String httpErrorCode;
	public String apiErrorCode;
	public String referenceId;
	public String requestMethod;
	public String requestUri;
	public String httpStatus;
	public List<Object> fieldErrors;
	public String version;
	public String commit;
	public String message;
	/**
	 * The JSON key policyFieldErrors maps to this field, which holds the nested PolicyErrors
	 * structure.
	 */
	@JsonProperty(value = "policyFieldErrors")
	public PolicyErrors policyErrors;
}
