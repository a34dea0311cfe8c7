/*
 * Holds one RecyclerView.RecycledViewPool behind a lazily created shared instance, so every
 * RecyclerView given this pool draws on a common cache of view holders.
 */
package com.mimeno.app.market.util;

import android.support.v7.widget.RecyclerView;

/**
 * 视图复用
 */

public class RecycledViewPoolManager {
    private RecyclerView.RecycledViewPool recycledViewPool;
    public static  RecycledViewPoolManager INSTANCE;


    public static RecycledViewPoolManager getInstance(){
        // Locking the class means concurrent first calls still create only one shared instance.
        synchronized (RecycledViewPoolManager.class){
            if (INSTANCE == null) {
                INSTANCE = new RecycledViewPoolManager();
            }
        }

        return INSTANCE;
    }

    public RecycledViewPoolManager(){
          recycledViewPool = new RecyclerView.RecycledViewPool();
          // Types 1 to 4, 256, 257 and 261 keep up to 5 spare holders each; every other type keeps
          // the pool's default limit.
          recycledViewPool.setMaxRecycledViews(1,5);
          recycledViewPool.setMaxRecycledViews(2,5);
          recycledViewPool.setMaxRecycledViews(3,5);
          recycledViewPool.setMaxRecycledViews(4,5);
          recycledViewPool.setMaxRecycledViews(256,5);
          recycledViewPool.setMaxRecycledViews(257,5);
          recycledViewPool.setMaxRecycledViews(261,5);

    }

    public RecyclerView.RecycledViewPool  getRecycledViewPool(){

        return recycledViewPool;
    }

}
