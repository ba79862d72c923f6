package de.lorsatro.aaa.common.vo;

/**
 * Kennzeichnet Objekte, welche einer Domäne zuordenbar sind,
 * ohne explizit IDomainSpecific zu sein.
 */
public interface IDomainNameAdaptable {

	/**
	 * May be derived rather than stored, and can be null, as in GroupRoleResource.
	 */
	public String getDomainName();
	
}
