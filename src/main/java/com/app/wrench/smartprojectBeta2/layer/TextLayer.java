package com.app.wrench.smartprojectBeta2.layer;

import com.app.wrench.smartprojectBeta2.font.Font;

/**
 * A layer holding one text sticker: its text and font, on top of the position and scale of Layer.
 */
public class TextLayer extends Layer {

    private String text;
    private Font font;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
