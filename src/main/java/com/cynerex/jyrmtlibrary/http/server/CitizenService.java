/*
 * Builds a GET credit query with name and cardId parameters; the instance initializer that sets
 * the host prefix runs after BaseApi's constructor.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

public class CitizenService extends BaseApi {
    {
        HOTURL = Constants.Host.citizenCardAddress;
    }

    public BaseApi creditQuery(String name,String cardId) {
        setUrl("grcredit/personal");
        setType(TYPE.GET);
        putParame("name",name);
        putParame("cardId",cardId);
        return this;

    }
}
