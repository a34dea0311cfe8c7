/*
 * Holds the inputs for one group avatar: the avatar names, a count value, and the loaded bitmaps
 * keyed by cell index.
 */
package com.mimeno.im.opensource.teamhead.model;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamHeadData {

    int count;
    List<String> names;
    /**
     * Created on the first putBitmap; until then getBitmap returns null for every index.
     */
    Map<Integer,Bitmap> bitmaps;

    public TeamHeadData(){
    }

    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return count;
    }
    public List<String> getNames(){
        return names;
    }
    public void setNames(List<String> names){
        this.names = names;
    }
    /**
     * Each put and get locks the map, so bitmaps stored from a loader thread are seen by the
     * thread that draws them.
     */
    public synchronized void putBitmap(Bitmap bitmap, int index){
        if (bitmaps!=null){
            synchronized (bitmaps) {
                bitmaps.put(index, bitmap);
            }
        } else {
            bitmaps = new HashMap<>();
            synchronized (bitmaps) {
                bitmaps.put(index, bitmap);
            }
        }
    }

    public Bitmap getBitmap(int index){
        if (bitmaps!=null){
            synchronized (bitmaps) {
                return bitmaps.get(index);
            }
        }
        return null;
    }


    /**
     * Limits the drawn cells to nine: 12 names give 9, 4 names give 4, and no list gives 0.
     */
    public int getDisplayCount(){
        if (names!=null){
            return names.size() <= 9
                    ? names.size()
                    : 9;
        }
        return 0;
    }
}
