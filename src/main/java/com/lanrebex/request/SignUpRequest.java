/*
 * Sign-up request body with account fields plus a nested PolicyholderCreateRequest describing the
 * policyholder.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignUpRequest {

	private String username;
	private String firstname;
	private String email;
	private String password;
	private PolicyholderCreateRequest policyholderCreateRequest;

}
