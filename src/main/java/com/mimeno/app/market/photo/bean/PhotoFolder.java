/*
 * Describes one folder in a photo picker: its path, display name, cover image path, item count and
 * whether it is the checked folder. Identity rests on the path alone, so two instances with the
 * same path are equal even when their names or counts differ.
 */
package com.mimeno.app.market.photo.bean;

public class PhotoFolder {

    private String name;
    private String path;
    private String coverPath;
    private int count;
    private boolean checked;

    public String getPath() {
        return path;
    }

    /**
     * Derives the name from the text after the last slash. For example, "/sdcard/DCIM/Camera"
     * gives "Camera". A path with no slash leaves the name unchanged, a path ending in a slash
     * gives an empty name, and a null path throws. A later setName call overrides the derived
     * name.
     */
    public void setPath(String path) {
        this.path = path;
        int index = this.path.lastIndexOf("/");
        if(index > -1){
            name = this.path.substring(index + 1);
        }
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoFolder that = (PhotoFolder) o;

        // Both equals and hashCode dereference path, so they throw if setPath was never called.
        return path.equals(that.path);

    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

}
