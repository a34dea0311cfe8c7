/*
 * Holds the in-memory emoticon data for the chat window: two emoticon sets, each read from a
 * desc.json in its own directory below the emoticon storage root and split into pages of eight for
 * the picker, plus a map from emoticon id to its .iclap file. The single instance loads both sets
 * on first access; loadSmileFaces and loadFrightingFaces clear and rebuild one set, for example
 * after new files arrive. The getters return the live lists and map, not copies.
 */
package com.mimeno.common.library.chat.util;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.entity.ImChatEmoticon;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM聊天窗口运行时缓存信息，缓存IM表情相关
 *
 */
public class ChatRuntime {

    private List<List<ImChatChildEmoticon>> boyEmoticons;
    private List<List<ImChatChildEmoticon>> girlEmoticons;
    /**
     * Keyed by emoticon id; entries are added on each load and never removed, so a reload
     * overwrites ids it sees again and keeps ids that have left the set.
     */
    private Map<String, String> thumbnailPaths;

    private String rootDir;

    public String getDownloadDir() {
        return rootDir;
    }

    public String getSmileFaceDir() {
        return rootDir + "/boy";
    }

    public String getFrightingFaceDir() {
        return rootDir + "/girl";
    }

    public String getSmileScaledDir() {
        return rootDir + "/boythumbnail";
    }

    public String getFrightingScaledDir() {
        return rootDir + "/girlthumbnail";
    }

    public String getBoyDescPath() {
        return getSmileFaceDir() + "/desc.json";
    }

    public String getGirlDescPath() {
        return getFrightingFaceDir() + "/desc.json";
    }

    public String getFaceFilePath(String dir, String packName) {
        return dir + File.separator + packName + ".iclap";
    }

    /**
     * Each inner list is one picker page of at most eight emoticons.
     */
    public List<List<ImChatChildEmoticon>> getSmileFacePages() {
        return boyEmoticons;
    }

    public List<List<ImChatChildEmoticon>> getFrightingFacePages() {
        return girlEmoticons;
    }

    public Map<String, String> getFilePathMap() {
        return thumbnailPaths;
    }

    private static class SingletonHolder {
        private static final ChatRuntime instance = new ChatRuntime();
    }

    public static ChatRuntime getInstance() {
        return SingletonHolder.instance;
    }

    private ChatRuntime() {
        init();
    }

    private void init() {
        // Every path below is built from rootDir, so it must be set before either set is loaded.
        rootDir = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.emoticon);
        boyEmoticons = new ArrayList<>();
        girlEmoticons = new ArrayList<>();
        thumbnailPaths = new HashMap<>();
        loadSmileFaces();
        loadFrightingFaces();
    }

    public void loadSmileFaces() {
        if (!boyEmoticons.isEmpty()) {
            boyEmoticons.clear();
        }
        loadEmoticons(getBoyDescPath(), boyEmoticons);
    }

    public void loadFrightingFaces() {
        if (!girlEmoticons.isEmpty()) {
            girlEmoticons.clear();
        }
        loadEmoticons(getGirlDescPath(), girlEmoticons);
    }

    //读取表情说明文件，格式化表情按钮展示
    private void loadEmoticons(String descPath, List<List<ImChatChildEmoticon>> list) {
        File descFile = new File(descPath);
        // Without a description file the set stays empty, also on a reload, because the list was
        // already cleared.
        if (!descFile.exists()) {
            return;
        }
        try {
            String json = readFile(descFile);
            ImChatEmoticon emoticon = JsonHelper.getInstance().fromJsonClass(json, ImChatEmoticon.class);
            if (emoticon != null && emoticon.childs != null) {
                List<ImChatChildEmoticon> childs = emoticon.childs;
                int size = childs.size();
                // Pages hold eight emoticons with a shorter last page: 19 emoticons give row 2 and
                // small 3, so pages of 8, 8 and 3. Fewer than eight, zero included, add the parsed
                // list itself as one page.
                int row = size / 8;
                int small = size % 8;
                if (row == 0) {
                    list.add(childs);
                } else if (row > 0) {
                    //对表情包内容根据每页8个限制处理，8个以内的表情
                    for (int x = 0; x < row; x++) {
                        List<ImChatChildEmoticon> temps = new ArrayList<>();
                        for (int y = x * 8; y < (x + 1) * 8; y++) {
                            temps.add(childs.get(y));
                        }
                        list.add(temps);
                    }
                    if (small > 0) {
                        List<ImChatChildEmoticon> temps = new ArrayList<>();
                        for (int z = row * 8; z < row * 8 + small; z++) {
                            temps.add(childs.get(z));
                        }
                        list.add(temps);
                    }
                }
                //存放到表情显示内存cache中
                for (ImChatChildEmoticon child : childs) {
                    // The file sits next to desc.json and is named after the icon field: icon "a1"
                    // maps to <set dir>/a1.iclap.
                    String iclap = getFaceFilePath(descFile.getParent(), child.icon);
                    thumbnailPaths.put(child.id, iclap);
                }
            }

        } catch (IOException e) {
            DyLog.logException("EmoticonConversionUtil", e);
        }
    }

    /**
     * Reads the whole file as text in 1024-char chunks. An open or read error is printed and
     * whatever text was gathered is returned, possibly empty; only a failing close is thrown to
     * the caller.
     */
    private String readFile(File descFile) throws IOException {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(descFile));
            int len = 0;
            char[] data = new char[1024];
            while ((len = reader.read(data)) != -1) {
                String temp = String.valueOf(data, 0, len);
                sb.append(temp);
                data = new char[1024];
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }
}
