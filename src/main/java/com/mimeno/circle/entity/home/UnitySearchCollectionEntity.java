package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * The unity search result of every channel at once: circle content, friends' dynamics, videos,
 * movies, music, small videos and lessons.
 */
public class UnitySearchCollectionEntity extends ApiError {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean implements Serializable {
        private List<CircleTabItem> content;
        private List<CircleTabItem> friend;
        private List<CircleTabItem> video;
        private List<MovieListBean> movie;
        private List<MusicListBean> music;
        private List<SmallVideoBean> smallVideo;
        private List<UnitySearchChiGuaKeTangBean> chiGuaKeTang;

        public List<CircleTabItem> getContent() {
            return content;
        }

        public void setContent(List<CircleTabItem> content) {
            this.content = content;
        }

        public List<CircleTabItem> getFriend() {
            return friend;
        }

        public void setFriend(List<CircleTabItem> friend) {
            this.friend = friend;
        }

        public List<CircleTabItem> getVideo() {
            return video;
        }

        public void setVideo(List<CircleTabItem> video) {
            this.video = video;
        }

        public List<MovieListBean> getMovie() {
            return movie;
        }

        public void setMovie(List<MovieListBean> movie) {
            this.movie = movie;
        }

        public List<MusicListBean> getMusic() {
            return music;
        }

        public void setMusic(List<MusicListBean> music) {
            this.music = music;
        }

        public List<SmallVideoBean> getSmallVideo() {
            return smallVideo;
        }

        public void setSmallVideo(List<SmallVideoBean> smallVideo) {
            this.smallVideo = smallVideo;
        }

        public List<UnitySearchChiGuaKeTangBean> getChiGuaKeTang() {
            return chiGuaKeTang;
        }

        public void setChiGuaKeTang(List<UnitySearchChiGuaKeTangBean> chiGuaKeTang) {
            this.chiGuaKeTang = chiGuaKeTang;
        }

        public static class MovieListBean implements Serializable {
            private int id;
            private int type;
            private int jumpType;
            private String gameName;
            private List<String> gameNameHighlight;
            private String logoPath;
            private double average;
            private int isFinish;
            private int updateNum;
            private int moviePart;
            private String videoPath;
            private String thirdOperUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public List<String> getGameNameHighlight() {
                return gameNameHighlight;
            }

            public void setGameNameHighlight(List<String> gameNameHighlight) {
                this.gameNameHighlight = gameNameHighlight;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public double getAverage() {
                return average;
            }

            public void setAverage(double average) {
                this.average = average;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public int getUpdateNum() {
                return updateNum;
            }

            public void setUpdateNum(int updateNum) {
                this.updateNum = updateNum;
            }

            public int getMoviePart() {
                return moviePart;
            }

            public void setMoviePart(int moviePart) {
                this.moviePart = moviePart;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getThirdOperUrl() {
                return thirdOperUrl;
            }

            public void setThirdOperUrl(String thirdOperUrl) {
                this.thirdOperUrl = thirdOperUrl;
            }
        }

        public static class MusicListBean implements Serializable {
            private int id;
            private int musicId;
            private String musicName;
            private List<String> musicNameHighlight;
            private String singerName;
            private List<String> singerNameHighlight;
            private String albumName;
            private List<String> albumNameHighlight;
            private String musicIcon;
            private String musicUrl;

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

            public List<String> getMusicNameHighlight() {
                return musicNameHighlight;
            }

            public void setMusicNameHighlight(List<String> musicNameHighlight) {
                this.musicNameHighlight = musicNameHighlight;
            }

            public String getSingerName() {
                return singerName;
            }

            public void setSingerName(String singerName) {
                this.singerName = singerName;
            }

            public List<String> getSingerNameHighlight() {
                return singerNameHighlight;
            }

            public void setSingerNameHighlight(List<String> singerNameHighlight) {
                this.singerNameHighlight = singerNameHighlight;
            }

            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }

            public List<String> getAlbumNameHighlight() {
                return albumNameHighlight;
            }

            public void setAlbumNameHighlight(List<String> albumNameHighlight) {
                this.albumNameHighlight = albumNameHighlight;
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
        }

        public static class SmallVideoBean implements Serializable {
            private int circleContentId;
            private String title;
            private List<String> titleHightlight;
            private List<String> introduceHighlight;
            private String videoImg;
            private String videoUrl;
            private int readCount;
            private int praiseCount;

            public int getCircleContentId() {
                return circleContentId;
            }

            public void setCircleContentId(int circleContentId) {
                this.circleContentId = circleContentId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getTitleHightlight() {
                return titleHightlight;
            }

            public void setTitleHightlight(List<String> titleHightlight) {
                this.titleHightlight = titleHightlight;
            }

            public List<String> getIntroduceHighlight() {
                return introduceHighlight;
            }

            public void setIntroduceHighlight(List<String> introduceHighlight) {
                this.introduceHighlight = introduceHighlight;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }
        }
    }
}
