/*
 * Loads a user's details by username through UserRepo for Spring Security, wrapping the found User
 * in UserDetailsImpl.
 */
package com.lanrebex.security.services;

import com.lanrebex.repository.UserRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class UserDetailsServiceImpl implements UserDetailsService {

	@Autowired
	UserRepo userRepo;

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		// findByUsername yields an Optional; an empty result becomes a UsernameNotFoundException
		// naming the requested username.
		return UserDetailsImpl.build(userRepo.findByUsername(username)
				.orElseThrow(() -> new UsernameNotFoundException("User Not Found with username: " + username)));
	}

}
