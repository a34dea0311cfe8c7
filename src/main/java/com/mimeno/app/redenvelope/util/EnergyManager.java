package com.mimeno.app.redenvelope.util;

import com.mimeno.app.redenvelope.widget.EnergyView;

import java.lang.ref.WeakReference;

/**
 * 描述：标题栏上当前显示的能量球
 * <p>
 * CommonTitleView builds a new EnergyView each time it shows one and binds it here; only the
 * latest is kept, weakly, so a closed page is not held.
 */
public final class EnergyManager {

    private static final EnergyManager instance = new EnergyManager();

    private WeakReference<EnergyView> energyView;

    private EnergyManager() {
    }

    public static EnergyManager getInstance() {
        return instance;
    }

    public void bindEnergyView(EnergyView view) {
        energyView = new WeakReference<>(view);
    }
}
