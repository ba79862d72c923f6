package de.lorsatro.aaa.common.vo.crm;

import java.io.Serializable;

/**
 * Company of the contact data.
 * IAAAService names it only as a parameter and return type.
 */
public class Company implements Serializable {

}
