/*
 * Data holder for a policy-system failure, pairing an error flag, message and code with a nested
 * SocotraError object.
 */
package com.lanrebex.error.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PolicySytemError {

	private boolean error;
	private String errorMessage;
	private String errorCode;
	private SocotraError socotraError;

}
