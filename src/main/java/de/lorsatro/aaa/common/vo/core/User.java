/*
 * Persistent user record with a generated numeric id, a random uuid assigned on first persist, and
 * a domain name plus logon name pair that must be unique. The named queries look users up or
 * delete them by domain, and the string constants give those query names and the attribute keys.
 * The same object is sent out as a transfer object: the clear-text password lives only in a
 * transient field, and prepareForTransfer clears it. The static helpers split a qualified name
 * such as "corp/alice", "corp\alice" or "alice@corp" into its domain and logon parts, and
 * helperGetFullName builds the "logon@domain" form.
 */
package de.lorsatro.aaa.common.vo.core;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.lorsatro.aaa.common.AAAConstants;
import de.lorsatro.aaa.common.vo.IDataTransferObject;
import de.lorsatro.aaa.common.vo.IDomainSpecific;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.commons.lang.StringUtils;

/**
 * The JPQL in every named query refers to the entity name AAA_User, so renaming it means rewriting
 * those strings. The table constraint makes domainName plus logonName unique, so a logon name may
 * occur once per domain.
 */
@Entity(name = "AAA_User")
@NamedQueries({
	@NamedQuery(name = User.QUERY_BY_DOMAIN_NAME,
			query = "from AAA_User usr where usr.domainName = :domainName"),
	@NamedQuery(name=User.QUERY_BY_DOMAIN_NAME_AND_UUID,
			query = "from AAA_User usr where usr.domainName = :domainName and usr.uuid = :uuid"),
	@NamedQuery(	name = User.QUERY_DELETE_BY_DOMAIN_NAME,
			    	query = "DELETE FROM AAA_User usr WHERE usr.domainName = :domainName")
})
@Table(uniqueConstraints=@UniqueConstraint(columnNames={"domainName", "logonName"}))
public class User implements Serializable, IDataTransferObject, IDomainSpecific, Comparable<User> {

	private static final long serialVersionUID = 700781595365700094L;
	
	// Named query names are shared across the whole persistence unit, so these must not clash with
	// query names declared on other entities.
	public static final String QUERY_BY_DOMAIN_NAME = "userByDomainName";
	public static final String QUERY_BY_DOMAIN_NAME_AND_UUID = "userByDomainNameAndUuid";
	public static final String QUERY_DELETE_BY_DOMAIN_NAME = "deleteByDomainName";

	// Each key is spelled exactly like the field it stands for, so a mismatch appears only when a
	// lookup by that name fails at run time.
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_UUID = "uuid";
	public static final String KEY_LOGON_NAME = "logonName";
	public static final String KEY_DOMAIN_NAME = "domainName";
	public static final String KEY_FIRST_NAME = "firstName";
	public static final String KEY_LAST_NAME = "lastName";
	public static final String KEY_EMAIL = "email";
	
	// Stays null until the entity is persisted. equals and hashCode depend on nothing else, so two
	// unsaved users compare equal.
	@Id
	@GeneratedValue
	private Long userId;

	// Filled by generateUuid just before the first insert, but only if it is still null, so a
	// value set earlier is kept.
	@Column
	private String uuid;

	@Column(nullable=false)
	private String domainName;
	
	@Column(nullable=false)
	private String logonName;
	
	// Nullable, so a user row may exist without any stored password.
	@Column(nullable=true)
	private String encryptedPassword;

	// Clear-text password held only in memory: it is not mapped to a column, Jackson skips it, and
	// prepareForTransfer sets it to null.
	@Transient @JsonIgnore
	private String password;
	
	@Column
	private String firstName;

	@Column
	private String lastName;
	
	@Column(unique=false)
	private String email;

	@Column
	private String locale;

	@Column
	private String activationId;

	// The three flags are nullable wrappers, and the helperIs methods read null as false.
	@Column
	private Boolean disabled;

	@Column
	private Boolean locked;

	@Column
	private Boolean expired;

	@Column
	private Long timeOfExpiration;

	@Column
	private Long timeOfModification;

	@Column
	private Long timeOfPasswordModification;

	@Column
	private Long timeOfLastLogon;
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long id) {
		this.userId = id;
	}

	public User() {}
	
	// Email goes through setEmail so that it is lower-cased. The password lands in the transient
	// field, not in encryptedPassword.
	public User (
			String domainName,
			String logonName,
			String password,
			String firstName,
			String lastName,
			String email) {
		
		super();
		this.domainName = domainName;
		this.logonName = logonName;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		this.setEmail(email);
	}

	// Leaves every field except domain and logon name null. buildAnonymous relies on this.
	public User (
			String domainName,
			String logonName) {
		
		super();
		this.domainName = domainName;
		this.logonName = logonName;
	}

	public User (User user) {
		
		super();
		
		// Copies every field, so an export through this copy keeps uuid, flags and timestamps.
		this.userId = user.userId;
		this.uuid = user.uuid;
		this.domainName = user.domainName;
		this.logonName = user.logonName;
		this.encryptedPassword = user.encryptedPassword;
		this.password = user.password;
		this.firstName = user.firstName;
		this.lastName = user.lastName;
		this.setEmail(user.email);
		this.locale = user.locale;
		this.activationId = user.activationId;
		this.disabled = user.disabled;
		this.locked = user.locked;
		this.expired = user.expired;
		this.timeOfExpiration = user.timeOfExpiration;
		this.timeOfModification = user.timeOfModification;
		this.timeOfPasswordModification = user.timeOfPasswordModification;
		this.timeOfLastLogon = user.timeOfLastLogon;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email != null ? email.toLowerCase() : null;
	}

	@Override
	public String getDomainName() {
		
		return domainName;
	}
	public void setDomainName (String domainName) {
		this.domainName = domainName;
	}

	public String getLogonName() {
		return logonName;
	}
	public void setLogonName(String logonName) {
		this.logonName = logonName;
	}

	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	// Hashes userId alone, to match equals. The hash code therefore changes when persistence
	// assigns the id, and a hash-based collection that held the user before that can no longer
	// find it.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		return result;
	}

	// Compares by exact class and userId only. Names, uuid and flags play no part, and two users
	// without ids count as equal.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		User other = (User) obj;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		return true;
	}

	// Lists id, uuid, names, email and the encrypted password. The clear-text password, the flags
	// and the timestamps are left out.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("User [userId=");
		builder.append(userId);
		builder.append(", uuid=");
		builder.append(uuid);
		builder.append(", domainName=");
		builder.append(domainName);
		builder.append(", logonName=");
		builder.append(logonName);
		builder.append(", encryptedPassword=");
		builder.append(encryptedPassword);
		builder.append(", firstName=");
		builder.append(firstName);
		builder.append(", lastName=");
		builder.append(lastName);
		builder.append(", email=");
		builder.append(email);
		builder.append("]");
		return builder.toString();
	}
	public String getEncryptedPassword() {
		return encryptedPassword;
	}
	public void setEncryptedPassword(String encryptedPassword) {
		this.encryptedPassword = encryptedPassword;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	// Clears only the clear-text password. encryptedPassword and every other field keep their
	// values.
	@Override
	public void prepareForTransfer() {
		
		this.password = null;
	}

	// Orders by domain name, then logon name, so (a, zed) sorts before (b, amy). A null argument
	// gives -1. A null domain or logon name on either side makes String.compareTo throw
	// NullPointerException.
	@Override
	public int compareTo(User other) {
		
		int result = -1;
		
		if (other != null) {

			result = this.domainName.compareTo(other.domainName);

			if (result == 0) {
				result = this.logonName.compareTo(other.logonName);
			}
		}

		return result;
	}

	// String.valueOf and StringBuilder.append turn a null part into "null" instead of failing. For
	// example, logon alice in domain corp gives alice@corp.
	public String helperGetFullName() {

		return new StringBuilder(String.valueOf(this.getLogonName()))
			.append("@")
			.append(this.getDomainName())
			.toString();
	}

	// Takes the first form that applies. With both names the label is "Ann Lee (alee)". With only
	// one name it is "Ann (alee)" or "Lee (alee)". With neither it is just "alee". A blank name,
	// including one of whitespace only, counts as absent.
	public String helperCreateGUILabel () {
		
		StringBuffer sb = new StringBuffer();
		
		if (StringUtils.isNotBlank(firstName) && StringUtils.isNotBlank(lastName)) {
			sb
				.append(firstName)
				.append(" ")
				.append(lastName)
				.append(" (")
				.append(logonName)
				.append(")");
		} else if (StringUtils.isNotBlank(firstName)){
			sb
				.append(firstName)
				.append(" (")
				.append(logonName)
				.append(")");
		} else if (StringUtils.isNotBlank(lastName)){
			sb
				.append(lastName)
				.append(" (")
				.append(logonName)
				.append(")");
		} else {
			sb
				.append(logonName);
		}
		
		return sb.toString();
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	// Runs as a JPA PrePersist callback, so it fires before the first insert. An existing uuid,
	// for example one copied by the copy constructor, is kept.
	@PrePersist
	public void generateUuid() {
		
		if (this.uuid == null) {
			this.uuid = UUID.randomUUID().toString();
		}
	}
	
	// Checks the separators in the order slash, backslash, at-sign, so "corp/alice@x" yields
	// "corp". A slash or backslash takes the part before its first occurrence, and @ takes the
	// part after the first @. A name with no separator returns the fallback. A null fullName
	// throws NullPointerException.
	public static String getDomainName (String fullName, String domainNameFallBack) {

		if (fullName.contains("/")) {
			return StringUtils.substringBefore(fullName, "/");
		} else if (fullName.contains("\\")) {
			return StringUtils.substringBefore(fullName, "\\");
		} else if (fullName.contains("@")) {
			return StringUtils.substringAfter(fullName, "@");
		} else {
			return domainNameFallBack;
		}
	}
	
	// Mirrors getDomainName with the same separator order. "corp\alice" and "alice@corp" both give
	// "alice", and a name with no separator comes back unchanged.
	public static String getLogonName (String fullName) {
		
		if (fullName.contains("/")) {
			return StringUtils.substringAfter(fullName, "/");
		} else if (fullName.contains("\\")) {
			return StringUtils.substringAfter(fullName, "\\");
		} else if (fullName.contains("@")) {
			return StringUtils.substringBefore(fullName, "@");
		} else {
			return fullName;
		}
	}

	public String getActivationId() {
		return activationId;
	}

	public void setActivationId(String activationId) {
		this.activationId = activationId;
	}

	public Boolean getDisabled() {
		return disabled;
	}
	public boolean helperIsDisabled() {
		return disabled != null ? disabled.booleanValue() : false;
	}
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	public Boolean getLocked() {
		return locked;
	}
	public boolean helperIsLocked() {
		return locked != null ? locked.booleanValue() : false;
	}
	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public Boolean getExpired() {
		return expired;
	}
	public boolean helperIsExpired() {
		return expired != null ? expired.booleanValue() : false;
	}
	public void setExpired(Boolean expired) {
		this.expired = expired;
	}

	public Long getTimeOfExpiration() {
		return timeOfExpiration;
	}

	public void setTimeOfExpiration(Long timeOfExpiration) {
		this.timeOfExpiration = timeOfExpiration;
	}

	public Long getTimeOfModification() {
		return timeOfModification;
	}

	public void setTimeOfModification(Long timeOfModification) {
		this.timeOfModification = timeOfModification;
	}

	public Long getTimeOfPasswordModification() {
		return timeOfPasswordModification;
	}

	public void setTimeOfPasswordModification(Long timeOfPasswordModification) {
		this.timeOfPasswordModification = timeOfPasswordModification;
	}

	public Long getTimeOfLastLogon() {
		return timeOfLastLogon;
	}

	public void setTimeOfLastLogon(Long timeOfLastLogon) {
		this.timeOfLastLogon = timeOfLastLogon;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	/**
	 * Creates the anonymous user of the local domain.
	 * 
	 * @return a new anonymous user
	 */
	public static User buildAnonymous () {

		// Uses the two-argument constructor, so no id, uuid, password or flags are set. Each call
		// returns a new object, yet all of them are equal under equals while unsaved.
		return new User (
				AAAConstants.DOMAIN_NAME_DEFAULT,
				AAAConstants.LOGON_NAME_ANONYMOUS);
	}
}
