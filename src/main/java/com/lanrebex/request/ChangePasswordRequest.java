/*
 * Request body naming an account by email together with the new password to set.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChangePasswordRequest {

	private String email;
	private String newPassword;

}
