package com.mimeno.circle.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the music library.
 */
public class MusicListBean extends ApiError {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataListBean> dataList;
        private int totalData;

        public int getTotalData() {
            return totalData;
        }

        public void setTotalData(int totalData) {
            this.totalData = totalData;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean implements Serializable {
            private int id;
            private int musicId;
            private String musicName;
            private String singerName;
            private String musicIcon;
            private String musicUrl;
            private long anchor;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMusicId() {
                return musicId;
            }

            public void setMusicId(int musicId) {
                this.musicId = musicId;
            }

            public String getMusicName() {
                return musicName;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public String getSingerName() {
                return singerName;
            }

            public void setSingerName(String singerName) {
                this.singerName = singerName;
            }

            public String getMusicIcon() {
                return musicIcon;
            }

            public void setMusicIcon(String musicIcon) {
                this.musicIcon = musicIcon;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public long getAnchor() {
                return anchor;
            }

            public void setAnchor(long anchor) {
                this.anchor = anchor;
            }
        }
    }
}
