/*
 * Spring Data repository for User entities with Long ids, whose method names derive lookups,
 * existence checks and deletion by username, email and token.
 */
package com.lanrebex.repository;

import com.lanrebex.model.User;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepo extends JpaRepository<User, Long> {
    Optional<User> findByUsername(String username);

    Boolean existsByUsername(String username);

    Boolean existsByEmail(String email);

    User findByEmail(String email);

    User findByToken(String token);

	/**
	 * Derived delete that removes every user with this email and returns the removed entities; it
	 * must run inside a transaction.
	 */
	List<User> removeByEmail(String email);

	Boolean existsByUsernameAndToken(String username, String token);

	/**
	 * Matches only when both username and token equal the arguments; returns null otherwise.
	 */
	User findByUsernameAndToken(String username, String token);


}
