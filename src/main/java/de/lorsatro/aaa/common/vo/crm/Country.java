package de.lorsatro.aaa.common.vo.crm;

import java.io.Serializable;

/**
 * Country of an address.
 * IAAAService names it only as a parameter and return type.
 */
public class Country implements Serializable {

}
