/*
 * Spring Security configuration that exposes three beans: a BCrypt password encoder, the
 * framework-built AuthenticationManager, and the HTTP security filter chain.
 */
package com.lanrebex.security;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

@Configuration
public class WebSecurityConfig {

	@Bean
	public PasswordEncoder passwordEncoder() {
		// BCrypt salts each hash, so the same password encodes differently each time; check
		// passwords with matches(), not string equality.
		return new BCryptPasswordEncoder();
	}

	@Bean
	public AuthenticationManager authenticationManager(AuthenticationConfiguration authenticationConfiguration)
			throws Exception {
		// Returns the manager that Spring builds, so it can be injected wherever credentials are
		// checked.
		return authenticationConfiguration.getAuthenticationManager();
	}

	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
		// CSRF protection is disabled, and every path under /api/ is reachable without
		// authentication.
		http.csrf().disable().authorizeRequests().antMatchers("/api/**").permitAll();
		return http.build();
	}

}
