/*
 * Stand-in for the CDN (HttpUrls.getCDNBaseUrl(), path "/app"): serves the files seeded in
 * stubs/data/dy.json by their path ("cdnFiles" as text, "cdnImages" in Base64: the operator
 * tasks' pictures, the desktop shortcut's icon, the system heads and the default head at both its paths, plain one-colour placeholders), every
 * other picture path a seed names (at the CDN or at img.example) as a one-colour placeholder, each
 * in the next colour (BackendServer.seed hands it each seed's text), the files the app uploads,
 * and what it put into the object store (ObjectStoreBackend) under its key. It
 * zips the chat's big-emoticon packs seeded there ("emoticons"): each pack's desc.json with its
 * faces ("childs") and each face's picture (the pack's one-colour placeholder) by its icon name.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class CdnBackend implements BackendServer.Api {

    private static final Map<String, byte[]> files = new HashMap<>();

    /** A picture path as a seed's value names it, alone or in a comma-separated list: "/img/game/1/logo.png". */
    private static final Pattern PICTURE = Pattern.compile("(?<=[\",])(?:http://img\\.example)?(/[^\",\\s]+\\.(?:png|jpg))(?=[\",])");
    private static final int[] COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFD54F, 0xBA68C8, 0x4DB6AC};
    private static int named;

    public CdnBackend() {
        JSONObject seed = BackendServer.seed("dy.json", JSONObject.class);
        JSONObject cdn = seed.getJSONObject("cdnFiles");
        for (String path : cdn.keySet()) {
            put(path, cdn.getString(path).getBytes(StandardCharsets.UTF_8));
        }
        JSONObject images = seed.getJSONObject("cdnImages");
        for (String path : images.keySet()) {
            put(path, Base64.getDecoder().decode(images.getString(path)));
        }
        JSONObject packs = seed.getJSONObject("emoticons");
        for (String path : packs.keySet()) {
            put(path, pack(packs.getJSONObject(path)));
        }
    }

    /** A big-emoticon pack as the chat panel unzips it: desc.json and each face's picture. */
    private static byte[] pack(JSONObject pack) {
        byte[] picture = Base64.getDecoder().decode(pack.getString("picture"));
        JSONArray childs = pack.getJSONArray("childs");
        JSONObject desc = new JSONObject();
        desc.put("desc", pack.getString("desc"));
        desc.put("childs", childs);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("desc.json"));
            out.write(desc.toJSONString().getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < childs.size(); i++) {
                out.putNextEntry(new ZipEntry(childs.getJSONObject(i).getString("icon")));
                out.write(picture);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return zip.toByteArray();
    }

    /** Takes in the picture paths a seed's text names that have no picture yet, each a placeholder in the next colour. */
    static synchronized void name(String seed) {
        for (Matcher m = PICTURE.matcher(seed); m.find(); ) {
            if (!files.containsKey(m.group(1))) {
                files.put(m.group(1), placeholder(COLOURS[named++ % COLOURS.length]));
            }
        }
    }

    /** A plain 48x48 PNG of the one colour. */
    private static byte[] placeholder(int rgb) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    public String basePath() {
        return "/app";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        byte[] file = file(call.path);
        // A post's pictures and videos are named by their object-store key, which the app reads here.
        return file != null || call.path.isEmpty() ? file
                : BackendServer.get().api(ObjectStoreBackend.class).object(call.path.substring(1));
    }

    /** The bytes at the path, null when there are none. */
    static synchronized byte[] file(String path) {
        return files.get(path);
    }

    static synchronized void put(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
