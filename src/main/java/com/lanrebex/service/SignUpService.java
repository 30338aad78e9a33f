/*
 * Single-method contract for signing up a user from a SignUpRequest, with the servlet request and
 * response passed through and a wildcard-typed ResponseEntity returned.
 */
package com.lanrebex.service;

import com.lanrebex.request.SignUpRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;

public interface SignUpService {

    public ResponseEntity<?> signUpUser(@Valid @RequestBody SignUpRequest signUpRequest, HttpServletRequest request, HttpServletResponse response);

}
