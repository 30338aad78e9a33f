/*
 * Single-field Lombok bean that returns the policyholder locator string after a sign-up succeeds.
 */
package com.lanrebex.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignUpSuccessResponse {

    private String policyholderLocator;

}
