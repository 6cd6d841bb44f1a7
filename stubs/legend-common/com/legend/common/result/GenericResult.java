// Stands in for the legend common library, which no registry serves.
package com.legend.common.result;

import java.io.Serializable;

import lombok.Data;

@Data
public class GenericResult<T> implements Serializable {

    private boolean success;

    private int code;

    private String msg;

    private T data;
}
