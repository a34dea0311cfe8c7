package com.mimeno.cpa.entity.openapi;

import java.io.Serializable;

public class Authentication implements Serializable {

    public AuthenticationUserMain userMain;

    /**
     * Non-static, so each instance needs an outer Authentication.
     */
    public class AuthenticationUserMain implements Serializable {

        public String userRealname;

        public String userIdcard;
    }


}
