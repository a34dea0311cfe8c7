/*
 * Carries one file download's state in mutable fields: source URL, local name and path, MD5 and
 * CRC32 check strings, status, size, owning package and version, and progress. Every field except
 * available has a column of the same name in the tb_download_file table that DownloadDatabase
 * creates, so one bean lines up with one row, and id corresponds to the AUTOINCREMENT key. Setters
 * store values as given, with no checks. toString writes all the column-backed fields on one line.
 */
package com.mimeno.app.market.bean;

/**
 * 下载bean
 */

public class DownloadBean {

    /**
     * Defaults to 0, while keys that the table's AUTOINCREMENT assigns start from 1.
     */
    private int id;
    private String gameId;
    private String fileName;
    private String fileUrl;
    private String filePath;
    private int fileType;

    /**
     * Matches the VARCHAR(64) soFileMd5 column in tb_download_file.
     */
    private String soFileMd5;
    /**
     * Held as a String to match the VARCHAR(16) fileCrc32 column. Its getter is named
     * getFileCrc32Value rather than following the field name.
     */
    private String fileCrc32;
    private int fileStatus;
    /**
     * Declared long to match the BIGINT fileSize column, so values above Integer.MAX_VALUE fit.
     */
    private long fileSize;
    private String packageName;
    private String solistPath;
    private int versionCode;
    private String version;
    /**
     * Matches the INTEGER currentProgress column, and no range is enforced on it here.
     */
    private int currentProgress;
    private int showType;
    /**
     * Has no matching column in tb_download_file and defaults to false.
     */
    private boolean available;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSoFileMd5() {
        return soFileMd5;
    }

    public void setSoFileMd5(String soFileMd5){
        this.soFileMd5 = soFileMd5;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSolistPath() {
        return solistPath;
    }

    public void setSolistPath(String solistPath) {
        this.solistPath = solistPath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getFileCrc32Value(){
        return fileCrc32;
    }

    public void setFileCrc32(String fileCrc32){
        this.fileCrc32 = fileCrc32;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Joins the sixteen column-backed fields in one string. A null String field prints as the text
     * null and does not throw.
     */
    @Override
    public String toString() {
        return "DownLoaderBean{" +
                "id=" + id +
                ", gameId='" + gameId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileType=" + fileType +
                ", soFileMd5='" + soFileMd5 + '\'' +
                ", fileCrc32='" + fileCrc32 + '\'' +
                ", fileStatus=" + fileStatus +
                ", fileSize=" + fileSize +
                ", packageName='" + packageName + '\'' +
                ", solistPath='" + solistPath + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", version='" + version + '\'' +
                ", currentProgress=" + currentProgress +
                ", showType=" + showType +
                "}";
    }
}
