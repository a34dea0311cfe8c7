/*
 * Names each animation and the BaseTechnique subclass behind it; getAnimator makes a new instance
 * on each call by reflection and throws an Error on failure.
 */
package com.mimeno.im.ui.trueword.roomlist.utils;

public enum Techniques {

    RubberBand(RubberBandAnimator.class);

    private Class animatorClazz;

    private Techniques(Class clazz) {
        animatorClazz = clazz;
    }

    public BaseTechnique getAnimator() {
        try {
            return (BaseTechnique) animatorClazz.newInstance();
        } catch (Exception e) {
            throw new Error("Can not init animatorClazz instance");
        }

    }

}
