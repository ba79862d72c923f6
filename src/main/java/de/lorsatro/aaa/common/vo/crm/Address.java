package de.lorsatro.aaa.common.vo.crm;

import java.io.Serializable;

/**
 * Postal address of a contact or company.
 * IAAAService names it only as a parameter and return type.
 */
public class Address implements Serializable {

}
