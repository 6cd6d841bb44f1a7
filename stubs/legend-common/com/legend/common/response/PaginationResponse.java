// Stands in for the legend common library, which no registry serves.
package com.legend.common.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PaginationResponse<T> implements Serializable {

    private int currentPage;

    private int pageSize;

    private long totalNum;

    private List<T> items;
}
