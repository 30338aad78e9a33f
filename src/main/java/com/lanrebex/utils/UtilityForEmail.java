/*
 * Builds the application's base URL (scheme, host, port and context path) from the current servlet
 * request.
 */
package com.lanrebex.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

public class UtilityForEmail {

	public static String getSiteURL(HttpServletRequest request) {
		return ServletUriComponentsBuilder.fromContextPath(request).toUriString();
	}

}
