package com.mimeno.cpa.entity.openapi;

import java.io.Serializable;

public class Authentication implements Serializable {

    public AuthenticationUserMain userMain;

    /**
     * Non-static and not Serializable, so each instance needs an outer Authentication.
     */
    public class AuthenticationUserMain{

        public String userRealname;

        public String userIdcard;
    }


}
