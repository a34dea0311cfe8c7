/*
 * Verification response reached as Data.userMain, holding real name, id card, mobile and nickname.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class VerifiedBean extends ApiError {

    public Verified Data;

    /**
     * Inner, not static, classes: each level needs an instance of the class that encloses it.
     */
    public class Verified{

        public VerifiedData userMain;

        public class VerifiedData{

            public String userRealname;
            public String userIdcard;
            public String mobile;
            public String nickname;
        }
    }

}
