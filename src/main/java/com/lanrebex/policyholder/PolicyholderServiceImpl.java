/*
 * Creates a policyholder by posting the request as JSON to a configured remote endpoint and
 * turning the reply into PolicyholderData. The injected RestTemplate makes the call, carrying the
 * caller's token in a custom header. The injected ObjectMapper parses the reply body after a
 * leading status prefix is stripped.
 */
package com.lanrebex.policyholder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.lanrebex.error.response.PolicySytemError;
import com.lanrebex.exception.PolicySystemException;
import com.lanrebex.model.PolicyholderData;
import com.lanrebex.request.PolicyholderCreateRequest;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class PolicyholderServiceImpl implements PolicyholderService{
	@Autowired
	RestTemplate restTemplate;

	@Autowired
	ObjectMapper mapper;

	Gson gson=new Gson();

	/**
	 * Resolved from the policyholder-create-url property when the bean is created; an unresolvable
	 * placeholder stops the context from starting.
	 */
	@Value("${policyholder-create-url}")
	private String policyholderCreateUrl;
	
	@Override
	public PolicyholderData createPolicyHolder(PolicyholderCreateRequest policyholderCreateRequest, String auth_token) throws JsonProcessingException {
		PolicyholderData policyholderData = null;
		
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        // The token is passed unchanged in a header named authenticationToken, not in the standard
        // Authorization header.
        headers.set("authenticationToken",auth_token);

        HttpEntity<?> httpEntity = new HttpEntity<Object>(policyholderCreateRequest, headers);

		// The body is requested as a raw String so it can be trimmed before parsing; with the
		// default error handler, a 4xx or 5xx reply throws here instead of returning.
		ResponseEntity<?> result = restTemplate.postForEntity(
				policyholderCreateUrl,
				httpEntity, 
				String.class
				);
		System.out.println("*******"+result+"*****");
		
		String policyholderResponse = result.getBody().toString();
		
		// Removes only the first "<200," in the text, e.g. "<200,{...}" becomes "{...}"; a body
		// without that prefix is left unchanged.
		String policyholderResponse1 = policyholderResponse.replaceFirst("<200,", "");
		
		//Pojo conversion
		policyholderData = mapper.readValue(policyholderResponse1, PolicyholderData.class);
		
		// readValue yields null when the body is the JSON literal null; that case becomes a
		// PolicySystemException flagged as an error with code "200".
		if(policyholderData == null) {
			System.out.println("Error............");
	        throw new PolicySystemException(new PolicySytemError(true, " Data Not Found", "200", null), "Data not found");
		}
		
		return policyholderData;
	}
}
