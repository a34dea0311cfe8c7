package com.mimeno.app.market.util.oss;

import com.mimeno.data.paging.ApiError;

/**
 * The server's answer to a directory key (OSSUrls.getFileDirUrl): where the files of that key go
 * and the temporary credentials to put them there. resultCode 200 means it may be used.
 */
public class OSSConfigSC extends ApiError {
    public OSSConfig Data;

    public static class OSSConfig {
        public String endpoint;
        public String bucket;
        /** The folder in the bucket that the object keys start with. */
        public String dir;
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
    }
}
