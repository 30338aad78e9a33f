/*
 * Request body wrapping the Values used to create a policyholder.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PolicyholderCreateRequest {

	private Values values;

}
