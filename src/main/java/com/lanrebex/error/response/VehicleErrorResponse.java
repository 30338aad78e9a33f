/*
 * Minimal error body pairing an integer status with a message, with Lombok-generated accessors and
 * constructors.
 */
package com.lanrebex.error.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class VehicleErrorResponse {

	private int status;
	private String message;

}
