/*
 * Contract for validating and saving payment card details; each method also receives the raw
 * servlet request and response and returns a ResponseEntity with an unspecified body type.
 */
package com.lanrebex.service;

import com.lanrebex.request.PaymentRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public interface PaymentsService {

    public ResponseEntity<?> validateCardDetails(PaymentRequest paymentRequest, HttpServletRequest request, HttpServletResponse response);
    public ResponseEntity<?> saveCardDetails(PaymentRequest paymentRequest, HttpServletRequest request, HttpServletResponse response);
}
