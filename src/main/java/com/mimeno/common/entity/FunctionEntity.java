package com.mimeno.common.entity;

import java.io.Serializable;

/**
 * One function of the float ball's panel: its name, the name of its icon drawable, its place in
 * the list, the function code it starts, and whether it is shown (status 1) or among the more
 * functions (status 2). Kept as JSON in the circle prefs.
 */
public class FunctionEntity implements Serializable {
    private String name;
    private String drawableName;
    private int position;
    private int function;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
