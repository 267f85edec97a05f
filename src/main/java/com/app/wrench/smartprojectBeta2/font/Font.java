package com.app.wrench.smartprojectBeta2.font;

/**
 * Colour, size and typeface name of a text layer. size is a fraction of the canvas width, so
 * 0.075 on a 1000 px wide view gives 75 px text.
 */
public class Font {

    private int color;
    private float size;
    private String typeface;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
