package com.mimeno.common.library.badgeview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Keeps one badge per badge type (a tab of the main screen) and its count, so a count set
 * before the tab's view is bound shows once it is.
 */
public class BadgeHelper {

    private static final BadgeHelper INSTANCE = new BadgeHelper();

    private final SparseArray<Badge> badges = new SparseArray<>();
    private final SparseIntArray counts = new SparseIntArray();

    public static BadgeHelper getInstance() {
        return INSTANCE;
    }

    /** Binds the badge of the type to the view, offsets in px, and shows its current count. */
    public void bindBadge(int badgeType, View target, float offsetX, float offsetY, int gravity) {
        Badge badge = new QBadgeView(target.getContext())
                .bindTarget(target)
                .setBadgeGravity(gravity)
                .setGravityOffset(offsetX, offsetY, false)
                .setBadgeTextSize(9f, true)
                .setShowShadow(false);
        badges.put(badgeType, badge);
        badge.setBadgeNumber(counts.get(badgeType, 0));
    }

    public void initBadge(int badgeType, int count) {
        setBadgeCount(badgeType, count);
    }

    public void setBadgeCount(int badgeType, int count) {
        counts.put(badgeType, count);
        Badge badge = badges.get(badgeType);
        if (badge != null) {
            badge.setBadgeNumber(count);
        }
    }

    /** Forgets the bound view of the type (its screen is going away) and its count. */
    public void clearBadge(int badgeType) {
        badges.remove(badgeType);
        counts.delete(badgeType);
    }
}
