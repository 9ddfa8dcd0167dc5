/*
 * One drawer entry: the id passed to the selection listener, its display text, an optional icon
 * resource (-1 means none) and a row type fixed at 0.
 */
package com.lorvatia.font.editor;

public class DrawerMenuItem {

    private int type = 0;

    private String text;

    int iconRes = -1;

    int id;

    public DrawerMenuItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Two entries are equal when the other object is of the same class and has the same id; text
     * and icon are ignored, and null gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean referEqual = false;
        if (o != null) {
            if (this == o) {
                referEqual = true;
            } else {
                if (getClass() == o.getClass()) {
                    DrawerMenuItem other = (DrawerMenuItem) o;
                    if (this.id == other.id) {
                        referEqual = true;
                    }
                }
            }
        }
        return referEqual;
    }
}
