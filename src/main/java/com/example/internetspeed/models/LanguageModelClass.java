/*
 * Holds one language-list entry: an int named flags, a display name, a language code and a
 * selection mark, all changeable through setters. The constructor takes the code before
 * isSelected, which differs from the field order, so callers must pass the arguments in the
 * constructor's order.
 */
package com.example.internetspeed.models;

public class LanguageModelClass {

    int flags;
    String languageName;
    boolean isSelected;
    String languageCode;

    public LanguageModelClass(int flags, String languageName, String languageCode, boolean isSelected) {
        this.flags = flags;
        this.languageName = languageName;
        this.isSelected = isSelected;
        this.languageCode = languageCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
