/*
 * Holds a base path string and a list of entries, each pairing a file name with a long lenth,
 * through plain getters and setters that do no checks or copying. getSec hands back the stored
 * list itself, so a caller's changes reach this object, and it is null until setSec is called.
 */
package com.mimeno.app.market.entity.compress;

import java.util.List;

public class GameCompressResListSC
{
    public static class GameCompressResBean
    {
        private long lenth;
        private String filename;


        public String getFilename()
        {
            return filename;
        }

        public void setFilename(String filename)
        {
            this.filename = filename;
        }

        public long getLenth()
        {
            return lenth;
        }

        public void setLenth(long lenth)
        {
            this.lenth = lenth;
        }
    }

    private String basepath;
    private List<GameCompressResBean> sec;

    public String getBasepath()
    {
        return basepath;
    }

    public void setBasepath(String basepath)
    {
        this.basepath = basepath;
    }

    public List<GameCompressResBean> getSec()
    {
        return sec;
    }

    public void setSec(List<GameCompressResBean> sec)
    {
        this.sec = sec;
    }
}
