/*
 * Stand-in for the outside result type of the same name, which no registry serves: the plainest
 * serialisable result, as this project uses it only as a return type.
 */
package com.alipay.immune.model.result;

import java.io.Serializable;

public class SelectResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
