/*
 * JPA entity mapped to the users table, holding login fields, a token with its creation time, and
 * a policyholder locator. The database assigns the id through an identity column.
 */
package com.lanrebex.model;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "users")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class User {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String username;
	private String firstname;
	private String email;
	private String password;
	private String token;
	private LocalDateTime tokenCreationDate;
	private String policyholderLocator;

	/**
	 * Sign-up constructor that leaves token, tokenCreationDate and policyholderLocator null and id
	 * null until the entity is persisted.
	 */
	public User(String username, String firstname, String email, String password) {
		this.username = username;
		this.firstname = firstname;
		this.email = email;
		this.password = password;
	}

}
