// Stands in for the legend common library, which no registry serves.
package com.legend.common.exception;

public interface ErrorCode {

    ErrorType getErrorType();

    ErrorLevel getErrorLevel();

    int getCode();

    String getDescription();

    boolean isRetry();
}
