package com.mimeno.novel.entity;

import java.io.Serializable;

/**
 * One button of the novel module list's top menu row (NovelModuleListSC.buttonList). Nothing
 * reads its fields.
 */
public class NovelShowBean implements Serializable {
}
