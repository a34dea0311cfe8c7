/*
 * loadSharedLibs only calls combine on the CombineSoManager singleton.
 */
package com.mimeno.app.market.task2;

import com.mimeno.common.combineso.CombineSoManager;

public class SoCombineTask {

    public void loadSharedLibs() {
        CombineSoManager.getInstance().combine();
    }
}
