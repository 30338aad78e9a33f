/*
 * Adapts the User entity to Spring Security's UserDetails by copying id, username, firstname,
 * email and password. It grants no authorities and reports every account as active.
 */
package com.lanrebex.security.services;

import com.lanrebex.model.User;

import java.util.Collection;
import java.util.Collections;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserDetailsImpl implements UserDetails {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String username;
	private String firstname;
	private String email;
	private String password;

	/**
	 * Copies five fields from User; token, token date and policyholder locator are not carried
	 * over.
	 */
	public static UserDetailsImpl build(User user) {
		return new UserDetailsImpl(user.getId(), user.getUsername(), user.getFirstname(), user.getEmail(),
				user.getPassword());
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		// With an empty authority list, no role- or authority-based rule can match these users.
		return Collections.emptyList();
	}

	/**
	 * This check and the next three all return true, so an account is never treated as expired,
	 * locked or disabled.
	 */
	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

}
