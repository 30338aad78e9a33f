/*
 * Contract for account operations: authenticating a login, changing the password or username, and
 * logging out. Every call except login takes the acting username explicitly, alongside the servlet
 * request and response.
 */
package com.lanrebex.service;

import com.lanrebex.request.ChangePasswordRequest;
import com.lanrebex.request.ChangeUsernameRequest;
import com.lanrebex.request.LoginRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public interface UserService {

    public ResponseEntity<?>  changePassword(ChangePasswordRequest changePasswordRequest, String username, HttpServletRequest request, HttpServletResponse response);
    public ResponseEntity<?>  authenticateUser(LoginRequest loginRequest, HttpServletRequest request, HttpServletResponse response);
    public ResponseEntity<?>  changeUsername(ChangeUsernameRequest changeUsernameRequest, String username, HttpServletRequest request, HttpServletResponse response);
    /**
     * Logout takes both a username and an email, in addition to the servlet request and response.
     */
    public ResponseEntity<?>  logout(String username, String email, HttpServletRequest request, HttpServletResponse response);
}
