/*
 * Lombok data holder for an authentication error body: HTTP status code and text, request URI and
 * method, and a message.
 */
package com.lanrebex.error.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuthErrorResponse {

	private int httpErrorCode;
	private String httpStatus;
	private String requestUri;
	private String requestMethod;
	private String message;

}
