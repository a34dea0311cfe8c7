package com.mimeno.common.movieorgirl.entity;

import java.io.Serializable;

/**
 * One button of a movie or novel home template's top menu row (CommonlModuleListSC.buttonList).
 * The movie and novel screens do not show that row, so nothing reads its fields.
 */
public class CommonShowBean implements Serializable {
}
