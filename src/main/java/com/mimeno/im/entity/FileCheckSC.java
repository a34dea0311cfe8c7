/*
 * Response listing one FileCheckData per checked MD5, as the sample below shows.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * <des> 文件检测
 */

public class FileCheckSC extends ApiError {

    /**
     * Entries whose isexist is false carry only md5, so test isexist before reading result.
     */
    public List<FileCheckData> Data;


    //    {
    //        "Data":[
    //            {"isexist":false,"md5":"msg_md5"},
    //            {"isexist":false,"md5":"cover_md5"},
    //            {"isexist":true,"md5":"abc",
    //                    "result":{"id":"fileId","url":"fileUrl","size":1024}}
    //        ],
    //        "Error":0
    //    }
}
