/*
 * Data holder pairing a policyholder locator string with its Values payload.
 */
package com.lanrebex.model;

import com.lanrebex.request.Values;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PolicyholderData {

	private String locator;
	private Values values;

}
