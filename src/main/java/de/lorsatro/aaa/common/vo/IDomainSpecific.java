package de.lorsatro.aaa.common.vo;

/**
 * Soll auf allen Entities referenziert werden, 
 * welche domänspezifisch erstellt werden müssen.
 *
 */
public interface IDomainSpecific extends IDomainNameAdaptable{

	/**
	 * Column name used in the unique constraints of Group and Role.
	 */
	public final static String KEY_DOMAIN_NAME = "domainName";
	
}
