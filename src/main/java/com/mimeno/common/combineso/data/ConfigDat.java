/*
 * Plain mutable holder for two directory path strings, with no behaviour.
 */
package com.mimeno.common.combineso.data;

public class ConfigDat {
    public String outerDllDir;
    public String outerLibDir;
}
