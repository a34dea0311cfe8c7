/*
 * Response carrying a verification state code from -1 to 1 and a separate authenticate boolean.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class CheckVerifiedBean extends ApiError {

    public CheckVerified Data;

    public static class CheckVerified{

        /**
         * -1未验证, 0未通过，1为已通过
         */
        public int stateOfAuthentication;
        public boolean authenticate;

    }

}
