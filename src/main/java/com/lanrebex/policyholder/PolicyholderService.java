/*
 * Contract for creating a policyholder from a create request plus the caller's authentication
 * token, returning the created policyholder's data.
 */
package com.lanrebex.policyholder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lanrebex.model.PolicyholderData;
import com.lanrebex.request.PolicyholderCreateRequest;

public interface PolicyholderService {

	public PolicyholderData createPolicyHolder(PolicyholderCreateRequest policyholderCreateRequest,String auth_token) throws JsonProcessingException;
}
