package de.lorsatro.aaa.common.vo.tenancy;

import java.io.Serializable;

/**
 * Tenant with its own administration domain.
 * IAAAService names it only as a parameter and return type.
 */
public class Tenant implements Serializable {

}
