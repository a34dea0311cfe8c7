package com.mimeno.common.combineso.loader;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.bean.FileInfo;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.LoadedSoDao;
import com.mimeno.app.market.dao.factory.SoBaseDao;
import com.mimeno.app.market.dao.factory.SoPatchDao;

import java.io.File;

/**
 * DAOs are built from the application context, so no Activity context is kept.
 */
public class SoStorageClient {

    private LoadedSoDao soRepository;
    private DownloadFileDao baseRepository;
    private SoBaseDao dataRepository;
    private SoPatchDao configRepository;

    public SoStorageClient(Context context) {
        this.soRepository = DaoFactory.createLoadedSoDao(context.getApplicationContext());
        this.baseRepository = DaoFactory.createDownloadDao(context.getApplicationContext());
        this.dataRepository = DaoFactory.createSoDao(context.getApplicationContext());
        this.configRepository = DaoFactory.createGameDao(context.getApplicationContext());
    }

    /**
     * Returns the file recorded for this md5 only when a record with a non-empty path exists and
     * the file is still on disk. A deleted file counts as missing, which callers treat as needing
     * download.
     */
    public File getSoFile(String fileMd5){
        FileInfo recore = soRepository.queryByMd5(fileMd5);
        if (recore == null){
            return null;
        }
        if (TextUtils.isEmpty(recore.path)){
            return null;
        }

        String filePath = recore.path;
        File target = new File(filePath);
        if (!target.exists()){
            return null;
        }
        return target;
    }

    public DownloadFileDao getBaseRepository() {
        return baseRepository;
    }

    public SoBaseDao getDataRepository() {
        return dataRepository;
    }

    public SoPatchDao getConfigRepository() {
        return configRepository;
    }

    /**
     * Records a local file under its md5 so getSoFile can find it later.
     */
    public void insertRecord(String path,String md5,int type){
        FileInfo fileInfo = new FileInfo();
        fileInfo.path = path;
        fileInfo.name = md5;
        fileInfo.type = type;
        soRepository.insert(fileInfo);
    }

}
