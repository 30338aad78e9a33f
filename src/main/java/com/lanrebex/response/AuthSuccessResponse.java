/*
 * Response body that mirrors every User field except password, including the token, its creation
 * time and the policyholder locator.
 */
package com.lanrebex.response;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuthSuccessResponse {

	private Long id;
	private String username;
	private String firstname;
	private String email;
	private String token;
	private LocalDateTime tokenCreationDate;
	private String policyholderLocator;

}
