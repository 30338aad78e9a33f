/*
 * Declares the password-reset contract: check that the email in a forget request is valid, send an
 * email for that request using a site URL, check whether the reset token and password are present,
 * and validate the token.
 */
package com.lanrebex.service;

import com.lanrebex.request.ForgetRequest;
import com.lanrebex.request.ResetRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;

public interface ForgetPasswordService {

    public String checkEmailValid(@RequestBody ForgetRequest forgetRequest) throws Exception;
    
    public void sendEmail(@RequestBody ForgetRequest forgetRequest, String siteURL) throws Exception;

    /**
     * Takes a BindingResult so that validation errors on the bound reset request can be inspected
     * alongside the token and password checks.
     */
    public void checkTokenAndPasswordIsNullOrNot(@RequestBody ResetRequest resetRequest, BindingResult bindingResult) throws Exception;

    public ResponseEntity<?> checkTokenValid(@RequestBody ResetRequest resetRequest) throws Exception;
}
