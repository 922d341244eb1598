/*
 * Serializable value holder for one item, with text, time, style, position, name, size, label and
 * path fields. Every field has a setter, but only text has a getter. The other fields are
 * package-private, so classes in this package read them directly.
 */
package com.ixlelio.emme.water;

import java.io.Serializable;

public class ConfigItem implements Serializable {
    String text;
    long time;
    int style;
    int position;
    String name;
    long size;
    String label;
    String path;

    public ConfigItem() {
    }

    public String getText() {
        return this.text;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
    }
}
