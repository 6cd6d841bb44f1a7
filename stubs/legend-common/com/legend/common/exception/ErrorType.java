// Stands in for the legend common library, which no registry serves.
package com.legend.common.exception;

public enum ErrorType {
    BIZ
}
