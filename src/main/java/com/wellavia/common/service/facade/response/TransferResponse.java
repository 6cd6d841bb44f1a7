/*
 * Returns the id of a created transfer with the caller's business number and source.
 */
package com.wellavia.common.service.facade.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class TransferResponse implements Serializable {
    private long transferId;

    private String bizNo;

    private String bizFrom;

    public TransferResponse(long transferId){
         this.transferId = transferId;
    }

    /**
     * Without this, the long constructor would leave the class with no no-argument constructor.
     */
    public TransferResponse(){

    }
}
