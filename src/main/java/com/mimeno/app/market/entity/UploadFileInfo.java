/*
 * Describes an uploaded file by its size, two relative urls, a full url and its width and height
 * in pixels. Equality and hashing depend on which urls are present.
 */
package com.mimeno.app.market.entity;

public class UploadFileInfo {

    public long fileSize;
    public String relUrlComp;
    public String relUrlOrg;
    public String url;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadFileInfo that = (UploadFileInfo) o;

        // With relUrlOrg null on this side, equality rests on url alone and ignores fileSize.
        if (relUrlOrg == null) return this.url.equals(that.url);

        // Otherwise both fileSize and relUrlOrg must match; width, height and relUrlComp never
        // count.
        if (fileSize != that.fileSize) return false;
        return relUrlOrg.equals(that.relUrlOrg);

    }

    @Override
    public int hashCode() {
        // Folds the long into an int, e.g. fileSize 1024 gives 1024, then 31 * 1024 = 31744 plus
        // the relUrlOrg hash; when relUrlOrg is null only the url hash is used.
        int result = (int) (fileSize ^ (fileSize >>> 32));
        // Mirrors equals: the null relUrlOrg branch discards the folded fileSize and keeps only
        // the url hash.
        if (relUrlOrg == null) {
            result = url.hashCode();
        } else {
            result = 31 * result + relUrlOrg.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UploadFileInfo{");
        sb.append("fileSize=").append(fileSize);
        sb.append(", relUrlComp='").append(relUrlComp).append('\'');
        sb.append(", relUrlOrg='").append(relUrlOrg).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append('}');
        return sb.toString();
    }
}
